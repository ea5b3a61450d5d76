/*
 * Runnable that selects the chat list's last row, which is the adapter count minus one.
 */
package cn.quadetra.miliantc;

class ScrollRunnable implements Runnable {

    final ChatActivity activity;

    ScrollRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.msgList.setSelection(activity.msgAdapter.getCount() - 1);
    }
}
