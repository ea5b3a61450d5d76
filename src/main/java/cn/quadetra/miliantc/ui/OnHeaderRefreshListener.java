package cn.quadetra.miliantc.ui;

/**
 * 下拉刷新监听器
 */
public interface OnHeaderRefreshListener {
    /**
     * 下拉刷新监听器，到顶部时触发调用
     *
     * @param view:调用的view
     */
    void onHeaderRefresh(PullToRefreshView view);

}
