/*
 * Reports the outcome of a say-hi request on ProfileOtherFragment and then re-enables its say-hi
 * and chat buttons.
 */
package cn.quadetra.miliantc.fragment;

import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.log.ToastUtil;
import cn.vikinginc.library.task.TaskPostListener;
import cn.vikinginc.library.task.TaskResult;

class SayHiResultListener implements TaskPostListener<String> {

    final ProfileOtherFragment fragment;

    SayHiResultListener(ProfileOtherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(TaskResult<String> result) {
        // Code 1 shows the success toast and code 2 the failure toast; any other code shows
        // nothing.
        if (result.getCode() == 1) {
            fragment.log.write("Say Hi success , to insert db");
            ToastUtil.show(fragment.getActivity(), R.string.say_hi_success);
        } else if (result.getCode() == 2) {
            fragment.log.write("you had Say Hi to this user today");
            ToastUtil.show(fragment.getActivity(), R.string.say_hi_failed);
        }

        // Both buttons become clickable again whatever the code.
        fragment.sayHiButton.setClickable(true);
        fragment.chatButton.setClickable(true);
    }
}
