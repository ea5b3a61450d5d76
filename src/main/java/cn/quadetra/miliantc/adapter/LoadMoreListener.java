/*
 * Callback that PhotoCoverAdapter invokes when its last item is bound.
 */
package cn.quadetra.miliantc.adapter;

public interface LoadMoreListener {
    /**
     * 加载更多回调
     */
    void onLoadMore();
}
