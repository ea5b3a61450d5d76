/*
 * Hosts a two-tab screen in which a ViewPager swaps the pages of FocusPagerAdapter, while two text
 * tabs and a sliding cursor image follow the current page. onCreateView reads the screen width
 * first, then wires the back button, tabs and pager in initViews, then sizes the cursor in
 * initCursor from that width. A tab tap only moves the pager, and
 * PageChangeListener.onPageSelected then moves the cursor and recolors the tabs, so tap and swipe
 * share one update path. selectedTab holds the previously selected page so the cursor knows which
 * way to move.
 */
package cn.quadetra.miliantc.fragment;

import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.log.Logger;
import cn.quadetra.miliantc.log.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class FocusFragment extends BaseFragment implements View.OnClickListener {
	
	private final Logger log = Logger.getLogger(FocusFragment.class);
	
	private TextView focusMeTab;
	private TextView meFocusTab;
	/**
	 * Each tab gets 1/tabCount of the screen width for the cursor, and onPageSelected ignores
	 * positions at or beyond this count.
	 */
	private final int tabCount = 2;
	/**
	 * A tab's index in this list must equal its pager position, because updateTabColors highlights
	 * tabViews.get(position).
	 */
	private List<TextView> tabViews = new ArrayList<TextView> ();
	private ImageView backButton;
	
	ViewPager viewPager;
	FocusPagerAdapter adapter;
	
	ImageView cursor;
	int cursorOffset = 0;
	int selectedTab = 0;
	int screenWidth = 0;
	
    public static Fragment newInstance() {
		return new FocusFragment();
	}

	public FocusFragment() {
		
	}
	
	private void initViews(View view) {
		backButton = (ImageView) view.findViewById(R.id.focus_iv_back);
		backButton.setOnClickListener(this);
		
		viewPager = (ViewPager) view.findViewById(R.id.focus_viewpage);
		focusMeTab = (TextView) view.findViewById(R.id.focus_tv_focus_me);
		meFocusTab = (TextView) view.findViewById(R.id.focus_tv_me_focus);
		// Added in pager order, so focusMeTab is page 0 and meFocusTab is page 1, matching the
		// TabClickListener indexes below.
		tabViews.add(focusMeTab);
		tabViews.add(meFocusTab);
		
		focusMeTab.setOnClickListener(new TabClickListener(0));
		meFocusTab.setOnClickListener(new TabClickListener(1));
		adapter = new FocusPagerAdapter(this, getActivity().getSupportFragmentManager());
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(pageListener);
	}
	
	private void updateTabColors(int index) {
		if(tabViews!=null) {
			for(TextView tab : tabViews) {
				if(tab!=null) {
					// Every tab is first reset to the neutral color so that only the selected one
					// stays highlighted; an index past the end of the list leaves all tabs
					// neutral.
					tab.setTextColor(getResources().getColor(R.color.textcolor_666));
				}
			}
			if(index<tabViews.size() && tabViews.get(index)!=null) {
				tabViews.get(index).setTextColor(getResources().getColor(R.color.color_DD4000));
			}
		}
	}
	
	private void initCursor(View view) {
		cursor = (ImageView) view.findViewById(R.id.focus_cursor);
		// 设置宽度
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				screenWidth / tabCount, 10);
		// The cursor is one tab wide and 10 px tall; with screenWidth 1080 and two tabs it is 540
		// px wide and cursorOffset is 540.
		cursor.setLayoutParams(lp);
		cursorOffset = screenWidth / tabCount; // 设置偏移量
		Matrix matrix = new Matrix();
		matrix.postTranslate(0, 0); // 设置默认平移量：第一个标签
		cursor.setImageMatrix(matrix);
	}
	
	@Override
	public void onClick(View view) {
		if(view == backButton) {
			getActivity().finish();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_focus, null);
		// This must run before initCursor, which divides screenWidth by tabCount; left at 0, the
		// cursor would get zero width and zero offset.
		screenWidth = ScreenUtil.getScreenWidth(getActivity());
		initViews(view);
		initCursor(view);
		return view;
	}

	
	class TabClickListener implements View.OnClickListener {
		
		int index = 0;
		
		public TabClickListener(int index) {
			this.index = index;
		}

		@Override
		public void onClick(View v) {
			// This only changes the pager page; cursor and colors follow through onPageSelected.
			viewPager.setCurrentItem(index);
		}
	}
	
	private ViewPager.OnPageChangeListener pageListener = new PageChangeListener();
	class PageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			
		}

		@Override
		public void onPageSelected(int position) {

			if(position<tabCount) {
				// The old selectedTab is read before it is overwritten, so processCursor gets the
				// direction of the move.
				processCursor(selectedTab, position);
				selectedTab = position;
				updateTabColors(position);
			} 
		}
		
		/**
		 * Sets an absolute translation rather than adding to the current one. Any move right puts
		 * the cursor at cursorOffset (the second tab) and any move left puts it back at 0, which
		 * covers the two tab positions; reselecting the same page leaves the matrix untouched.
		 */
		private void processCursor(int from, int to) {
			Matrix matrix = null;
			if (from < to) { // 右移
				matrix = new Matrix();
				matrix.postTranslate(cursorOffset, 0);
			} else if (from > to) { // 左移
				matrix = new Matrix();
				matrix.postTranslate(0, 0);
			}

			if(matrix!=null) {
				cursor.setImageMatrix(matrix);
			}
		}
	}

}
