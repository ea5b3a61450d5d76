/*
 * Callback a PullToRefreshView invokes for a pull-up refresh, passing itself.
 */
package cn.quadetra.miliantc.ui;

public interface OnFooterRefreshListener {
    /**
     * 上拉刷新监听器，到底部时触发调用
     *
     * @param view:调用的view
     */
    void onFooterRefresh(PullToRefreshView view);

}
