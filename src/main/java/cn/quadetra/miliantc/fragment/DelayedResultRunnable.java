/*
 * When run, shows the result text held by the animation listener as a prompt on that listener's
 * fragment.
 */
package cn.quadetra.miliantc.fragment;

class DelayedResultRunnable implements Runnable {

    final ResultAnimationListener listener;

    DelayedResultRunnable(ResultAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.showPrompt(listener.resultText);
    }
}
