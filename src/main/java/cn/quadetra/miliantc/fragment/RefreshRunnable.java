/*
 * When run, restarts the scrolling of the winners list on the lucky-draw fragment.
 */
package cn.quadetra.miliantc.fragment;

class RefreshRunnable implements Runnable {

    final LuckyDrawFragment fragment;

    RefreshRunnable(LuckyDrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.startUserScroll();
    }
}
