/*
 * Supplies a new tuple-encoding serializer for DynamicBean on each request; DynamicBean maps it to
 * TupleScheme.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.scheme.SchemeFactory;

@SuppressWarnings("all")
class DynamicBeanTupleSchemeFactory implements SchemeFactory {
    @Override
    public DynamicBeanTupleScheme getScheme() {
        return new DynamicBeanTupleScheme();
    }
}
