/*
 * Supplies a new PicbeanStandardScheme for each lookup made by Picbean.read and Picbean.write.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.scheme.SchemeFactory;

class PicbeanStandardSchemeFactory implements SchemeFactory {
  public PicbeanStandardScheme getScheme() {
    return new PicbeanStandardScheme();
  }
}
