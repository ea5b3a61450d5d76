/*
 * Routes a login option chosen in the fragment to LoginActivity. The QQ layout id starts QQ login,
 * the login_lyt_id layout calls showMlDialog, and any other id is ignored.
 */
package cn.quadetra.miliantc;

import cn.quadetra.miliantc.fragment.LoginOptionCallback;

class LoginOptionListener implements LoginOptionCallback {
    final LoginActivity activity;

    LoginOptionListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    public void onSelect(int optionId) {
        if (optionId == R.id.login_lyt_qq) {
            activity.log.log("login QQ");
            activity.loginQq();
        } else if (optionId == R.id.login_lyt_id) {
            activity.showMlDialog();
        }
    }
}
