/*
 * Holds one picture record with four required fields (uid, pid, picType, url) and three optional
 * ones (appid, status, gender), and converts it to and from Thrift protocols. Each primitive field
 * has a bit in __isset_bitfield that the setters, unsetters and readers keep up to date, while url
 * counts as set whenever it is non-null. read and write look up a scheme in the static schemes map
 * by the protocol's scheme class and hand the object to PicbeanStandardScheme or
 * PicbeanTupleScheme, which read and assign the public fields directly. Java serialization is
 * routed through the same write and read path using the compact protocol.
 */
package cn.quadetra.miliantc.beens;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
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

public class Picbean implements Serializable, Cloneable, Comparable<Picbean>, TBase<Picbean, Picbean._Fields>{
    /**
     * The fields are public and the scheme classes assign them directly, but a plain assignment
     * does not touch __isset_bitfield, so writing appid = 5 leaves isSetAppid false and write then
     * omits it; use the setX methods to keep value and bit together.
     */
    public int uid;
    public int pid;
    public short picType;
    public String url;
    public int appid;
    public short status;
    public short gender;

    /**
     * Filled once in the static block at the end of the class and wrapped as unmodifiable, so
     * callers can read the per-field requirement and wire type but not change them.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    /**
     * Bit positions inside __isset_bitfield, used by the matching isSet, set and unset methods
     * below. All six bits fit in the one byte.
     */
    private static final int __APPID_ISSET_ID = 3;
    private static final int __GENDER_ISSET_ID = 5;
    private static final int __PICTYPE_ISSET_ID = 2;
    private static final int __PID_ISSET_ID = 1;
    private static final int __STATUS_ISSET_ID = 4;
    private static final int __UID_ISSET_ID = 0;

    /**
     * One bit per primitive field, at the positions given by the __*_ISSET_ID constants; url has
     * no bit because a null url is its unset state. A fresh object starts with every bit clear.
     */
    private byte __isset_bitfield = 0;
    /**
     * Keyed by the scheme class that a protocol reports from getScheme; read and write use it to
     * pick the encoder, so each protocol's scheme class must have an entry here.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    static final TStruct STRUCT_DESC = new TStruct("Picbean");
    /**
     * The second argument is the Thrift wire type and the third is the field id. Both must agree
     * with _Fields, with the metadata map and with the type checks in PicbeanStandardScheme.read.
     */
    static final TField UID_FIELD_DESC = new TField("uid", TType.I32, (short)1);
    static final TField PID_FIELD_DESC = new TField("pid", TType.I32, (short)2);
    static final TField PIC_TYPE_FIELD_DESC = new TField("picType", TType.I16, (short)3);
    static final TField URL_FIELD_DESC = new TField("url", TType.STRING, (short)4);
    static final TField APPID_FIELD_DESC = new TField("appid", TType.I32, (short)5);
    static final TField STATUS_FIELD_DESC = new TField("status", TType.I16, (short)6);
    static final TField GENDER_FIELD_DESC = new TField("gender", TType.I16, (short)7);
    /**
     * Names the three fields marked OPTIONAL in metaDataMap, the same three that both schemes
     * write only when set.
     */
    private _Fields[] optionals = new _Fields[]{_Fields.APPID, _Fields.STATUS, _Fields.GENDER};

    public Picbean() {
    }

    /**
     * Marks the three required primitives as set; url is set only by being non-null, so passing
     * null leaves it unset and a later write fails in validate.
     */
    public Picbean(int uid, int pid, short picType, String url) {
        this();
        this.uid = uid;
        this.setUidIsSet(true);
        this.pid = pid;
        this.setPidIsSet(true);
        this.picType = picType;
        this.setPicTypeIsSet(true);
        this.url = url;
    }

    /**
     * Copying the whole bitfield first makes every set flag match the source; url is copied only
     * when the source has one, otherwise it stays null here, which is the same unset state.
     */
    public Picbean(Picbean other) {
        this.__isset_bitfield = other.__isset_bitfield;
        this.uid = other.uid;
        this.pid = other.pid;
        this.picType = other.picType;
        if(other.isSetUrl()) {
            this.url = other.url;
        }

        this.appid = other.appid;
        this.status = other.status;
        this.gender = other.gender;
    }

    /**
     * Java deserialization does not run the constructors, so the bitfield is cleared first and
     * only the fields actually decoded from the compact encoding are marked set.
     */
    private void readObject(ObjectInputStream in) throws IOException {
        try {
            this.__isset_bitfield = 0;
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Java serialization writes the object in the compact Thrift encoding rather than the default
     * field layout; a TException, such as a missing url rejected by validate, is rethrown as
     * IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Returns the object to the state of a fresh instance: every bit cleared, primitives zeroed
     * and url null.
     */
    public void clear() {
        this.setUidIsSet(false);
        this.uid = 0;
        this.setPidIsSet(false);
        this.pid = 0;
        this.setPicTypeIsSet(false);
        this.picType = 0;
        this.url = null;
        this.setAppidIsSet(false);
        this.appid = 0;
        this.setStatusIsSet(false);
        this.status = 0;
        this.setGenderIsSet(false);
        this.gender = 0;
    }

    /**
     * Orders by fields in id order; for each one, an unset field sorts before a set one (false
     * before true), and only when both are set are the values compared. For example, if this has
     * uid set and other does not, the result is positive at the first step and no later field is
     * examined.
     */
    public int compareTo(Picbean other) {
        int lastComparison;
        if(!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            lastComparison = Boolean.valueOf(this.isSetUid()).compareTo(Boolean.valueOf(other.isSetUid()));
            if(lastComparison != 0) {
                return lastComparison;
            } else {
                if(this.isSetUid()) {
                    lastComparison = TBaseHelper.compareTo(this.uid, other.uid);
                    if(lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetPid()).compareTo(Boolean.valueOf(other.isSetPid()));
                if(lastComparison != 0) {
                    return lastComparison;
                } else {
                    if(this.isSetPid()) {
                        lastComparison = TBaseHelper.compareTo(this.pid, other.pid);
                        if(lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    lastComparison = Boolean.valueOf(this.isSetPicType()).compareTo(Boolean.valueOf(other.isSetPicType()));
                    if(lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if(this.isSetPicType()) {
                            lastComparison = TBaseHelper.compareTo(this.picType, other.picType);
                            if(lastComparison != 0) {
                                return lastComparison;
                            }
                        }

                        lastComparison = Boolean.valueOf(this.isSetUrl()).compareTo(Boolean.valueOf(other.isSetUrl()));
                        if(lastComparison != 0) {
                            return lastComparison;
                        } else {
                            if(this.isSetUrl()) {
                                lastComparison = TBaseHelper.compareTo(this.url, other.url);
                                if(lastComparison != 0) {
                                    return lastComparison;
                                }
                            }

                            lastComparison = Boolean.valueOf(this.isSetAppid()).compareTo(Boolean.valueOf(other.isSetAppid()));
                            if(lastComparison != 0) {
                                return lastComparison;
                            } else {
                                if(this.isSetAppid()) {
                                    lastComparison = TBaseHelper.compareTo(this.appid, other.appid);
                                    if(lastComparison != 0) {
                                        return lastComparison;
                                    }
                                }

                                lastComparison = Boolean.valueOf(this.isSetStatus()).compareTo(Boolean.valueOf(other.isSetStatus()));
                                if(lastComparison != 0) {
                                    return lastComparison;
                                } else {
                                    if(this.isSetStatus()) {
                                        lastComparison = TBaseHelper.compareTo(this.status, other.status);
                                        if(lastComparison != 0) {
                                            return lastComparison;
                                        }
                                    }

                                    lastComparison = Boolean.valueOf(this.isSetGender()).compareTo(Boolean.valueOf(other.isSetGender()));
                                    if(lastComparison != 0) {
                                        return lastComparison;
                                    } else {
                                        if(this.isSetGender()) {
                                            lastComparison = TBaseHelper.compareTo(this.gender, other.gender);
                                            if(lastComparison != 0) {
                                                return lastComparison;
                                            }
                                        }

                                        return 0;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a new instance through the copy constructor, so the copy has the same values and the
     * same set bits.
     */
    public Picbean deepCopy() {
        return new Picbean(this);
    }

    public boolean equals(Picbean that) {
        if(that == null) {
            return false;
        } else {
            // uid, pid and picType are compared by value alone, ignoring their set bits, while url
            // and the three optional fields must agree on set state and then on value. Two beans
            // that both hold appid 0 are therefore unequal when only one of them has appid marked
            // set.
            return this.uid != that.uid?false:(this.pid != that.pid?false:(this.picType != that.picType?false:((!this.isSetUrl() && !that.isSetUrl() || this.isSetUrl() && that.isSetUrl() && this.url.equals(that.url))?((!this.isSetAppid() && !that.isSetAppid() || this.isSetAppid() && that.isSetAppid() && this.appid == that.appid)?((!this.isSetStatus() && !that.isSetStatus() || this.isSetStatus() && that.isSetStatus() && this.status == that.status)?(!this.isSetGender() && !that.isSetGender() || this.isSetGender() && that.isSetGender() && this.gender == that.gender):false):false):false)));
        }
    }

    @Override
    public boolean equals(Object that) {
        // Delegates to the typed overload only for Picbean instances; any other type or null gives
        // false.
        return that == null?false:(that instanceof Picbean?this.equals((Picbean)that):false);
    }

    /**
     * Returns null for an id outside 1 to 7, as findByThriftId does.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    public int getAppid() {
        return this.appid;
    }

    /**
     * Primitive values are boxed; an unset optional field still returns its stored value, so check
     * isSet first when the difference matters.
     */
    public Object getFieldValue(_Fields field) {
        switch(field) {
            case UID:
                return Integer.valueOf(this.getUid());
            case PID:
                return Integer.valueOf(this.getPid());
            case PIC_TYPE:
                return Short.valueOf(this.getPicType());
            case URL:
                return this.getUrl();
            case APPID:
                return Integer.valueOf(this.getAppid());
            case STATUS:
                return Short.valueOf(this.getStatus());
            case GENDER:
                return Short.valueOf(this.getGender());
            default:
                throw new IllegalStateException();
        }
    }

    public short getGender() {
        return this.gender;
    }

    public short getPicType() {
        return this.picType;
    }

    public int getPid() {
        return this.pid;
    }

    public short getStatus() {
        return this.status;
    }

    public int getUid() {
        return this.uid;
    }

    public String getUrl() {
        return this.url;
    }

    @Override
    public int hashCode() {
        // A constant 0 agrees with equals for any pair of instances.
        return 0;
    }

    /**
     * A null field is rejected with IllegalArgumentException before the switch.
     */
    public boolean isSet(_Fields field) {
        if(field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
                case UID:
                    return this.isSetUid();
                case PID:
                    return this.isSetPid();
                case PIC_TYPE:
                    return this.isSetPicType();
                case URL:
                    return this.isSetUrl();
                case APPID:
                    return this.isSetAppid();
                case STATUS:
                    return this.isSetStatus();
                case GENDER:
                    return this.isSetGender();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    public boolean isSetAppid() {
        // Tests bit 3 of __isset_bitfield; each isSet method below tests the bit named by its
        // matching constant.
        return EncodingUtils.testBit(this.__isset_bitfield, __APPID_ISSET_ID);
    }

    public boolean isSetGender() {
        return EncodingUtils.testBit(this.__isset_bitfield, __GENDER_ISSET_ID);
    }

    public boolean isSetPicType() {
        return EncodingUtils.testBit(this.__isset_bitfield, __PICTYPE_ISSET_ID);
    }

    public boolean isSetPid() {
        return EncodingUtils.testBit(this.__isset_bitfield, __PID_ISSET_ID);
    }

    public boolean isSetStatus() {
        return EncodingUtils.testBit(this.__isset_bitfield, __STATUS_ISSET_ID);
    }

    public boolean isSetUid() {
        return EncodingUtils.testBit(this.__isset_bitfield, __UID_ISSET_ID);
    }

    /**
     * url has no bit of its own; being non-null is what marks it present, and validate relies on
     * the same test.
     */
    public boolean isSetUrl() {
        return this.url != null;
    }

    public void read(TProtocol iprot) throws TException {
        // The protocol's scheme class selects the encoder, for example a TCompactProtocol reports
        // StandardScheme and is handled by PicbeanStandardScheme, while a TTupleProtocol reports
        // TupleScheme.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Stores the value and marks it set, returning this so calls can be chained.
     */
    public Picbean setAppid(int appid) {
        this.appid = appid;
        this.setAppidIsSet(true);
        return this;
    }

    public void setAppidIsSet(boolean __value) {
        // Sets or clears bit 3 according to __value without touching the stored appid.
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __APPID_ISSET_ID, __value);
    }

    /**
     * A null value unsets the field instead of storing null; otherwise the value is cast to the
     * field's boxed type, so for example an Integer passed for PIC_TYPE throws ClassCastException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch(field) {
            case UID:
                if(value == null) {
                    this.unsetUid();
                } else {
                    this.setUid((Integer)value);
                }
                break;
            case PID:
                if(value == null) {
                    this.unsetPid();
                } else {
                    this.setPid((Integer)value);
                }
                break;
            case PIC_TYPE:
                if(value == null) {
                    this.unsetPicType();
                } else {
                    this.setPicType((Short)value);
                }
                break;
            case URL:
                if(value == null) {
                    this.unsetUrl();
                } else {
                    this.setUrl((String)value);
                }
                break;
            case APPID:
                if(value == null) {
                    this.unsetAppid();
                } else {
                    this.setAppid((Integer)value);
                }
                break;
            case STATUS:
                if(value == null) {
                    this.unsetStatus();
                } else {
                    this.setStatus((Short)value);
                }
                break;
            case GENDER:
                if(value == null) {
                    this.unsetGender();
                } else {
                    this.setGender((Short)value);
                }
        }

    }

    public Picbean setGender(short gender) {
        this.gender = gender;
        this.setGenderIsSet(true);
        return this;
    }

    public void setGenderIsSet(boolean __value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __GENDER_ISSET_ID, __value);
    }

    public Picbean setPicType(short picType) {
        this.picType = picType;
        this.setPicTypeIsSet(true);
        return this;
    }

    public void setPicTypeIsSet(boolean __value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __PICTYPE_ISSET_ID, __value);
    }

    public Picbean setPid(int pid) {
        this.pid = pid;
        this.setPidIsSet(true);
        return this;
    }

    public void setPidIsSet(boolean __value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __PID_ISSET_ID, __value);
    }

    public Picbean setStatus(short status) {
        this.status = status;
        this.setStatusIsSet(true);
        return this;
    }

    public void setStatusIsSet(boolean __value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __STATUS_ISSET_ID, __value);
    }

    public Picbean setUid(int uid) {
        this.uid = uid;
        this.setUidIsSet(true);
        return this;
    }

    public void setUidIsSet(boolean __value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __UID_ISSET_ID, __value);
    }

    /**
     * No bit is updated here, since a non-null url is already set and null means unset.
     */
    public Picbean setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * Passing true does nothing, so url must already have been assigned, as the read paths do
     * before calling it; passing false discards the url.
     */
    public void setUrlIsSet(boolean __value) {
        if(!__value) {
            this.url = null;
        }

    }

    /**
     * The required fields always appear, url as the text null when absent, while appid, status and
     * gender appear only when set, so an unset optional field leaves no trace in the output.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("Picbean(");
        sb.append("uid:");
        sb.append(this.uid);
        sb.append(", ");
        sb.append("pid:");
        sb.append(this.pid);
        sb.append(", ");
        sb.append("picType:");
        sb.append(this.picType);
        sb.append(", ");
        sb.append("url:");
        if(this.url == null) {
            sb.append("null");
        } else {
            sb.append(this.url);
        }

        if(this.isSetAppid()) {
            sb.append(", ");
            sb.append("appid:");
            sb.append(this.appid);
        }

        if(this.isSetStatus()) {
            sb.append(", ");
            sb.append("status:");
            sb.append(this.status);
        }

        if(this.isSetGender()) {
            sb.append(", ");
            sb.append("gender:");
            sb.append(this.gender);
        }

        sb.append(")");
        return sb.toString();
    }

    public void unsetAppid() {
        // Clears only the bit; the stored appid stays and getAppid still returns it, but equals,
        // compareTo, toString and both write paths treat the field as absent.
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, __APPID_ISSET_ID);
    }

    public void unsetGender() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, __GENDER_ISSET_ID);
    }

    public void unsetPicType() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, __PICTYPE_ISSET_ID);
    }

    public void unsetPid() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, __PID_ISSET_ID);
    }

    public void unsetStatus() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, __STATUS_ISSET_ID);
    }

    public void unsetUid() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, __UID_ISSET_ID);
    }

    public void unsetUrl() {
        // Setting url to null is the whole unset operation since url has no bit.
        this.url = null;
    }

    /**
     * Only url is checked here, because the required primitives always hold some number; their
     * presence is checked from the set bits at the end of PicbeanStandardScheme.read.
     */
    public void validate() throws TProtocolException {
        if(this.url == null) {
            throw new TProtocolException("Required field \'url\' was not present! Struct: " + this.toString());
        }
    }

    public void write(TProtocol oprot) throws TException {
        // Dispatches the same way as read, so the scheme chosen by the protocol controls the wire
        // layout.
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Maps each field to its wire id and name; the ids must match the field descriptors and the
     * cases in the scheme read methods.
     */
    public enum _Fields implements TFieldIdEnum {
        UID((short)1, "uid"),
        PID((short)2, "pid"),
        PIC_TYPE((short)3, "picType"),
        URL((short)4, "url"),
        APPID((short)5, "appid"),
        STATUS((short)6, "status"),
        GENDER((short)7, "gender");

        /**
         * Filled from every constant in the static block below, so findByName covers each field
         * name and returns null for any other string.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();
        private final short _thriftId;
        private final String _fieldName;

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        /**
         * Returns null for ids outside 1 to 7, which lets callers tell an unknown field from a
         * known one without an exception.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1: // UID
                    return UID;
                case 2: // PID
                    return PID;
                case 3: // PIC_TYPE
                    return PIC_TYPE;
                case 4: // URL
                    return URL;
                case 5: // APPID
                    return APPID;
                case 6: // STATUS
                    return STATUS;
                case 7: // GENDER
                    return GENDER;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields field corresponding to the thrift_id, throwing an exception
         * if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        public String getFieldName() {
            return _fieldName;
        }

        public short getThriftFieldId() {
            return _thriftId;
        }
    }

    static {
        // Registers the two encodings that read and write dispatch on. The value types are the
        // same wire types used in the field descriptors.
        schemes.put(StandardScheme.class, new PicbeanStandardSchemeFactory());
        schemes.put(TupleScheme.class, new PicbeanTupleSchemeFactory());
        // Records each field's name, requirement and wire type: the first four are REQUIRED and
        // the last three OPTIONAL, matching the checks in the scheme classes.
        EnumMap tmpMap = new EnumMap(_Fields.class);
        tmpMap.put(Picbean._Fields.UID, new FieldMetaData("uid", TFieldRequirementType.REQUIRED, new FieldValueMetaData(TType.I32)));
        tmpMap.put(Picbean._Fields.PID, new FieldMetaData("pid", TFieldRequirementType.REQUIRED, new FieldValueMetaData(TType.I32)));
        tmpMap.put(Picbean._Fields.PIC_TYPE, new FieldMetaData("picType", TFieldRequirementType.REQUIRED, new FieldValueMetaData(TType.I16)));
        tmpMap.put(Picbean._Fields.URL, new FieldMetaData("url", TFieldRequirementType.REQUIRED, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(Picbean._Fields.APPID, new FieldMetaData("appid", TFieldRequirementType.OPTIONAL, new FieldValueMetaData(TType.I32)));
        tmpMap.put(Picbean._Fields.STATUS, new FieldMetaData("status", TFieldRequirementType.OPTIONAL, new FieldValueMetaData(TType.I16)));
        tmpMap.put(Picbean._Fields.GENDER, new FieldMetaData("gender", TFieldRequirementType.OPTIONAL, new FieldValueMetaData(TType.I16)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map under Picbean.class in the shared FieldMetaData registry, where code
        // holding only the class can look up the field descriptions.
        FieldMetaData.addStructMetaDataMap(Picbean.class, metaDataMap);
    }
}
