/*
 * Supplies a new standard-scheme serializer, with fields tagged by id, for the fbShare arguments
 * on every getScheme call.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.scheme.SchemeFactory;

class IServices$fbShare_args$fbShare_argsStandardSchemeFactory
  implements SchemeFactory
{
  public IServices$fbShare_args$fbShare_argsStandardScheme getScheme()
  {
    return new IServices$fbShare_args$fbShare_argsStandardScheme();
  }
}
