/*
 * Shows the settings screen and keeps its switches in step with stored state. onCreateView loads
 * the shared Setting from AppStore, initViews finds the views and wires the click listeners, and
 * bindSettings fills in the texts and switch states before it attaches the check listeners. The
 * message and sound switches write the Setting back at once. The contact, assistant and offline
 * switches show a dialog when turned on, and when turned off they disable themselves and start a
 * background save task. Row clicks open other screens through FrameActivity or WebViewActivity, or
 * show a logout confirmation dialog.
 */
package cn.quadetra.miliantc.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.quadetra.miliantc.FrameActivity;
import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.WebViewActivity;
import cn.quadetra.miliantc.app.AppStore;
import cn.quadetra.miliantc.beens.UserBeen;
import cn.quadetra.miliantc.data.Setting;
import cn.quadetra.miliantc.log.Logger;
import cn.vikinginc.library.ui.switchbutton.SwitchButton;

public class SettingFragment extends BaseFragment implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    /**
     * onCheckedChanged compares the incoming button against these fields by reference to tell
     * which switch fired, so each one must be the instance assigned in initViews.
     */
    SwitchButton msgSwitch;
    SwitchButton voiceSwitch;
    SwitchButton contactSwitch;
    TextView assistantText;
    SwitchButton assistantSwitch;
    SwitchButton offlineSwitch;
    LinearLayout checkUpdateLayout;
    LinearLayout logoutLayout;
    LinearLayout setPwdLayout;
    LinearLayout feedbackLayout;
    LinearLayout helpLayout;
    TextView aboutText;
    LinearLayout aboutLayout;
    /**
     * Loaded in onCreateView and changed in place by onCheckedChanged, which saves the whole
     * object, so every save writes both the message and the sound flag.
     */
    Setting setting;

    private ImageView backButton;
    final Logger logger = Logger.getLogger(SettingFragment.class);

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    /**
     * 保存通讯录互助开关
     *
     * @param context
     * @param contactOpen
     */
    final void saveContact(final Context context, final boolean contactOpen) {
        // Runs on the thread pool executor rather than AsyncTask's default serial one, so this
        // save does not queue behind other AsyncTasks started through the default executor.
        new SaveContactTask(this, context, contactOpen).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    private void initViews(View view) {

        // Only the back button and the rows get click listeners here; switch listeners are
        // attached at the end of bindSettings, after the initial states are set.
        backButton = (ImageView) view.findViewById(R.id.setting_iv_back);
        backButton.setOnClickListener(this);

        msgSwitch = (SwitchButton) view.findViewById(R.id.setting_switch_msg);
        voiceSwitch = (SwitchButton) view.findViewById(R.id.setting_switch_voice);
        contactSwitch = (SwitchButton) view
                .findViewById(R.id.setting_switch_contact);
        assistantText = (TextView) view
                .findViewById(R.id.setting_tv_assistant);
        assistantSwitch = (SwitchButton) view
                .findViewById(R.id.setting_switch_assistant);
        offlineSwitch = (SwitchButton) view
                .findViewById(R.id.setting_switch_offline);
        checkUpdateLayout = (LinearLayout) view
                .findViewById(R.id.setting_lyt_check_update);
        checkUpdateLayout.setOnClickListener(this);
        logoutLayout = (LinearLayout) view.findViewById(R.id.setting_lyt_logout);
        logoutLayout.setOnClickListener(this);
        setPwdLayout = (LinearLayout) view.findViewById(R.id.setting_lyt_setpwd);
        setPwdLayout.setOnClickListener(this);
        feedbackLayout = (LinearLayout) view
                .findViewById(R.id.setting_lyt_feedback);
        feedbackLayout.setOnClickListener(this);
        helpLayout = (LinearLayout) view.findViewById(R.id.setting_lyt_help);
        helpLayout.setOnClickListener(this);
        aboutText = (TextView) view.findViewById(R.id.setting_tv_about);
        aboutLayout = (LinearLayout) view.findViewById(R.id.setting_lyt_about);
        aboutLayout.setOnClickListener(this);

    }

    /**
     * 是否开启通讯录互助开关的动作
     *
     * @param isOpen
     */
    private void toggleContact(boolean isOpen) {
        // Turning on needs confirmation first, and the dialog listeners receive this fragment and
        // the requested state; turning off skips the dialog and saves straight away.
        if (isOpen) {

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("提示");
            builder.setMessage("开启后，其他人可以看到你填写的手机号。");
            builder.setPositiveButton("确认", new ContactConfirmListener(this, isOpen));
            builder.setNegativeButton("取消", new ContactCancelListener(this));
            builder.create().show();

        } else {
            // Disabled before the save starts so the switch cannot be flipped again while the task
            // is pending.
            contactSwitch.setEnabled(false);
            saveContact(getActivity(), isOpen);
        }
    }

    /**
     * 保存助手开关
     *
     * @param context
     * @param assistantOpen
     */
    final void saveAssistant(final Context context, final boolean assistantOpen) {
        // Uses the same parallel executor as saveContact, so assistant and contact saves can run
        // at the same time.
        new SaveAssistantTask(this, context, assistantOpen).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /**
     * 是否开启助手
     *
     * @param isOpen
     */
    private void toggleAssistant(boolean isOpen) {
        if (isOpen) {

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            // Title and message are format strings with the short app name filled in, matching the
            // label set in bindSettings.
            builder.setTitle(getString(R.string.setting_assistant,
                    getString(R.string.app_name_short)));
            builder.setMessage(getString(R.string.setting_assistant_tips,
                    getString(R.string.app_name_short)));
            builder.setPositiveButton("开启", new AssistantConfirmListener(this, isOpen));
            builder.setNegativeButton("取消", new AssistantCancelListener(this));
            builder.create().show();

        } else {
            // As in toggleContact, the switch is disabled so repeat taps cannot start a second
            // save while one is running.
            assistantSwitch.setEnabled(false);
            saveAssistant(getActivity(), isOpen);
        }
    }

    private void bindSettings() {

        assistantText.setText(getString(R.string.setting_assistant,
                getString(R.string.app_name_short)));
        // The about label is the about string and the full app name joined with no separator.
        aboutText.setText(getString(R.string.about)
                + getString(R.string.app_name));
        // The checked states are set while no check listener is attached yet, so loading state
        // here never triggers a save or a dialog.
        msgSwitch.setChecked(setting.isMsgNotice());
        voiceSwitch.setChecked(setting.isSoundNotice());

        // The three server-side flags come from the stored user; if no user is stored, those
        // switches keep the states from the layout.
        UserBeen user = AppStore.getMyUserBeen(getActivity());
        if (user != null) {
            // Only the value 1 counts as on, so 0 or any other value leaves the switch unchecked;
            // the two checks below follow the same rule.
            if (user.getIsContactOpen() == 1) {
                contactSwitch.setChecked(true);
            } else {
                contactSwitch.setChecked(false);
            }

            if (user.getIsMlhelperOpen() == 1) {
                assistantSwitch.setChecked(true);
            } else {
                assistantSwitch.setChecked(false);
            }

            if (user.getIsAutoanswer() == 1) {
                offlineSwitch.setChecked(true);
            } else {
                offlineSwitch.setChecked(false);
            }
        }

        msgSwitch.setOnCheckedChangeListener(this);
        voiceSwitch.setOnCheckedChangeListener(this);
        contactSwitch.setOnCheckedChangeListener(this);
        assistantSwitch.setOnCheckedChangeListener(this);
        offlineSwitch.setOnCheckedChangeListener(this);
    }

    /**
     * Sets a switch without reaching onCheckedChanged, so nothing is saved or asked.
     */
    final void setSwitch(SwitchButton button, boolean checked) {
        // Always re-attaches this fragment afterwards, even if the button had no listener before.
        button.setOnCheckedChangeListener(null);
        button.setChecked(checked);
        button.setOnCheckedChangeListener(this);
    }

    final void saveOffline(final Context context, final boolean isOpen) {
        new SaveOfflineTask(this, context, isOpen).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    private void toggleOffline(boolean isOpen) {

        // Same pattern as the contact and assistant switches: a dialog on the way on, an immediate
        // background save on the way off.
        if (isOpen) {

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("离线答复");
            builder.setMessage("离线自动答复，可在您离线或者离开不能及时答复对方信息时，由系统自动答复对方信息，您可以选择系统消息答复或添加自定义答复信息。");
            builder.setPositiveButton("开启", new OfflineConfirmListener(this, isOpen));
            builder.setNegativeButton("取消", new OfflineCancelListener(this));

            builder.create().show();

        } else {

            // Disabling here blocks further taps until the switch is enabled again.
            offlineSwitch.setEnabled(false);
            saveOffline(getActivity(), isOpen);
        }
    }

    protected void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage("确认注销当前登录账号？");
        builder.setPositiveButton("确认", new LogoutConfirmListener(this));
        builder.setNegativeButton("取消", new LogoutCancelListener(this));
        builder.create().show();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {
        // Message and sound changes are saved at once; the other three go through their toggle
        // methods, which may show a dialog before anything is saved.
        if (buttonView == msgSwitch) {

            setting.setMsgNotice(isChecked);
            // Logs both flags after the change so the saved pair can be checked in the log.
            logger.debug("saveSetting:" + setting.isMsgNotice() + "--"
                    + setting.isSoundNotice());
            AppStore.saveSetting(getActivity(), setting);
        } else if (buttonView == voiceSwitch) {

            setting.setSoundNotice(isChecked);
            logger.debug("saveSetting:" + setting.isMsgNotice() + "--"
                    + setting.isSoundNotice());
            AppStore.saveSetting(getActivity(), setting);
        } else if (buttonView == contactSwitch) {

            toggleContact(isChecked);
        } else if (buttonView == assistantSwitch) {

            toggleAssistant(isChecked);
        } else if (buttonView == offlineSwitch) {
            toggleOffline(isChecked);
        }

    }

    @Override
    public void onClick(View v) {
        // Back finishes the whole host activity rather than popping a fragment.
        if (v == backButton) {
            getActivity().finish();
        } else if (v == logoutLayout) {
            showLogoutDialog();
        } else if (v == checkUpdateLayout) {
            // 无操作
        } else if (v == feedbackLayout) {
            // The feedback, about and set-password rows all start FrameActivity the same way and
            // differ only in the FRAGMENT int: 6, 7 and 9.
            Intent intent = new Intent().setClass(getActivity(),
                    FrameActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("FRAGMENT", 6);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (v == aboutLayout) {
            Intent intent = new Intent().setClass(getActivity(),
                    FrameActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("FRAGMENT", 7);
            intent.putExtras(bundle);
            startActivity(intent);

        } else if (v == setPwdLayout) {
            Intent intent = new Intent().setClass(getActivity(), FrameActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("FRAGMENT", 9);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (v == helpLayout) {

            // Help opens WebViewActivity, passing the page address as URL and the localized help
            // title as TITLE.
            Intent i = new Intent();
            i.setClass(getActivity(), WebViewActivity.class);
            i.putExtra("URL", "http://help.example/help_rl.html");
            i.putExtra("TITLE", getString(R.string.help));
            startActivity(i);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_setting, null);
        // setting must be loaded here, before bindSettings reads it and before any switch change
        // writes to it.
        setting = AppStore.getSetting(getActivity());
        logger.debug("onCreateView:" + setting.isMsgNotice() + "--"
                + setting.isSoundNotice());

        // initViews has to run first because bindSettings uses the view fields it assigns.
        initViews(v);
        bindSettings();
        return v;
    }

}
