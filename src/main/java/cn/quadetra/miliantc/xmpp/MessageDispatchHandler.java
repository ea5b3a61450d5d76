/*
 * Handles the what-0 messages posted by PacketForwarder. Messages whose type ends in "error" are
 * only logged; the rest are parsed by MessageParser and routed by xmpp type, with chat messages
 * (0) stored through insertMessage and broadcasts (1) only shown as a notification. Nothing runs
 * without the service's saved context, and other xmpp types are dropped.
 */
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
                // PacketForwarder only posts Smack Message packets with a non-empty body, so this
                // cast holds for its messages.
                org.jivesoftware.smack.packet.Message xmppMessage = (org.jivesoftware.smack.packet.Message) msg.obj;
                if (xmppMessage != null
                        && xmppMessage.getType().toString().endsWith("error")) {
                    IMChatService.logger.log("msg type:" + xmppMessage.getType());
                } else {
                    MlMsg mlMsg = MessageParser.parseMessage(
                            IMChatService.contextHolder, xmppMessage);
                    if (mlMsg != null) {
                        // xmpp type 0: chat message, 1: broadcast message
                        if (mlMsg.getXmppType() == 0) {
                            MessageRouter.insertMessage(
                                    IMChatService.contextHolder, mlMsg);
                        } else if (mlMsg.getXmppType() == 1) {
                            MessageRouter.routeMessage(
                                    IMChatService.contextHolder, mlMsg);
                        }
                    }
                }
            } else {
                IMChatService.logger.log("context is null");
            }
        }
    }
}
