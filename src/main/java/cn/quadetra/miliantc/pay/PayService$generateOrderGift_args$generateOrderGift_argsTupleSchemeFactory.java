/*
 * Supplies Thrift with the tuple serialization scheme for the generateOrderGift arguments,
 * creating a new scheme object on every getScheme call.
 */
package cn.quadetra.miliantc.pay;

import org.apache.thrift.scheme.SchemeFactory;

class PayService$generateOrderGift_args$generateOrderGift_argsTupleSchemeFactory implements SchemeFactory {
    @Override
    public PayService$generateOrderGift_args$generateOrderGift_argsTupleScheme getScheme() {
        return new PayService$generateOrderGift_args$generateOrderGift_argsTupleScheme();
    }
}
