/*
 * Shows the gift layout with the action bar hidden. The back key first returns a pager, if one is
 * set, to its first page before closing, and onDestroy recycles any bitmap still held.
 */
package cn.quadetra.miliantc;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import cn.quadetra.miliantc.log.Logger;

public class TestActivity extends ActionBarActivity implements View.OnClickListener {
	private final static Logger logger = Logger.getLogger(TestActivity.class);

	private final int type = 2;

	private ImageView backButton;
	private ViewPager viewPager;
	private Bitmap bitmap;

	@Override
	public void onClick(View view) {
		if (view == backButton) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getSupportActionBar() != null) getSupportActionBar().hide();
		setContentView(R.layout.activity_gift);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// With no pager, or one already on page 0, back closes the screen. Otherwise it only
			// moves to page 0. The key is consumed in both cases.
			if (viewPager != null && viewPager.getCurrentItem() != 0) {
				viewPager.setCurrentItem(0);
			} else {
				finish();
			}

			handled = true;
			break;
		}
		return handled ? handled : super.onKeyDown(keyCode, event);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Recycles only a bitmap that is present and not yet recycled, then drops the reference.
		// Any exception from recycling is ignored.
		if (bitmap != null && !bitmap.isRecycled()) {
			try {
				bitmap.recycle();
				bitmap = null;
			} catch (Exception e) {
			}
		}
	}
}
