package cn.quadetra.miliantc.fragment;

import android.support.v4.app.Fragment;

/**
 * A blank page; carries no behaviour of its own.
 */
public class TestFragment extends Fragment {
	public static Fragment create() {
		return new TestFragment();
	}
}
