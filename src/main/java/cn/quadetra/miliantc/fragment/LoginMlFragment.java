/*
 * Shows a dialog where the user enters an account and a password. On submit, both are checked for
 * emptiness, and the password, with a fixed suffix appended, is passed through Encoder.encode.
 * Both values then go to the hosting LoginActivity's loginMlid with true as the third argument.
 * onCreateView inflates the layout, removes the dialog title and then calls initViews, which binds
 * the widgets and fills the title, tips and hint from format strings that take the app name.
 */
package cn.quadetra.miliantc.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.quadetra.miliantc.LoginActivity;
import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.log.Encoder;
import cn.quadetra.miliantc.log.Logger;
import cn.quadetra.miliantc.log.ToastUtil;

/**
 * ML账号登录
 */
public class LoginMlFragment extends DialogFragment implements View.OnClickListener {

    private final Logger logger = Logger.getLogger(LoginMlFragment.class);
    private EditText accountEdit;
    private EditText passwordEdit;
    private Button submitButton;

    public static LoginMlFragment newInstance() {
        return new LoginMlFragment();
    }

    /**
     * Must run on the freshly inflated view: it registers this fragment as the submit button's
     * click handler and formats three strings with the app name as their argument.
     */
    private void initViews(View view) {
        idTitleView = (TextView) view.findViewById(R.id.login_id_title);
        idTipsView = (TextView) view.findViewById(R.id.login_id_tips);
        accountEdit = (EditText) view.findViewById(R.id.login_quick_login_account_et);
        passwordEdit = (EditText) view.findViewById(R.id.login_quick_login_pwd_et);
        submitButton = (Button) view.findViewById(R.id.login_quick_login_submit);
        submitButton.setOnClickListener(this);

        idTitleView.setText(getString(R.string.login_milian_id_login, getString(R.string.app_name)));
        idTipsView.setText(getString(R.string.login_milian_id_tip, getString(R.string.app_name)));
        accountEdit.setHint(getString(R.string.login_milian_id_or_mobile, getString(R.string.app_name)));
    }

    @Override
    public void onClick(View view) {
        // Only the submit button is handled. The account is trimmed only for this emptiness test,
        // so the untrimmed text is what gets sent.
        if (view == submitButton) {
            String account = accountEdit.getText().toString();
            if (TextUtils.isEmpty(account.trim())) {
                ToastUtil.show(getActivity(), "请输入ID号");
                return;
            }

            String password = passwordEdit.getText().toString();
            // The password is not trimmed, so a password of only spaces passes this check.
            if (TextUtils.isEmpty(password)) {
                ToastUtil.show(getActivity(), "请输密码");
                return;
            }
            // The suffix is concatenated before encoding, so the encoded value depends on both the
            // typed password and that suffix.
            String encryptPwd = Encoder.encode(password + "<PASSWORD_SALT>");
            FragmentActivity activity = getActivity();
            // If the host is any other activity, nothing is sent and only an error toast appears.
            if (activity instanceof LoginActivity) {
                ((LoginActivity) activity).loginMlid(account, encryptPwd, true);
            } else {
                ToastUtil.show(getActivity(), "登陆出错");
            }
        }
    }

    TextView idTitleView;
    TextView idTipsView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_ml, null);

        // Remove the dialog's title
        Dialog dialog = getDialog();
        // requestWindowFeature has to be called before the dialog's content view is set, which
        // DialogFragment does after onCreateView returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        initViews(view);
        return view;
    }
}
