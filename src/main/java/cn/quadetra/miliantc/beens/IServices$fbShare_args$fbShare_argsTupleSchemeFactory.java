/*
 * Supplies a new tuple-scheme serializer for the fbShare arguments, with its presence bitset, on
 * each call.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.scheme.SchemeFactory;

class IServices$fbShare_args$fbShare_argsTupleSchemeFactory
  implements SchemeFactory
{
  public IServices$fbShare_args$fbShare_argsTupleScheme getScheme()
  {
    return new IServices$fbShare_args$fbShare_argsTupleScheme();
  }
}
