package cn.quadetra.miliantc.fragment;

import android.os.Message;
import android.os.SystemClock;

/**
 * Runs off the UI thread; every change to the view goes through spinHandler as a message code,
 * and the final messages are queued ahead of time.
 */
class SpinThread extends Thread {

    final LuckyDrawFragment fragment;
    final int steps;
    final int[] delays;
    final String resultText;

    SpinThread(LuckyDrawFragment fragment, int steps, int[] delays, String resultText) {
        this.fragment = fragment;
        this.steps = steps;
        this.delays = delays;
        this.resultText = resultText;
    }

    @Override
    public void run() {
        fragment.spinning = true;
        fragment.logger.log("steps=" + steps);
        for (int i = 0; i < steps; i++) {
            // The angle grows 30 per step: step 0 posts 30 and step 2 posts 90. delays needs at
            // least steps entries.
            fragment.spinHandler.sendEmptyMessage((i + 1) * 30);
            SystemClock.sleep(delays[i] - 10);
        }
        fragment.spinHandler.sendEmptyMessageDelayed(-1, 200);

        Message msg = new Message();
        msg.what = -2;
        msg.obj = resultText;
        fragment.spinHandler.sendMessageDelayed(msg, 3000);
        fragment.spinning = false;
    }
}
