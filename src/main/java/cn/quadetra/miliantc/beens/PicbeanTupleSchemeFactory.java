package cn.quadetra.miliantc.beens;

import org.apache.thrift.scheme.SchemeFactory;

/**
 * Supplies a new PicbeanTupleScheme for each tuple-protocol lookup.
 */
class PicbeanTupleSchemeFactory implements SchemeFactory {
  public PicbeanTupleScheme getScheme() {
    return new PicbeanTupleScheme();
  }
}
