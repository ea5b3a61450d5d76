/*
 * Lets the protocol choose how the FeedbackBeen is encoded. read and write ask the protocol for
 * its scheme class, look up the matching factory in a static map filled when the class loads, and
 * delegate to the scheme that factory returns. Whether the argument is present depends only on
 * feedbackBeen being non-null.
 */
package cn.quadetra.miliantc.beens;

import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * Argument struct of the feedback call: one FeedbackBeen under field id 1, read and written through
 * the schemes of this class.
 */
public class IServices$feedback_args extends TStructBase {
    /**
     * Keyed by scheme class, and only StandardScheme and TupleScheme are registered, so read and
     * write dispatch only for protocols reporting one of these two.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        schemes.put(StandardScheme.class, new IServices$feedback_args$feedback_argsStandardSchemeFactory());
        schemes.put(TupleScheme.class, new IServices$feedback_args$feedback_argsTupleSchemeFactory());
    }
    static final TStruct STRUCT_DESC = new TStruct("feedback_args");
    /**
     * Descriptor for the id-1 STRUCT field; the id and type must match what the schemes expect for
     * feedbackBeen.
     */
    static final TField FEEDBACK_BEEN_FIELD_DESC = new TField("feedbackBeen", TType.STRUCT, (short) 1);
    public FeedbackBeen feedbackBeen;

    public void setFeedbackBeen(FeedbackBeen feedbackBeen) { this.feedbackBeen = feedbackBeen; }
    public boolean isSetFeedbackBeen() { return feedbackBeen != null; }

    /**
     * Only false has an effect, clearing feedbackBeen; true changes nothing, because presence is
     * just the non-null check.
     */
    public void setFeedbackBeenIsSet(boolean value) {
        if (!value) {
            feedbackBeen = null;
        }
    }

    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }
}
