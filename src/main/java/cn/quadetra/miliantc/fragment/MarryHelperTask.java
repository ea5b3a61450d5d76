package cn.quadetra.miliantc.fragment;

import android.content.Context;
import android.os.AsyncTask;

import cn.quadetra.miliantc.beens.HeadBeen;
import cn.quadetra.miliantc.beens.Marryhelper;
import cn.quadetra.miliantc.beens.TClient;
import cn.quadetra.miliantc.log.ToastUtil;
import cn.quadetra.miliantc.logintype.HeadBuilder;

import org.apache.thrift.TException;

/**
 * mhType 0 loads the saved texts and fills the form. Any other type sends a request and, once an
 * ack arrives, closes the host activity (a failed save shows a toast).
 */
class MarryHelperTask extends AsyncTask<Void, Integer, Marryhelper> {

    final MarriageFragment fragment;
    private final short mhType;
    private final Context context;
    private final String introduce;
    private final String require;
    private final String declaration;
    private final String question;

    MarryHelperTask(MarriageFragment fragment, short mhType, Context context, String introduce,
                    String require, String declaration, String question) {

        this.fragment = fragment;
        this.mhType = mhType;
        this.context = context;
        this.introduce = introduce;
        this.require = require;
        this.declaration = declaration;
        this.question = question;
    }

    protected Marryhelper requestMarryHelper(Void... params) {
        fragment.logger.log("requestAnswerChanged doInBackground mhType=" + mhType);
        Marryhelper ack = null;
        try {
            HeadBeen headBeen = HeadBuilder.buildCurrentUserHead(context);

            Marryhelper marryhelper = new Marryhelper();
            // Only type 1 carries the four form texts. Every other type sends an empty
            // Marryhelper.
            if (mhType == 1) {
                marryhelper.setIntroduce(introduce);
                marryhelper.setRequire(require);
                marryhelper.setDeclaration(declaration);
                marryhelper.setQuestion(question);
            }
            ack = TClient.getClient().marryhelper(headBeen, marryhelper, mhType);

        } catch (TException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ack;
    }

    protected void onMarryHelperResult(Marryhelper ack) {
        // A null ack, which every caught exception produces, leaves both the form and the activity
        // untouched; a failed save (type 1) says so.
        if (ack != null) {
            fragment.logger.log("requestMarryHelper ACK_OK");

            // Type 0 copies the four returned texts into the form, and every other type finishes
            // the activity, unless the user has already left it.
            if (mhType == 0) {
                fragment.fillForm(ack.getIntroduce(), ack.getRequire(), ack.getDeclaration(), ack.getQuestion());
            } else if (fragment.getActivity() != null) {
                fragment.getActivity().finish();
            }

        } else {
            fragment.logger.log("requestMarryHelper no ack");
            if (mhType == 1) ToastUtil.show(context, "保存失败");
        }
    }

    @Override
    protected Marryhelper doInBackground(Void... params) {
        return requestMarryHelper(params);
    }

    @Override
    //后台任务执行完之后被调用，在ui线程执行
    protected void onPostExecute(Marryhelper result) {
        onMarryHelperResult(result);
    }
}
