/*
 * Shows a four-field form (self introduction, partner requirements, declaration, question) and
 * sends it through a background MarryHelperTask. onCreateView keeps the keyboard hidden, binds the
 * views and at once runs the task with type 0 and all four texts null. The save button runs the
 * task with type 1, but only after every field proves non-empty. fillForm is package-private and
 * writes non-empty values into the fields.
 */
package cn.quadetra.miliantc.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.log.Logger;
import cn.quadetra.miliantc.log.ToastUtil;

/**
 * 婚恋帮助
 */
public class MarriageFragment extends BaseFragment implements View.OnClickListener {

    public static Fragment newInstance() {
        return new MarriageFragment();
    }

    private int state;

    final Logger logger = Logger.getLogger(MarriageFragment.class);
    /**
     * Type passed by onCreateView; typeOne, 1, is passed when the save button submits the form.
     */
    private final short typeZero = 0;
    ImageView backView;
    ImageView saveView;
    EditText selfIntroEdit;
    EditText requireEdit;
    EditText declarationEdit;
    EditText questionEdit;
    TextView tipsView;
    Button okButton;
    Button cancelButton;
    private final short typeOne = 1;

    /**
     * The task receives this fragment and runs on the thread-pool executor instead of the default
     * serial one.
     */
    private void submitInfo(Context context, String selfIntro, String require, String decl, String question,
                            short type) {
        new MarryHelperTask(this, type, context, selfIntro, require, decl, question)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void initViews(View view) {
        backView = (ImageView) view.findViewById(R.id.marriage_iv_back);
        backView.setOnClickListener(this);
        saveView = (ImageView) view.findViewById(R.id.marriage_iv_save);
        saveView.setOnClickListener(this);

        selfIntroEdit = (EditText) view.findViewById(R.id.marriage_et_selfintro);
        requireEdit = (EditText) view.findViewById(R.id.marriage_et_require);
        declarationEdit = (EditText) view.findViewById(R.id.marriage_et_declaration);
        questionEdit = (EditText) view.findViewById(R.id.marriage_et_question);

        tipsView = (TextView) view.findViewById(R.id.marriage_tv_tips);
        // The tips text is a format string filled with the app name.
        tipsView.setText(getString(R.string.exchange_marriage_tip, getString(R.string.app_name)));
    }

    /**
     * Null or empty arguments leave that field's current text untouched, so only fields with
     * values are overwritten.
     */
    final void fillForm(String selfIntro, String require, String declaration, String question) {
        if (!TextUtils.isEmpty(selfIntro)) selfIntroEdit.setText(selfIntro);
        if (!TextUtils.isEmpty(require)) requireEdit.setText(require);
        if (!TextUtils.isEmpty(declaration)) declarationEdit.setText(declaration);
        if (!TextUtils.isEmpty(question)) questionEdit.setText(question);
    }

    /**
     * Fields are checked in display order, and the first empty one stops with its own toast. Text
     * is not trimmed, so entries of only spaces pass.
     */
    private void validateAndSubmit() {
        String selfIntro = selfIntroEdit.getText().toString();
        if (TextUtils.isEmpty(selfIntro)) {
            ToastUtil.show(getActivity(), "请填写自我介绍");
            return;
        }
        String require = requireEdit.getText().toString();
        if (TextUtils.isEmpty(require)) {
            ToastUtil.show(getActivity(), "请填写择偶要求");
            return;
        }
        String declaration = declarationEdit.getText().toString();
        if (TextUtils.isEmpty(declaration)) {
            ToastUtil.show(getActivity(), "请填写征婚宣言");
            return;
        }
        String question = questionEdit.getText().toString();
        if (TextUtils.isEmpty(question)) {
            ToastUtil.show(getActivity(), "请填写最想问的问题");
            return;
        }

        submitInfo(getActivity(), selfIntro, require, declaration, question, typeOne);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_marriage, null);
        logger.debug("onCreateView");
        // Keeps the soft keyboard hidden when the screen opens, even though the form has edit
        // fields.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        initViews(view);
        // Runs as soon as the view exists, before the user can type anything, with type 0 and no
        // form text.
        submitInfo(getActivity(), null, null, null, null, typeZero);
        return view;
    }

    @Override
    public void onClick(View v) {
        // The back view finishes the host activity; the save view goes through validation before
        // anything is submitted.
        if (v == backView) {
            getActivity().finish();
        } else if (v == saveView) {
            validateAndSubmit();
        } else if (v == okButton) {
        } else if (v == cancelButton) {
        }
    }

}
