package cn.quadetra.miliantc.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;

/**
 * Holds one list (its first child). Pulled down at the list's top it calls the header listener,
 * pulled up at its end the footer listener.
 */
public class PullToRefreshView extends LinearLayout {
	private OnHeaderRefreshListener headerListener;
	private OnFooterRefreshListener footerListener;
	private final int touchSlop;
	private float downY;

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
		headerListener = listener;
	}

	public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
		footerListener = listener;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			downY = e.getY();
		} else if (e.getAction() == MotionEvent.ACTION_MOVE) {
			float dy = e.getY() - downY;
			AbsListView list = (AbsListView) getChildAt(0);
			int n = list.getChildCount();
			// At the top: the first row shows whole; at the end: the last row shows whole.
			return dy > touchSlop && (n == 0 || list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop())
					|| dy < -touchSlop && (n == 0 || list.getLastVisiblePosition() == list.getCount() - 1
					&& list.getChildAt(n - 1).getBottom() <= list.getHeight() - list.getPaddingBottom());
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		if (e.getAction() == MotionEvent.ACTION_UP) {
			float dy = e.getY() - downY;
			if (dy > touchSlop && headerListener != null) {
				headerListener.onHeaderRefresh(this);
			} else if (dy < -touchSlop && footerListener != null) {
				footerListener.onFooterRefresh(this);
			}
		}
		return true;
	}
}
