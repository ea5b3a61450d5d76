package cn.quadetra.miliantc.ui;

/**
 * ScrollView滚动监听接口
 */
public interface OnScrollListener {

    /**
     * 滚动改变后调用的函数
     *
     * @param scrollView:
     *            所监听的ScrollView
     * @param x:
     *            x
     * @param y:
     *            y
     * @param oldX:
     *            old x
     * @param oldY:
     *            old y
     */
    void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldX, int oldY);
}
