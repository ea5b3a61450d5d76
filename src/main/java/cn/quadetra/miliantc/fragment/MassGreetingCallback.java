/*
 * Stores the chosen greeting's id and text on the mass-send fragment and shows the text on its
 * greeting button.
 */
package cn.quadetra.miliantc.fragment;

class MassGreetingCallback implements GreetingCallback {

    final MassFragment fragment;

    MassGreetingCallback(MassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGreetingSelected(int id, String content) {
        fragment.massMsgId = id;
        fragment.pendingMessage = content;
        fragment.greetingButton.setText("选择的问候语：" + fragment.pendingMessage);
    }
}
