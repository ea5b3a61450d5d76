/*
 * Loads older chat history when a scroll comes to rest with the first row visible.
 */
package cn.quadetra.miliantc;

import android.widget.AbsListView;

/**
 * Scrolling stopped at the top row: the next older page is loaded.
 */
class ListScrollListener implements AbsListView.OnScrollListener {

    final ChatActivity activity;

    ListScrollListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Checked only when scrolling goes idle, not in onScroll, so one stop at the top starts
        // one load instead of one per scroll frame.
        if (scrollState == SCROLL_STATE_IDLE && view.getFirstVisiblePosition() == 0) {
            activity.loadHistory(ChatActivity.MODE_OLDER);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
