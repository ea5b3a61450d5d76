/*
 * Runs after the greeting record task finishes. Only a result code of 1 inserts a visit for the
 * greeted user id through ActivityHelper, with 2 as the last argument.
 */
package cn.quadetra.miliantc.adapter;

import cn.quadetra.miliantc.log.ActivityHelper;
import cn.vikinginc.library.task.TaskPostListener;
import cn.vikinginc.library.task.TaskResult;

class InsertVisitListener implements TaskPostListener<Void> {

	final SayHiResultListener owner;

	InsertVisitListener(SayHiResultListener hi) {
		this.owner = hi;
	}

	@Override
	public void onResult(TaskResult<Void> result) {
		if (result.getCode() == 1) {
			ActivityHelper.insertVisit(owner.adapter.activity, owner.userId, 2);
		}
	}

}
