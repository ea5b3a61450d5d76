/*
 * Builds the name-to-handler table that lets a Thrift server dispatch incoming calls to an Iface
 * implementation. The constructor fills a fresh HashMap through getProcessMap and hands it, with
 * the iface, to TBaseProcessor. For each message, TBaseProcessor reads the method name and finds
 * its ProcessFunction. That handler reads the args, calls the iface through getResult, and writes
 * the reply. The handler instances and the iface are shared by all calls this processor serves.
 */
package cn.quadetra.miliantc.beens;

import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseProcessor;

/**
 * Serves IServices calls to an Iface. Only the calls that have a ProcessFunction are registered;
 * any other call is answered with an unknown-method TApplicationException.
 */
public class IServices$Processor<I extends IServices$Iface> extends TBaseProcessor<I> {
    /**
     * The iface given here is the one the registered handlers invoke, so a processor is tied to a
     * single implementation.
     */
    public IServices$Processor(I iface) {
        // The map must be ready before super runs, and only a static method can be called in that
        // position, which is why getProcessMap is static.
        super(iface, getProcessMap(new HashMap<String, ProcessFunction<I, ? extends TBase>>()));
    }

    /**
     * Adds fifty entries to the given map and returns that same map, so a caller could pass one
     * already holding other handlers. An existing key with the same name would be replaced by put.
     */
    private static <I extends IServices$Iface> Map<String, ProcessFunction<I, ? extends TBase>> getProcessMap(Map<String, ProcessFunction<I, ? extends TBase>> processMap) {
        // Each key is matched against the method name in the incoming message, so it must be
        // spelled exactly as the client sends it; entry order does not matter to HashMap lookup.
        processMap.put("active", new IServices$Processor$active<I>());
        processMap.put("activeitems", new IServices$Processor$activeitems<I>());
        processMap.put("adReport", new IServices$Processor$adReport<I>());
        processMap.put("attention", new IServices$Processor$attention<I>());
        processMap.put("attentions", new IServices$Processor$attentions<I>());
        processMap.put("authcode", new IServices$Processor$authcode<I>());
        processMap.put("authmobile", new IServices$Processor$authmobile<I>());
        processMap.put("autoanswer", new IServices$Processor$autoanswer<I>());
        processMap.put("complement", new IServices$Processor$complement<I>());
        processMap.put("delPhoto", new IServices$Processor$delPhoto<I>());
        processMap.put("feedback", new IServices$Processor$feedback<I>());
        processMap.put("getUserinfo", new IServices$Processor$getUserinfo<I>());
        processMap.put("groupsend", new IServices$Processor$groupsend<I>());
        processMap.put("impeach", new IServices$Processor$impeach<I>());
        processMap.put("itemList", new IServices$Processor$itemList<I>());
        // login and login3 are distinct names with distinct handlers, though both produce a
        // ReqLogin.
        processMap.put("login", new IServices$Processor$login<I>());
        processMap.put("login3", new IServices$Processor$login3<I>());
        processMap.put("luckyDraw", new IServices$Processor$luckyDraw<I>());
        processMap.put("luckyDrawList", new IServices$Processor$luckyDrawList<I>());
        processMap.put("marryhelper", new IServices$Processor$marryhelper<I>());
        processMap.put("mldoor", new IServices$Processor$mldoor<I>());
        processMap.put("nearbyusers", new IServices$Processor$nearbyusers<I>());
        processMap.put("offon", new IServices$Processor$offon<I>());
        processMap.put("openContact", new IServices$Processor$openContact<I>());
        processMap.put("openidinfo", new IServices$Processor$openidinfo<I>());
        processMap.put("openidinfo2", new IServices$Processor$openidinfo2<I>());
        processMap.put("overturnPic", new IServices$Processor$overturnPic<I>());
        processMap.put("pearch", new IServices$Processor$pearch<I>());
        processMap.put("picList", new IServices$Processor$picList<I>());
        processMap.put("popupLayer", new IServices$Processor$popupLayer<I>());
        processMap.put("popupLayerBeen", new IServices$Processor$popupLayerBeen<I>());
        processMap.put("popupLayerBeenSingle", new IServices$Processor$popupLayerBeenSingle<I>());
        processMap.put("pubBlack", new IServices$Processor$pubBlack<I>());
        processMap.put("pubInteract", new IServices$Processor$pubInteract<I>());
        processMap.put("quickAnswer", new IServices$Processor$quickAnswer<I>());
        processMap.put("recommend", new IServices$Processor$recommend<I>());
        processMap.put("resetPwd", new IServices$Processor$resetPwd<I>());
        processMap.put("rethi", new IServices$Processor$rethi<I>());
        // Serving a new Iface method needs both its own ProcessFunction class and an entry here;
        // declaring it in the Iface alone does not make it reachable.
        processMap.put("sayhi", new IServices$Processor$sayhi<I>());
        processMap.put("sayhi2", new IServices$Processor$sayhi2<I>());
        processMap.put("sendmsg", new IServices$Processor$sendmsg<I>());
        processMap.put("showbanners", new IServices$Processor$showbanners<I>());
        processMap.put("submitPic", new IServices$Processor$submitPic<I>());
        processMap.put("submitPics", new IServices$Processor$submitPics<I>());
        processMap.put("upgrade", new IServices$Processor$upgrade<I>());
        processMap.put("upload", new IServices$Processor$upload<I>());
        processMap.put("uploadMedia", new IServices$Processor$uploadMedia<I>());
        processMap.put("usebean", new IServices$Processor$usebean<I>());
        processMap.put("visit", new IServices$Processor$visit<I>());
        processMap.put("visitList", new IServices$Processor$visitList<I>());
        return processMap;
    }
}
