/*
 * Builds a dialog with no title bar and sets click listeners on its close image and confirm
 * button, giving each listener this fragment. confirmCallback is public so whoever opens the
 * dialog can set it.
 */
package cn.quadetra.miliantc.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import cn.quadetra.miliantc.R;

/**
 * The chat's "送秋波" dialog: close, or confirm through confirmCallback.
 */
public class QiuBoFragment extends DialogFragment {

    public QiuBoConfirmCallback confirmCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog's content is set, which is why
        // it happens here in onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = inflater.inflate(R.layout.fragment_qiubo, container, false);
        v.findViewById(R.id.qiubo_iv_close).setOnClickListener(new QiuBoCloseListener(this));
        v.findViewById(R.id.qiubo_btn_confirm).setOnClickListener(new QiuBoConfirmListener(this));
        return v;
    }
}
