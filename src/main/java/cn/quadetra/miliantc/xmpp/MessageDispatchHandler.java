package cn.quadetra.miliantc.xmpp;

import android.os.Handler;
import android.os.Message;

import cn.quadetra.miliantc.data.MlMsg;

/**
 * Dispatch message
 */
final class MessageDispatchHandler extends Handler {

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 0) {
            if (IMChatService.contextHolder != null) {
                IMChatService.logger.log("handleMessage");
                org.jivesoftware.smack.packet.Message xmm = (org.jivesoftware.smack.packet.Message) msg.obj;
                if (xmm != null
                        && xmm.getType().toString().endsWith("error")) {
                    IMChatService.logger.log("msg type:" + xmm.getType());
                } else {
                    MlMsg msg2 = MessageParser.parseMessage(
                            IMChatService.contextHolder, xmm);
                    if (msg2 != null) {
                        // xmpp type 0: chat message, 1: broadcast message
                        if (msg2.getXmppType() == 0) {
                            MessageRouter.insertMessage(
                                    IMChatService.contextHolder, msg2);
                        } else if (msg2.getXmppType() == 1) {
                            MessageRouter.routeMessage(
                                    IMChatService.contextHolder, msg2);
                        }
                    }
                }
            } else {
                IMChatService.logger.log("context is null");
            }
        }
    }
}
