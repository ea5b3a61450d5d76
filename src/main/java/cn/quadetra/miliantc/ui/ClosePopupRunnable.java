/*
 * Runnable that logs and then asks the RecommendPopup to close its popup through dismissIfShowing.
 */
package cn.quadetra.miliantc.ui;

class ClosePopupRunnable implements Runnable {
    final RecommendPopup controller;

    ClosePopupRunnable(RecommendPopup controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        // 关闭
        controller.log.debug("finish closePopuWindow........");
        controller.dismissIfShowing();
    }
}
