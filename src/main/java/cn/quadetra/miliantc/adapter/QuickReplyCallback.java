package cn.quadetra.miliantc.adapter;

/**
 * Fired by MessageAdapter when the quick-reply row is tapped.
 */
public interface QuickReplyCallback {

    void onQuickReply();
}
