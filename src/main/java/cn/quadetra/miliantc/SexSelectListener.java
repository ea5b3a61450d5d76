package cn.quadetra.miliantc;

import cn.quadetra.miliantc.fragment.CompleteSexCallback;

class SexSelectListener implements CompleteSexCallback {

        final CompleteInfoActivity activity;

        SexSelectListener(CompleteInfoActivity activity) {
            this.activity = activity;
        }


        /**
         * Stores the choice on the activity, then opens the birthday page.
         */
        public void onSexSelected(short sex) {
            activity.logger.log("MyOnSexSelect:" + sex);
            activity.defaultSex = sex;
            activity.showBirthdayPage();
        }
    }
