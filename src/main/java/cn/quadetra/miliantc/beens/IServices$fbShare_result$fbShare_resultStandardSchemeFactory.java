/*
 * Creates a new standard scheme for fbShare_result each time getScheme is called.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.scheme.SchemeFactory;

class IServices$fbShare_result$fbShare_resultStandardSchemeFactory
  implements SchemeFactory
{
  public IServices$fbShare_result$fbShare_resultStandardScheme getScheme()
  {
    return new IServices$fbShare_result$fbShare_resultStandardScheme();
  }
}
