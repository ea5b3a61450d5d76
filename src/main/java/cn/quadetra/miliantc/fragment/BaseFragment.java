/*
 * Base fragment whose one helper reads a string resource through getResources.
 */
package cn.quadetra.miliantc.fragment;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {

    public String getResString(int resId) {
        return getResources().getString(resId);
    }
}
