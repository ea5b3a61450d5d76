/*
 * Implements TBase once for the bean classes. read walks field headers until STOP and hands each
 * one to the subclass's readField, and write wraps the subclass's writeFields between the struct
 * header and the stop marker. Subclasses decode through the static helpers is, struct, list and
 * binary, and encode through put. Copy, compare and equality all run through one binary
 * serialization, bytes(), while clear, toString and the field accessors use reflection over public
 * fields. Instances are made with Class.newInstance, so every subclass needs a public no-argument
 * constructor.
 */
package cn.quadetra.miliantc.beens;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TMemoryBuffer;
import org.apache.thrift.transport.TMemoryInputTransport;

/**
 * Base of the compact Thrift structs, args and results. Each subclass reads and writes its own
 * fields by id; the field loop and the TBase members that no caller uses are done here once, over
 * the public fields. Unknown field ids and mismatched types are skipped, as in the generated
 * schemes, and a null field is left out when writing.
 */
public abstract class TStructBase implements TBase<TStructBase, TFieldIdEnum> {

    /**
     * Skips the whole value, nested structs and lists included, so the stream stays positioned at
     * the next field header.
     */
    protected void readField(TProtocol p, TField f) throws TException {
        TProtocolUtil.skip(p, f.type);
    }

    protected void writeFields(TProtocol p) throws TException {
    }

    public void read(TProtocol p) throws TException {
        p.readStructBegin();
        // Each field seen before STOP goes to readField, which must consume its value exactly
        // once, by reading or skipping, before readFieldEnd.
        for (TField f = p.readFieldBegin(); f.type != TType.STOP; f = p.readFieldBegin()) {
            readField(p, f);
            p.readFieldEnd();
        }
        p.readStructEnd();
    }

    public void write(TProtocol p) throws TException {
        p.writeStructBegin(new TStruct(name()));
        writeFields(p);
        p.writeFieldStop();
        p.writeStructEnd();
    }

    /** True when the field has type t; otherwise its value is skipped. */
    protected static boolean is(TProtocol p, TField f, byte t) throws TException {
        if (f.type == t) {
            return true;
        }
        TProtocolUtil.skip(p, f.type);
        return false;
    }

    protected static <S extends TBase> S struct(TProtocol p, TField f, Class<S> c) throws TException {
        return is(p, f, TType.STRUCT) ? read(p, c) : null;
    }

    /**
     * Null when f is not a list. Otherwise each of the l.size elements becomes a fresh struct of
     * class c, and a zero-length list yields an empty list, not null.
     */
    protected static <S extends TBase> List<S> list(TProtocol p, TField f, Class<S> c) throws TException {
        if (!is(p, f, TType.LIST)) {
            return null;
        }
        TList l = p.readListBegin();
        List<S> r = new ArrayList<S>(l.size);
        for (int i = 0; i < l.size; i++) {
            r.add(read(p, c));
        }
        p.readListEnd();
        return r;
    }

    /**
     * The value is taken as raw bytes through readBinary rather than decoded as a string.
     */
    protected static byte[] binary(TProtocol p, TField f) throws TException {
        return is(p, f, TType.STRING) ? TBaseHelper.byteBufferToByteArray(p.readBinary()) : null;
    }

    private static <S extends TBase> S read(TProtocol p, Class<S> c) throws TException {
        S s = newInstance(c);
        s.read(p);
        return s;
    }

    /**
     * Writes one field with the Thrift type of its Java value: Short i16, Integer i32, Long i64,
     * String and byte[] string, a struct, or a List of structs.
     */
    protected static void put(TProtocol p, int id, String name, Object v) throws TException {
        if (v == null) {
            return;
        }
        // The type follows the boxed runtime class. A short field arrives as Short and goes out as
        // I16, an int arrives as Integer and goes out as I32, and String or byte[] falls through
        // to STRING.
        byte t = v instanceof Short ? TType.I16 : v instanceof Integer ? TType.I32 : v instanceof Long ? TType.I64
                : v instanceof List ? TType.LIST : v instanceof TBase ? TType.STRUCT : TType.STRING;
        p.writeFieldBegin(new TField(name, t, (short) id));
        switch (t) {
        case TType.I16: p.writeI16((Short) v); break;
        case TType.I32: p.writeI32((Integer) v); break;
        case TType.I64: p.writeI64((Long) v); break;
        case TType.STRUCT: ((TBase) v).write(p); break;
        case TType.LIST:
            List<?> l = (List<?>) v;
            p.writeListBegin(new TList(TType.STRUCT, l.size()));
            for (Object e : l) {
                ((TBase) e).write(p);
            }
            p.writeListEnd();
            break;
        default:
            if (v instanceof byte[]) {
                p.writeBinary(ByteBuffer.wrap((byte[]) v));
            } else {
                p.writeString((String) v);
            }
        }
        p.writeFieldEnd();
    }

    private static <S> S newInstance(Class<S> c) {
        try {
            return c.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String name() {
        String n = getClass().getName();
        // Keeps the text after the last dot or dollar sign: cn.quadetra.miliantc.beens.UserBeen
        // gives UserBeen, and Outer$Inner gives Inner.
        return n.substring(Math.max(n.lastIndexOf('.'), n.lastIndexOf('$')) + 1);
    }

    private byte[] bytes() {
        TMemoryBuffer b = new TMemoryBuffer(64);
        try {
            write(new TBinaryProtocol(b));
        } catch (TException e) {
            throw new IllegalStateException(e);
        }
        // The backing array can be longer than what was written, so only the first length() bytes
        // are kept.
        return Arrays.copyOf(b.getArray(), b.length());
    }

    /** The compact classes have no field enums; fields are reached by name. */
    public TFieldIdEnum fieldForId(int fieldId) {
        return null;
    }

    /**
     * A primitive field comes back boxed, so it always counts as set; only a null reference counts
     * as unset.
     */
    public boolean isSet(TFieldIdEnum field) {
        return getFieldValue(field) != null;
    }

    public Object getFieldValue(TFieldIdEnum field) {
        try {
            return getClass().getField(field.getFieldName()).get(this);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void setFieldValue(TFieldIdEnum field, Object value) {
        try {
            getClass().getField(field.getFieldName()).set(this, value);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    public TStructBase deepCopy() {
        TStructBase copy = newInstance(getClass());
        try {
            // Round-trips through bytes(), so the copy holds new nested structs and lists. Fields
            // that put leaves out stay at the fresh instance's defaults.
            copy.read(new TBinaryProtocol(new TMemoryInputTransport(bytes())));
        } catch (TException e) {
            throw new IllegalStateException(e);
        }
        return copy;
    }

    public void clear() {
        TStructBase empty = newInstance(getClass());
        try {
            for (Field f : getClass().getFields()) {
                if (!Modifier.isStatic(f.getModifiers())) {
                    // Each public instance field takes the value a new instance holds, which is
                    // whatever the no-argument constructor leaves there.
                    f.set(this, f.get(empty));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public int compareTo(TStructBase other) {
        int c = getClass().getName().compareTo(other.getClass().getName());
        // The class name decides first; within one class the serialized bytes decide. So equal
        // means the same class and the same written fields.
        return c != 0 ? c : TBaseHelper.compareTo(bytes(), other.bytes());
    }

    public boolean equals(Object that) {
        return that instanceof TStructBase && compareTo((TStructBase) that) == 0;
    }

    /**
     * Constant, so it stays consistent with equals for any field values.
     */
    public int hashCode() {
        return 0;
    }

    public void validate() {
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(name()).append('(');
        String sep = "";
        try {
            for (Field f : getClass().getFields()) {
                if (!Modifier.isStatic(f.getModifiers())) {
                    // Fields appear in the order reflection returns them, nulls included; a byte[]
                    // prints its array identity, not its contents.
                    sb.append(sep).append(f.getName()).append(':').append(f.get(this));
                    sep = ", ";
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return sb.append(')').toString();
    }
}
