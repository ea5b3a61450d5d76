/*
 * Handles the greeting request's result for one user id. Code 1 shows a success toast and records
 * the greeting with HiRecordTask, whose result goes to InsertVisitListener. Code 2, logged as an
 * earlier greeting today, shows a failure toast. Any other code does nothing.
 */
package cn.quadetra.miliantc.adapter;

import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.log.ToastUtil;
import cn.quadetra.miliantc.task.HiRecordTask;
import cn.vikinginc.library.task.TaskPostListener;
import cn.vikinginc.library.task.TaskResult;

// 打招呼
class SayHiResultListener implements TaskPostListener<String> {
	final VisitAdapter adapter;
	final int userId;

	SayHiResultListener(VisitAdapter a, int uid) {
		this.adapter = a;
		this.userId = uid;
	}

	@Override
	public void onResult(TaskResult<String> result) {
		if (result.getCode() == 1) {
			adapter.logger.log("Say Hi success , to insert db");
			ToastUtil.showToast(adapter.activity, R.string.say_hi_success);
			// 数据插入
			new HiRecordTask(adapter.activity, null, new InsertVisitListener(this),
					102).execute(userId, 2);
		} else if (result.getCode() == 2) {
			adapter.logger.log("you had Say Hi to this user today");
			ToastUtil.showToast(adapter.activity, R.string.say_hi_failed);
		}
	}

}
