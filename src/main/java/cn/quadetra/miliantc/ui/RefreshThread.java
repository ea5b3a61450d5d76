/*
 * Polling loop: each pass posts message 1 to the controller's handler with a 200 ms delay,
 * increments tickCount and then sleeps for pollIntervalMs.
 */
package cn.quadetra.miliantc.ui;

class RefreshThread extends Thread {
    final RecommendPopup controller;

    RefreshThread(RecommendPopup controller) {
        this.controller = controller;
    }

    private boolean stopRequested = false;

    @Override
    public void interrupt() {
        stopRequested = true;
        super.interrupt();

    }

    @Override
    public void run() {
        super.run();
        while (!stopRequested) {
            try {

                controller.log.debug(" Thread running");

                controller.handler.sendEmptyMessageDelayed(1, 200);

                controller.tickCount++;

                Thread.sleep(controller.pollIntervalMs);

            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
