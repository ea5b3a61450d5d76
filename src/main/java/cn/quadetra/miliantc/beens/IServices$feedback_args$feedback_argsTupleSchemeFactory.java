/*
 * Hands out a new tuple-scheme serializer for the feedback arguments each time getScheme is
 * called.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.scheme.SchemeFactory;

class IServices$feedback_args$feedback_argsTupleSchemeFactory
  implements SchemeFactory
{
  public IServices$feedback_args$feedback_argsTupleScheme getScheme()
  {
    return new IServices$feedback_args$feedback_argsTupleScheme();
  }
}
