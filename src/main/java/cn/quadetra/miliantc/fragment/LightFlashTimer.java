package cn.quadetra.miliantc.fragment;

import android.os.CountDownTimer;

class LightFlashTimer extends CountDownTimer {

    final LuckyDrawFragment fragment;

    LightFlashTimer(LuckyDrawFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The counter rises once per tick, so codes sent to blinkHandler alternate between even and
        // odd.
        fragment.flashCount ++;
        fragment.logger.log("mLightFlashTime=" + fragment.flashCount);
        fragment.blinkHandler.sendEmptyMessage(fragment.flashCount);
    }
}
