/*
 * Holds one record of an int uid and a picture URL string, and implements Thrift's TBase contract
 * so it can be read from and written to a Thrift protocol as well as through Java serialization.
 * read and write pick a scheme factory from a static map keyed by the protocol's scheme class. The
 * standard and tuple encodings therefore live in separate classes that fill and read the public
 * fields directly. Whether uid has been assigned is tracked in a bit of a private byte, while
 * picUrl counts as set whenever it is non-null. Both fields are marked required in the metadata
 * registered with Thrift at class load.
 */
package cn.quadetra.miliantc.beens;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

@SuppressWarnings("all")
public class DynamicBean implements Serializable, Cloneable, Comparable<DynamicBean>, TBase<DynamicBean, DynamicBean$_Fields> {
    /**
     * Descriptors the standard scheme passes when writing; their names, types and ids must agree
     * with DynamicBean$_Fields and with the metadata below.
     */
    static final TStruct STRUCT_DESC = new TStruct("DynamicBean");

    static final TField UID_FIELD_DESC = new TField("uid", TType.I32, (short) 1);
    static final TField PIC_URL_FIELD_DESC = new TField("picUrl", TType.STRING, (short) 2);

    /**
     * Filled once in the static block; it holds factories, so each read or write gets a fresh
     * scheme object.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();

    public int uid;
    public String picUrl;

    // isset id assignments
    private static final int __UID_ISSET_ID = 0;
    /**
     * Bit 0 records whether uid was assigned, since an int field has no null to signal absence.
     */
    private byte __isset_bitfield = 0;

    public static final Map<DynamicBean$_Fields, FieldMetaData> metaDataMap;

    static {
        schemes.put(StandardScheme.class, new DynamicBeanStandardSchemeFactory());
        schemes.put(TupleScheme.class, new DynamicBeanTupleSchemeFactory());

        // An EnumMap keeps entries in the constants' declaration order. The map is then wrapped
        // read-only and registered under this class so Thrift's metadata lookups can find it.
        Map<DynamicBean$_Fields, FieldMetaData> tmpMap = new EnumMap<DynamicBean$_Fields, FieldMetaData>(DynamicBean$_Fields.class);
        tmpMap.put(DynamicBean$_Fields.UID, new FieldMetaData("uid", TFieldRequirementType.REQUIRED,
                new FieldValueMetaData(TType.I32)));
        tmpMap.put(DynamicBean$_Fields.PIC_URL, new FieldMetaData("picUrl", TFieldRequirementType.REQUIRED,
                new FieldValueMetaData(TType.STRING)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(DynamicBean.class, metaDataMap);
    }

    public DynamicBean() {
    }

    public DynamicBean(
            int uid,
            String picUrl) {
        this();
        this.uid = uid;
        // Only uid needs a flag; picUrl becomes set just by being non-null, so passing null leaves
        // it unset.
        setUidIsSet(true);
        this.picUrl = picUrl;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public DynamicBean(DynamicBean other) {
        // Copying the whole byte carries the uid flag across along with the value. The String is
        // shared rather than duplicated, which is enough because String is immutable.
        __isset_bitfield = other.__isset_bitfield;
        this.uid = other.uid;
        if (other.isSetPicUrl()) {
            this.picUrl = other.picUrl;
        }
    }

    public DynamicBean deepCopy() {
        return new DynamicBean(this);
    }

    @Override
    public void clear() {
        // Clearing the flag and zeroing the value returns uid to the state of a freshly built
        // bean.
        setUidIsSet(false);
        this.uid = 0;
        this.picUrl = null;
    }

    public int getUid() {
        return this.uid;
    }

    public DynamicBean setUid(int uid) {
        this.uid = uid;
        setUidIsSet(true);
        return this;
    }

    public void unsetUid() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __UID_ISSET_ID);
    }

    /**
     * Returns true if field uid is set (has been assigned a value) and false otherwise
     */
    public boolean isSetUid() {
        return EncodingUtils.testBit(__isset_bitfield, __UID_ISSET_ID);
    }

    public void setUidIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __UID_ISSET_ID, value);
    }

    public String getPicUrl() {
        return this.picUrl;
    }

    public DynamicBean setPicUrl(String picUrl) {
        this.picUrl = picUrl;
        return this;
    }

    public void unsetPicUrl() {
        this.picUrl = null;
    }

    /**
     * Returns true if field picUrl is set (has been assigned a value) and false otherwise
     */
    public boolean isSetPicUrl() {
        return this.picUrl != null;
    }

    /**
     * Passing true has no effect, because picUrl's set state comes only from its value; the read
     * schemes call this after assigning the string.
     */
    public void setPicUrlIsSet(boolean value) {
        if (!value) {
            this.picUrl = null;
        }
    }

    @Override
    public void setFieldValue(DynamicBean$_Fields field, Object value) {
        switch (field) {
            case UID:
                if (value == null) {
                    unsetUid();
                } else {
                    // A UID value must be an Integer, or this cast throws ClassCastException; a
                    // null value unsets the field instead.
                    setUid((Integer) value);
                }
                break;

            case PIC_URL:
                if (value == null) {
                    unsetPicUrl();
                } else {
                    setPicUrl((String) value);
                }
                break;

        }
    }

    @Override
    public Object getFieldValue(DynamicBean$_Fields field) {
        switch (field) {
            case UID:
                // Returns the stored int whether or not the uid flag is set.
                return Integer.valueOf(getUid());

            case PIC_URL:
                return getPicUrl();

        }
        // Reached only if a constant has no case above; a null field throws NullPointerException
        // at the switch instead.
        throw new IllegalStateException();
    }

    /**
     * Returns true if the given field is set (has been assigned a value) and false otherwise
     */
    @Override
    public boolean isSet(DynamicBean$_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case UID:
                return isSetUid();
            case PIC_URL:
                return isSetPicUrl();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof DynamicBean)
            return this.equals((DynamicBean) that);
        return false;
    }

    public boolean equals(DynamicBean that) {
        if (that == null)
            return false;

        // uid values are compared directly, without regard to their set flags, so an unset uid of
        // 0 equals a set uid of 0.
        if (this.uid != that.uid)
            return false;

        boolean this_present_picUrl = true && this.isSetPicUrl();
        boolean that_present_picUrl = true && that.isSetPicUrl();
        // Both beans must either lack picUrl or hold equal strings; if one is null and the other
        // is not, they are unequal.
        if (this_present_picUrl || that_present_picUrl) {
            if (!(this_present_picUrl && that_present_picUrl))
                return false;
            if (!this.picUrl.equals(that.picUrl))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash stays consistent with equals, since any two equal beans get the same
        // value, but every bean lands in the same hash bucket.
        return 0;
    }

    @Override
    public int compareTo(DynamicBean other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Boolean ordering puts false before true, so a bean with uid unset sorts before one with
        // uid set. The values are compared only when both beans have uid set.
        lastComparison = Boolean.valueOf(isSetUid()).compareTo(other.isSetUid());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetUid()) {
            lastComparison = TBaseHelper.compareTo(this.uid, other.uid);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Ties on uid fall through to picUrl, which is ordered the same way: null first, then by
        // String order.
        lastComparison = Boolean.valueOf(isSetPicUrl()).compareTo(other.isSetPicUrl());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPicUrl()) {
            lastComparison = TBaseHelper.compareTo(this.picUrl, other.picUrl);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public DynamicBean$_Fields fieldForId(int fieldId) {
        return DynamicBean$_Fields.findByThriftId(fieldId);
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Thrift's tuple protocol reports TupleScheme and other protocols report StandardScheme,
        // and that class selects the matching factory here.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Prints uid even when its flag is unset; for example, a cleared bean gives
        // DynamicBean(uid:0, picUrl:null).
        StringBuilder sb = new StringBuilder("DynamicBean(");

        sb.append("uid:");
        sb.append(this.uid);
        sb.append(", ");
        sb.append("picUrl:");
        if (this.picUrl == null) {
            sb.append("null");
        } else {
            sb.append(this.picUrl);
        }
        sb.append(")");
        return sb.toString();
    }

    public void validate() throws TProtocolException {
        // Only picUrl can be checked here, because an unset uid looks the same as 0 in the field.
        // The standard scheme checks uid's flag after reading instead.
        if (picUrl == null) {
            throw new TProtocolException("Required field 'picUrl' was not present! Struct: " + toString());
        }
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            // Java serialization stores the bean as compact-protocol bytes written through the
            // object stream. Any TException is wrapped in an IOException to fit writeObject's
            // signature.
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException {
        try {
            // deserialization bypasses the constructor, so reset the isset flags here
            __isset_bitfield = 0;
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

}
