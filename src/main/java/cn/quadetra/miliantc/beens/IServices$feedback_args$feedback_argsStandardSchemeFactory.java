/*
 * Creates a new standard scheme for feedback_args each time getScheme is called.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.scheme.SchemeFactory;

class IServices$feedback_args$feedback_argsStandardSchemeFactory
  implements SchemeFactory
{
  public IServices$feedback_args$feedback_argsStandardScheme getScheme()
  {
    return new IServices$feedback_args$feedback_argsStandardScheme();
  }
}
