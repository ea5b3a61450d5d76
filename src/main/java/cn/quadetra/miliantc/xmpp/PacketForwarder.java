/*
 * Smack listener that hands each Message packet with a non-empty body to
 * IMChatService.messageHandler as what 0, so parsing runs on that handler's thread instead of
 * Smack's. Other packets are only logged, and empty-body messages are dropped after logging.
 */
package cn.quadetra.miliantc.xmpp;

import android.text.TextUtils;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;

/**
 * message handler ---packetListner
 */
final class PacketForwarder implements
		PacketListener {

	@Override
	public void processPacket(Packet packet) {
		if (packet instanceof Message) {
			Message msg = (Message) packet;
			IMChatService.logger.log("processPacket222" + packet.toXML());
			if (msg != null && !TextUtils.isEmpty(msg.getBody())) {
				IMChatService.logger.log("processPacket3333" + msg.getBody());
				// The Smack message object itself travels in obj, and MessageDispatchHandler casts
				// it back.
				android.os.Message handleMsg = new android.os.Message();
				handleMsg.what = 0;
				handleMsg.obj = msg;
				IMChatService.messageHandler.sendMessage(handleMsg);
			}
		} else {
			IMChatService.logger.log("packet not instanceof Message --"
					+ packet.getClass());
		}
	}
}
