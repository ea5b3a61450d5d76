/*
 * Creates a new tuple scheme for fbShare_result on each call, for protocols that report
 * TupleScheme.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.scheme.SchemeFactory;

class IServices$fbShare_result$fbShare_resultTupleSchemeFactory
  implements SchemeFactory
{
  public IServices$fbShare_result$fbShare_resultTupleScheme getScheme()
  {
    return new IServices$fbShare_result$fbShare_resultTupleScheme();
  }
}
