/*
 * Turns a Smack chat message into the app's MlMsg. User IDs come from the from and to addresses
 * with the configured prefix removed, the conversation id joins the two IDs in order, and extra
 * fields come from a diy extension that the DOM parser reads into a name-to-text map. Each
 * extension value is copied only when present and, for numeric fields, made only of digits, so bad
 * values are skipped rather than failing the message. A timestamp still at 0 at the end is
 * replaced by the current time, so every returned message has one.
 */
package cn.quadetra.miliantc.xmpp;

import android.content.Context;
import android.text.TextUtils;

import cn.quadetra.miliantc.AppConfig;
import cn.quadetra.miliantc.data.MlMsg;
import cn.quadetra.miliantc.log.Logger;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.PacketExtension;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class MessageParser {
    private static final Logger logger = Logger.getLogger(MessageParser.class);

    public static int parseUserId(Context context, String xml) {
        int userid = 0;
        if (!TextUtils.isEmpty(xml)) {
            String userStr = xml.replace(AppConfig.getPrefix(context), "");
            try {
                userid = Integer.valueOf(userStr);
            } catch (Exception e) {
                // do nothing
            }
        }
        return userid;
    }

    public static MlMsg parseMessage(Context context, Message xmsg) {
        // An address that cannot be parsed becomes 0, and buildMid then pairs 0 with the other ID.
        int from = parseUserId(context, xmsg.getFrom());
        int to = parseUserId(context, xmsg.getTo());
        MlMsg msg = new MlMsg();
        msg.setFromid(from);
        msg.setToid(to);
        msg.setMid(MessageParser.buildMid(from, to));
        msg.setContent(xmsg.getBody());
        try {
            // Only the extension named diy in the jabber:client namespace is read; without it
            // peXml is null and parseExtensions returns an empty map, so every optional field
            // stays unset.
            PacketExtension pe = xmsg.getExtension("diy", "jabber:client");
            String peXml = pe != null ? pe.toXML() : null;
            HashMap<String, String> mExtensions = parseExtensions(peXml);
            logger.log("pe.toXML()=" + peXml);
            if (mExtensions != null) {
                try {
                    // isDigitsOnly rejects signs, spaces and decimal points, so "-1" or " 3"
                    // leaves the field at its default; a digit string too large for int still
                    // throws in valueOf and lands in the catch below.
                    if (!TextUtils.isEmpty(mExtensions.get("xmpptype"))
                            && TextUtils.isDigitsOnly(mExtensions
                            .get("xmpptype"))) {
                        msg.setXmppType(Integer.valueOf(mExtensions
                                .get("xmpptype")));
                        logger.log("set xmpptype");
                    }
                    if (!TextUtils.isEmpty(mExtensions
                            .get("clickmsg"))) {
                        msg.setClickMsg(mExtensions
                                .get("clickmsg"));
                        logger.log("set clickmsg");
                    }
                    if (!TextUtils.isEmpty(mExtensions
                            .get("clicktype"))
                            && TextUtils.isDigitsOnly(mExtensions
                            .get("clicktype"))) {
                        msg.setClickType(Integer.valueOf(mExtensions
                                .get("clicktype")));
                        logger.log("set clicktype");
                    }
                    if (!TextUtils.isEmpty(mExtensions
                            .get("clickevent"))) {
                        msg.setClickEvent(mExtensions
                                .get("clickevent"));
                        logger.log("set clickevent");
                    }

                    // time is parsed as a long, so values past the int range fit.
                    if (!TextUtils.isEmpty(mExtensions.get("time"))
                            && TextUtils.isDigitsOnly(mExtensions.get("time"))) {
                        msg.setTimestamp(Long.valueOf(mExtensions
                                .get("time")));
                        logger.log("set time");
                    }
                    if (!TextUtils.isEmpty(mExtensions.get("type"))
                            && TextUtils.isDigitsOnly(mExtensions.get("type"))) {
                        msg.setMsgtype(Integer.valueOf(mExtensions.get("type")));
                        logger.log("set type");
                    }

                    if (!TextUtils.isEmpty(mExtensions.get("mediaUrl"))) {
                        msg.setMediaUrl(mExtensions.get("mediaUrl"));
                        logger.log("set mdidaUrl");
                    }

                    // for video messages (type 33) mediaTime carries the thumb
                    if (msg.getMsgtype() == 33) {
                        if (!TextUtils.isEmpty(mExtensions.get("mediaTime"))) {
                            msg.setMediaThumb(mExtensions.get("mediaTime"));
                            logger.log("set video thumb");
                        }
                    } else {
                        // This choice depends on msgtype being set above, so the type block must
                        // stay before it; for every type except 33, mediaTime must be all digits
                        // and is kept as a number, while type 33 keeps any non-empty text.
                        if (!TextUtils.isEmpty(mExtensions.get("mediaTime"))
                                && TextUtils.isDigitsOnly(mExtensions
                                .get("mediaTime"))) {
                            msg.setMediaTime(Long.valueOf(mExtensions
                                    .get("mediaTime")));
                            logger.log("set media time");
                        }
                    }

                } catch (Exception e) {
                    // One value that throws stops the copying, so fields handled before it are
                    // kept and those after it stay unset.
                    logger.log("Exception " + e.toString());

                }

            } else {
                logger.log("mExtensions is null!!!");
            }

            // Type 2 is stored as unread (0) and every other value as read (1).
            if (msg.getMsgtype() == 2) {
                msg.setIsread(0);
            } else {
                msg.setIsread(1);
            }

        } catch (Exception e) {
            // do nothing
        }
        // Falls back to the device clock when the extension gave no time or gave 0.
        if (msg.getTimestamp() == 0) {
            msg.setTimestamp(System.currentTimeMillis());
        }

        return msg;

    }

    /**
     * Orders the pair so both directions share one id: buildMid(23, 1) and buildMid(1, 23) both
     * give "1_23".
     */
    public static String buildMid(int from, int to) {
        // adjust order; the separator keeps e.g. 1 and 23 apart from 12 and 3
        return from < to ? from + "_" + to : to + "_" + from;

    }

    /**
     * Returns a map and never null: it is empty for null, blank or unparsable input. Otherwise it
     * walks the direct children of the first diy element and keeps the text of the eight known
     * names, with a later duplicate overwriting an earlier one.
     */
    public static HashMap<String, String> parseExtensions(
            String xmlSource) {
        InputStream inputStream = null;
        try {
            if (xmlSource != null && !xmlSource.trim().equals("")) {
                // getBytes uses the platform default charset, which on Android is UTF-8.
                inputStream = new ByteArrayInputStream(xmlSource.getBytes());
            }
        } catch (Exception e) {

        }

        HashMap<String, String> map = new HashMap<String, String>();
        if (inputStream != null) {
            try {
                DocumentBuilderFactory factory = DocumentBuilderFactory
                        .newInstance();
                factory.setIgnoringElementContentWhitespace(true);
                try {
                    // Where the parser supports this feature, a document with a DOCTYPE fails to
                    // parse and the map comes back empty.
                    factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                } catch (Exception e) {
                    // parser does not support this feature
                }
                Document doc = factory.newDocumentBuilder()
                        .parse(inputStream);
                // If there is no diy element, item(0) is null and the exception from getChildNodes
                // is caught below, so the map stays empty.
                NodeList nodeList = doc.getElementsByTagName("diy").item(0)
                        .getChildNodes();
                int length = nodeList.getLength();
                for (int i = 0; i < length; i++) {
                    Node node = nodeList.item(i);
                    // Names are matched exactly and with case; text nodes and unknown elements
                    // never match and are skipped.
                    if ("time".equals(node.getNodeName())) {
                        logger.log("time:" + node.getTextContent());
                        map.put("time", node.getTextContent());
                    } else if ("type".equals(node.getNodeName())) {
                        logger.log("type:" + node.getTextContent());
                        map.put("type", node.getTextContent());
                    } else if ("mediaUrl".equals(node.getNodeName())) {
                        logger.log("mediaUrl:" + node.getTextContent());
                        map.put("mediaUrl", node.getTextContent());
                    } else if ("mediaTime".equals(node.getNodeName())) {
                        logger.log("mediaTime:" + node.getTextContent());
                        map.put("mediaTime", node.getTextContent());
                    } else if ("xmpptype".equals(node.getNodeName())) {
                        logger.log("xmpptype:" + node.getTextContent());
                        map.put("xmpptype", node.getTextContent());
                    } else if ("clickmsg".equals(node.getNodeName())) {
                        logger.log("clickmsg:" + node.getTextContent());
                        map.put("clickmsg", node.getTextContent());
                    } else if ("clicktype".equals(node.getNodeName())) {
                        logger.log("clicktype:" + node.getTextContent());
                        map.put("clicktype", node.getTextContent());
                    } else if ("clickevent".equals(node.getNodeName())) {
                        logger.log("clickevent:" + node.getTextContent());
                        map.put("clickevent", node.getTextContent());
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return map;
    }

}
