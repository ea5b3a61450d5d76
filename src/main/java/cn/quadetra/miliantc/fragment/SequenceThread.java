/*
 * Off the UI thread, sends scrollHandler one code every 2000 ms, then -1.
 */
package cn.quadetra.miliantc.fragment;

import android.os.SystemClock;

class SequenceThread extends Thread {

    final LuckyDrawFragment fragment;

    final int startIndex;

    final int endIndex;

    SequenceThread(LuckyDrawFragment fragment, int startIndex, int endIndex) {
        this.fragment = fragment;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public void run() {
        // The bound includes endIndex + 1, so start 1 and end 3 send 1, 2, 3, 4, then -1 at once.
        for (int i = startIndex; i <= endIndex + 1; i++) {
            SystemClock.sleep(2000);
            fragment.scrollHandler.sendEmptyMessage(i);
        }
        fragment.scrollHandler.sendEmptyMessage(-1);
    }
}
