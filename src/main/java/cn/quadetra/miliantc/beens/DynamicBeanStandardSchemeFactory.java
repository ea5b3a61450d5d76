/*
 * Supplies a new standard-encoding serializer for DynamicBean on each request; DynamicBean maps it
 * to StandardScheme.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.scheme.SchemeFactory;

@SuppressWarnings("all")
class DynamicBeanStandardSchemeFactory implements SchemeFactory {
    @Override
    public DynamicBeanStandardScheme getScheme() {
        return new DynamicBeanStandardScheme();
    }
}
