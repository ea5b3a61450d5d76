package cn.quadetra.miliantc.beens;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;

/**
 * Base of the call results: the return value travels as field 0, success, either one struct or a
 * list of structs of the given class. A null success is unset and is not written.
 */
public abstract class TResult<S> extends TStructBase {
    public S success;
    private final Class<? extends TBase> type;
    private final boolean list;

    protected TResult(Class<? extends TBase> type, boolean list) {
        this.type = type;
        this.list = list;
    }

    public boolean isSetSuccess() {
        return success != null;
    }

    @SuppressWarnings("unchecked")
    protected void readField(TProtocol p, TField f) throws TException {
        if (f.id != 0) {
            super.readField(p, f);
        } else {
            success = (S) (list ? list(p, f, type) : struct(p, f, type));
        }
    }

    protected void writeFields(TProtocol p) throws TException {
        put(p, 0, "success", success);
    }
}
