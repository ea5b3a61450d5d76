/*
 * Runs when the profile screen opened from the popup reports it is done. It puts the clicked entry
 * back at the front of the list, unless an entry with the same uid is already there, and then
 * restarts polling from tick zero on a new RefreshThread.
 */
package cn.quadetra.miliantc.ui;

import cn.quadetra.miliantc.beens.PopupBeen;
import cn.quadetra.miliantc.fragment.DoneCallback;

class DialogDismissCallback implements DoneCallback {
    final ProfileClickListener owner;

    DialogDismissCallback(ProfileClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDone() {
        //dialog dismiss，重新开启轮询线程
        owner.controller.log.debug("dialog dismiss");
        boolean find = false;
        if (owner.controller.currentBeen != null && owner.controller.beens != null) {
            // 查重
            for (PopupBeen been : owner.controller.beens) {
                if (been.getUid() == owner.controller.currentBeen.getUid()) {
                    find = true;
                    break;
                }
            }
            if (!find) {
                owner.controller.log.debug("dialog dismiss  add data to top...");
                owner.controller.beens.add(0, owner.controller.currentBeen);
            }
        }

        owner.controller.log.debug("restart thread");
        // The counter is reset before the new thread starts, so the restarted cycle counts from 0.
        // A new thread is needed because the interrupted one has left its loop and a Thread cannot
        // be started twice.
        owner.controller.tickCount = 0;
        owner.controller.pollThread = new RefreshThread(owner.controller);
        owner.controller.pollThread.start();
    }
}
