/*
 * Single no-argument callback that QiuBoConfirmListener runs before dismissing the fragment.
 */
package cn.quadetra.miliantc.fragment;

public interface QiuBoConfirmCallback {

    void onConfirm();

}
