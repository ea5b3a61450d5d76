/*
 * Centered progress dialog made by a static factory, which stores the most recently created dialog
 * and its context in static fields. Each focus change of the window starts the spinning animation
 * on that stored dialog's loading image.
 */
package cn.quadetra.miliantc.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import cn.quadetra.miliantc.R;

public class LoadingDialog extends Dialog{

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }
    /**
     * Replaced on each createLoadingDialog call; onWindowFocusChanged reads this field rather than
     * the instance it runs on.
     */
    private static LoadingDialog dialog = null;
    public static LoadingDialog createLoadingDialog(Context context){
        LoadingDialog.context = context;
        dialog = new LoadingDialog(context, R.style.CustomProgressDialog);
        dialog.setContentView(R.layout.dialog_customprogressdialog);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        return dialog;
    }
    private static Context context = null;

    /**
     * Called by activities before they set their content. createLoadingDialog has already set the
     * dialog up, so there is nothing left to do here.
     */
    public void setup() {
    }

    /**
     * Runs on both focus gain and focus loss, reloading and restarting the animation each time; it
     * returns early if no dialog has been created yet.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (dialog == null){
            return;
        }
        ImageView loadingImageView = (ImageView)dialog.findViewById(R.id.loadingImageView);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.progress_round);
        loadingImageView.startAnimation(animation);
    }
}
