/*
 * Holds the ten arguments of a PayService generateOrderGift call as an Apache Thrift struct, so
 * they can be written to and read from a Thrift protocol. The static field descriptors and
 * metaDataMap give each argument its wire id and type, and read and write hand the actual encoding
 * to a standard or tuple scheme object chosen by the protocol. Whether a field is present is
 * tracked two ways: a bit in __isset_bitfield for the four numeric fields, and non-null for the
 * six string fields. The copy constructor, clear, equals, compareTo and toString all rely on that
 * presence model, and Java serialization is redirected through the Thrift compact protocol.
 */
package cn.quadetra.miliantc.pay;

import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class PayService$generateOrderGift_args implements org.apache.thrift.TBase<PayService$generateOrderGift_args, PayService$generateOrderGift_args$_Fields>, java.io.Serializable, Cloneable, Comparable<PayService$generateOrderGift_args> {
    /**
     * Struct name written at the start of the struct on the wire; the read and write schemes use
     * it together with the field descriptors below.
     */
    static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("generateOrderGift_args");

    /**
     * Each descriptor pairs a field name with its Thrift type and numeric id (1 to 10). Peers
     * match fields by id and type, so changing an id or a type here breaks compatibility with
     * anything already encoding this struct.
     */
    static final org.apache.thrift.protocol.TField APP_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("appId", org.apache.thrift.protocol.TType.I32, (short)1);
    static final org.apache.thrift.protocol.TField USER_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("userId", org.apache.thrift.protocol.TType.I64, (short)2);
    static final org.apache.thrift.protocol.TField TO_USER_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("toUserId", org.apache.thrift.protocol.TType.I64, (short)3);
    static final org.apache.thrift.protocol.TField GIFT_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("giftId", org.apache.thrift.protocol.TType.I32, (short)4);
    static final org.apache.thrift.protocol.TField PAY_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("payType", org.apache.thrift.protocol.TType.STRING, (short)5);
    static final org.apache.thrift.protocol.TField CHANNEL_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("channelId", org.apache.thrift.protocol.TType.STRING, (short)6);
    static final org.apache.thrift.protocol.TField EXT1_FIELD_DESC = new org.apache.thrift.protocol.TField("ext1", org.apache.thrift.protocol.TType.STRING, (short)7);
    static final org.apache.thrift.protocol.TField EXT2_FIELD_DESC = new org.apache.thrift.protocol.TField("ext2", org.apache.thrift.protocol.TType.STRING, (short)8);
    static final org.apache.thrift.protocol.TField EXT3_FIELD_DESC = new org.apache.thrift.protocol.TField("ext3", org.apache.thrift.protocol.TType.STRING, (short)9);
    static final org.apache.thrift.protocol.TField MD5_SIGN_FIELD_DESC = new org.apache.thrift.protocol.TField("md5Sign", org.apache.thrift.protocol.TType.STRING, (short)10);

    /**
     * Maps a scheme class to its factory. read and write look up the entry for the protocol's
     * getScheme(), and only StandardScheme and TupleScheme are registered. A protocol reporting
     * any other scheme class gets null from this map, and the call then fails with a
     * NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        schemes.put(StandardScheme.class, new PayService$generateOrderGift_args$generateOrderGift_argsStandardSchemeFactory());
        schemes.put(TupleScheme.class, new PayService$generateOrderGift_args$generateOrderGift_argsTupleSchemeFactory());
    }

    /**
     * Public fields can be assigned directly. A direct write to one of the four numeric fields
     * does not set its isset bit, so isSet, compareTo and the write schemes may still treat that
     * field as absent; the setters keep the value and the bit in step.
     */
    public int appId;
    public long userId;
    public long toUserId;
    public int giftId;
    public String payType;
    public String channelId;
    public String ext1;
    public String ext2;
    public String ext3;
    public String md5Sign;

    // isset id assignments
    private static final int __APPID_ISSET_ID = 0;
    private static final int __USERID_ISSET_ID = 1;
    private static final int __TOUSERID_ISSET_ID = 2;
    private static final int __GIFTID_ISSET_ID = 3;
    /**
     * One bit per numeric field, at positions 0 to 3 from the constants above. For example,
     * setting only appId and giftId gives bits 0 and 3, so the byte holds 1 + 8 = 9. Only four of
     * its eight bits are used.
     */
    private byte __isset_bitfield = 0;
    /**
     * Per-field requirement and type metadata, keyed by the _Fields enum. Every field is
     * registered as DEFAULT, so none is treated as required.
     */
    public static final Map<PayService$generateOrderGift_args$_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
        // An EnumMap keeps entries in the enum's declaration order, which matches the field id
        // order used elsewhere.
        Map<PayService$generateOrderGift_args$_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<PayService$generateOrderGift_args$_Fields, org.apache.thrift.meta_data.FieldMetaData>(PayService$generateOrderGift_args$_Fields.class);
        tmpMap.put(PayService$generateOrderGift_args$_Fields.APP_ID, new org.apache.thrift.meta_data.FieldMetaData("appId", org.apache.thrift.TFieldRequirementType.DEFAULT, 
            new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
        tmpMap.put(PayService$generateOrderGift_args$_Fields.USER_ID, new org.apache.thrift.meta_data.FieldMetaData("userId", org.apache.thrift.TFieldRequirementType.DEFAULT, 
            new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
        tmpMap.put(PayService$generateOrderGift_args$_Fields.TO_USER_ID, new org.apache.thrift.meta_data.FieldMetaData("toUserId", org.apache.thrift.TFieldRequirementType.DEFAULT, 
            new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
        tmpMap.put(PayService$generateOrderGift_args$_Fields.GIFT_ID, new org.apache.thrift.meta_data.FieldMetaData("giftId", org.apache.thrift.TFieldRequirementType.DEFAULT, 
            new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
        tmpMap.put(PayService$generateOrderGift_args$_Fields.PAY_TYPE, new org.apache.thrift.meta_data.FieldMetaData("payType", org.apache.thrift.TFieldRequirementType.DEFAULT, 
            new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(PayService$generateOrderGift_args$_Fields.CHANNEL_ID, new org.apache.thrift.meta_data.FieldMetaData("channelId", org.apache.thrift.TFieldRequirementType.DEFAULT, 
            new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(PayService$generateOrderGift_args$_Fields.EXT1, new org.apache.thrift.meta_data.FieldMetaData("ext1", org.apache.thrift.TFieldRequirementType.DEFAULT, 
            new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(PayService$generateOrderGift_args$_Fields.EXT2, new org.apache.thrift.meta_data.FieldMetaData("ext2", org.apache.thrift.TFieldRequirementType.DEFAULT, 
            new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(PayService$generateOrderGift_args$_Fields.EXT3, new org.apache.thrift.meta_data.FieldMetaData("ext3", org.apache.thrift.TFieldRequirementType.DEFAULT, 
            new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(PayService$generateOrderGift_args$_Fields.MD5_SIGN, new org.apache.thrift.meta_data.FieldMetaData("md5Sign", org.apache.thrift.TFieldRequirementType.DEFAULT, 
            new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        // The map is wrapped as unmodifiable before publication, so callers can read the metadata
        // but not alter it.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the metadata under this class in Thrift's global registry, where generic code
        // can find it by class without creating an instance.
        org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(PayService$generateOrderGift_args.class, metaDataMap);
    }

    /**
     * Leaves every numeric field at 0 with its bit clear and every string at null, so no field
     * counts as set.
     */
    public PayService$generateOrderGift_args() {
    }

    /**
     * Marks all four numeric fields as set, even when 0 is passed. String arguments are stored as
     * given, so passing null leaves that field unset.
     */
    public PayService$generateOrderGift_args(
        int appId,
        long userId,
        long toUserId,
        int giftId,
        String payType,
        String channelId,
        String ext1,
        String ext2,
        String ext3,
        String md5Sign)
    {
        // Delegates to the no-arg constructor, which leaves the bitfield at 0 before the setIsSet
        // calls below turn bits on.
        this();
        this.appId = appId;
        setAppIdIsSet(true);
        this.userId = userId;
        setUserIdIsSet(true);
        this.toUserId = toUserId;
        setToUserIdIsSet(true);
        this.giftId = giftId;
        setGiftIdIsSet(true);
        this.payType = payType;
        this.channelId = channelId;
        this.ext1 = ext1;
        this.ext2 = ext2;
        this.ext3 = ext3;
        this.md5Sign = md5Sign;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public PayService$generateOrderGift_args(PayService$generateOrderGift_args other) {
        // Copying the whole byte carries over the presence of all four numeric fields in one step,
        // including fields that are unset but hold leftover values.
        __isset_bitfield = other.__isset_bitfield;
        this.appId = other.appId;
        this.userId = other.userId;
        this.toUserId = other.toUserId;
        this.giftId = other.giftId;
        // Strings are immutable, so sharing the reference is enough for a deep copy; the check
        // only skips copying an unset (null) value.
        if (other.isSetPayType()) {
            this.payType = other.payType;
        }
        if (other.isSetChannelId()) {
            this.channelId = other.channelId;
        }
        if (other.isSetExt1()) {
            this.ext1 = other.ext1;
        }
        if (other.isSetExt2()) {
            this.ext2 = other.ext2;
        }
        if (other.isSetExt3()) {
            this.ext3 = other.ext3;
        }
        if (other.isSetMd5Sign()) {
            this.md5Sign = other.md5Sign;
        }
    }

    /**
     * Returns a new independent instance through the copy constructor; later setter calls on
     * either object do not affect the other.
     */
    public PayService$generateOrderGift_args deepCopy() {
        return new PayService$generateOrderGift_args(this);
    }

    /**
     * Resets the struct to the same state as the no-arg constructor: bits cleared, numbers zeroed
     * and strings nulled, so it can be reused before another read.
     */
    public void clear() {
        setAppIdIsSet(false);
        this.appId = 0;
        setUserIdIsSet(false);
        this.userId = 0;
        setToUserIdIsSet(false);
        this.toUserId = 0;
        setGiftIdIsSet(false);
        this.giftId = 0;
        this.payType = null;
        this.channelId = null;
        this.ext1 = null;
        this.ext2 = null;
        this.ext3 = null;
        this.md5Sign = null;
    }

    public int getAppId() {
        return this.appId;
    }

    /**
     * Returns this so calls can be chained; both the value and the isset bit are updated together.
     */
    public PayService$generateOrderGift_args setAppId(int appId) {
        this.appId = appId;
        setAppIdIsSet(true);
        return this;
    }

    /**
     * Only clears the presence bit. The old value stays in appId, so getAppId, equals and toString
     * still see it.
     */
    public void unsetAppId() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __APPID_ISSET_ID);
    }

    /** Returns true if field appId is set (has been assigned a value) and false otherwise */
    public boolean isSetAppId() {
        // Tests bit 0 of __isset_bitfield; with a bitfield of 9, as in the example above, this
        // returns true.
        return EncodingUtils.testBit(__isset_bitfield, __APPID_ISSET_ID);
    }

    /**
     * Passing false is how clear and unsetAppId drop presence without changing the stored number.
     */
    public void setAppIdIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __APPID_ISSET_ID, value);
    }

    public long getUserId() {
        return this.userId;
    }

    public PayService$generateOrderGift_args setUserId(long userId) {
        this.userId = userId;
        setUserIdIsSet(true);
        return this;
    }

    public void unsetUserId() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __USERID_ISSET_ID);
    }

    /** Returns true if field userId is set (has been assigned a value) and false otherwise */
    public boolean isSetUserId() {
        return EncodingUtils.testBit(__isset_bitfield, __USERID_ISSET_ID);
    }

    public void setUserIdIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __USERID_ISSET_ID, value);
    }

    public long getToUserId() {
        return this.toUserId;
    }

    public PayService$generateOrderGift_args setToUserId(long toUserId) {
        this.toUserId = toUserId;
        setToUserIdIsSet(true);
        return this;
    }

    public void unsetToUserId() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __TOUSERID_ISSET_ID);
    }

    /** Returns true if field toUserId is set (has been assigned a value) and false otherwise */
    public boolean isSetToUserId() {
        return EncodingUtils.testBit(__isset_bitfield, __TOUSERID_ISSET_ID);
    }

    public void setToUserIdIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __TOUSERID_ISSET_ID, value);
    }

    public int getGiftId() {
        return this.giftId;
    }

    public PayService$generateOrderGift_args setGiftId(int giftId) {
        this.giftId = giftId;
        setGiftIdIsSet(true);
        return this;
    }

    public void unsetGiftId() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __GIFTID_ISSET_ID);
    }

    /** Returns true if field giftId is set (has been assigned a value) and false otherwise */
    public boolean isSetGiftId() {
        return EncodingUtils.testBit(__isset_bitfield, __GIFTID_ISSET_ID);
    }

    public void setGiftIdIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __GIFTID_ISSET_ID, value);
    }

    public String getPayType() {
        return this.payType;
    }

    /**
     * String fields have no isset bit, so setting null here makes the field unset, exactly as
     * unsetPayType does.
     */
    public PayService$generateOrderGift_args setPayType(String payType) {
        this.payType = payType;
        return this;
    }

    public void unsetPayType() {
        this.payType = null;
    }

    /** Returns true if field payType is set (has been assigned a value) and false otherwise */
    public boolean isSetPayType() {
        // Presence of a string field is defined purely as non-null; an empty string still counts
        // as set.
        return this.payType != null;
    }

    /**
     * Only false has an effect. true cannot mark a null string as present, because presence
     * depends on the value itself.
     */
    public void setPayTypeIsSet(boolean value) {
        if (!value) {
            this.payType = null;
        }
    }

    public String getChannelId() {
        return this.channelId;
    }

    public PayService$generateOrderGift_args setChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    public void unsetChannelId() {
        this.channelId = null;
    }

    /** Returns true if field channelId is set (has been assigned a value) and false otherwise */
    public boolean isSetChannelId() {
        return this.channelId != null;
    }

    public void setChannelIdIsSet(boolean value) {
        if (!value) {
            this.channelId = null;
        }
    }

    public String getExt1() {
        return this.ext1;
    }

    public PayService$generateOrderGift_args setExt1(String ext1) {
        this.ext1 = ext1;
        return this;
    }

    public void unsetExt1() {
        this.ext1 = null;
    }

    /** Returns true if field ext1 is set (has been assigned a value) and false otherwise */
    public boolean isSetExt1() {
        return this.ext1 != null;
    }

    public void setExt1IsSet(boolean value) {
        if (!value) {
            this.ext1 = null;
        }
    }

    public String getExt2() {
        return this.ext2;
    }

    public PayService$generateOrderGift_args setExt2(String ext2) {
        this.ext2 = ext2;
        return this;
    }

    public void unsetExt2() {
        this.ext2 = null;
    }

    /** Returns true if field ext2 is set (has been assigned a value) and false otherwise */
    public boolean isSetExt2() {
        return this.ext2 != null;
    }

    public void setExt2IsSet(boolean value) {
        if (!value) {
            this.ext2 = null;
        }
    }

    public String getExt3() {
        return this.ext3;
    }

    public PayService$generateOrderGift_args setExt3(String ext3) {
        this.ext3 = ext3;
        return this;
    }

    public void unsetExt3() {
        this.ext3 = null;
    }

    /** Returns true if field ext3 is set (has been assigned a value) and false otherwise */
    public boolean isSetExt3() {
        return this.ext3 != null;
    }

    public void setExt3IsSet(boolean value) {
        if (!value) {
            this.ext3 = null;
        }
    }

    public String getMd5Sign() {
        return this.md5Sign;
    }

    public PayService$generateOrderGift_args setMd5Sign(String md5Sign) {
        this.md5Sign = md5Sign;
        return this;
    }

    public void unsetMd5Sign() {
        this.md5Sign = null;
    }

    /** Returns true if field md5Sign is set (has been assigned a value) and false otherwise */
    public boolean isSetMd5Sign() {
        return this.md5Sign != null;
    }

    public void setMd5SignIsSet(boolean value) {
        if (!value) {
            this.md5Sign = null;
        }
    }

    /**
     * Generic setter used by reflective Thrift code. A null value unsets the field, and any other
     * value goes through the typed setter, so the isset bit is maintained as well.
     */
    public void setFieldValue(PayService$generateOrderGift_args$_Fields field, Object value) {
        switch (field) {
        case APP_ID:
            if (value == null) {
                unsetAppId();
            } else {
                // The value must be an Integer here and a Long for the user id fields. A different
                // boxed type, such as a Long for appId, throws ClassCastException instead of being
                // converted.
                setAppId((Integer)value);
            }
            break;

        case USER_ID:
            if (value == null) {
                unsetUserId();
            } else {
                setUserId((Long)value);
            }
            break;

        case TO_USER_ID:
            if (value == null) {
                unsetToUserId();
            } else {
                setToUserId((Long)value);
            }
            break;

        case GIFT_ID:
            if (value == null) {
                unsetGiftId();
            } else {
                setGiftId((Integer)value);
            }
            break;

        case PAY_TYPE:
            if (value == null) {
                unsetPayType();
            } else {
                setPayType((String)value);
            }
            break;

        case CHANNEL_ID:
            if (value == null) {
                unsetChannelId();
            } else {
                setChannelId((String)value);
            }
            break;

        case EXT1:
            if (value == null) {
                unsetExt1();
            } else {
                setExt1((String)value);
            }
            break;

        case EXT2:
            if (value == null) {
                unsetExt2();
            } else {
                setExt2((String)value);
            }
            break;

        case EXT3:
            if (value == null) {
                unsetExt3();
            } else {
                setExt3((String)value);
            }
            break;

        case MD5_SIGN:
            if (value == null) {
                unsetMd5Sign();
            } else {
                setMd5Sign((String)value);
            }
            break;

        }
    }

    /**
     * Boxes the numeric fields. Unset numeric fields still return their stored value (0 after
     * clear), so use isSet to tell absence from zero.
     */
    public Object getFieldValue(PayService$generateOrderGift_args$_Fields field) {
        switch (field) {
        case APP_ID:
            return getAppId();

        case USER_ID:
            return getUserId();

        case TO_USER_ID:
            return getToUserId();

        case GIFT_ID:
            return getGiftId();

        case PAY_TYPE:
            return getPayType();

        case CHANNEL_ID:
            return getChannelId();

        case EXT1:
            return getExt1();

        case EXT2:
            return getExt2();

        case EXT3:
            return getExt3();

        case MD5_SIGN:
            return getMd5Sign();

        }
        // Reached only if the enum gains a constant that no case handles. A null field fails
        // earlier, at the switch, with a NullPointerException.
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(PayService$generateOrderGift_args$_Fields field) {
        // Null is rejected explicitly with IllegalArgumentException, rather than failing inside
        // the switch.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
        case APP_ID:
            return isSetAppId();
        case USER_ID:
            return isSetUserId();
        case TO_USER_ID:
            return isSetToUserId();
        case GIFT_ID:
            return isSetGiftId();
        case PAY_TYPE:
            return isSetPayType();
        case CHANNEL_ID:
            return isSetChannelId();
        case EXT1:
            return isSetExt1();
        case EXT2:
            return isSetExt2();
        case EXT3:
            return isSetExt3();
        case MD5_SIGN:
            return isSetMd5Sign();
        }
        throw new IllegalStateException();
    }

    /**
     * Accepts any object and returns false for null or for other types, so mixed collections can
     * be searched without errors.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof PayService$generateOrderGift_args)
            return this.equals((PayService$generateOrderGift_args)that);
        return false;
    }

    /**
     * The numeric fields are compared by value alone, without checking their isset bits. So an
     * unset field holding 0 equals a set field holding 0.
     */
    public boolean equals(PayService$generateOrderGift_args that) {
        if (that == null)
            return false;

        if (this.appId != that.appId)
            return false;

        if (this.userId != that.userId)
            return false;

        if (this.toUserId != that.toUserId)
            return false;

        if (this.giftId != that.giftId)
            return false;

        // For each string field, two unset values match, one set and one unset do not, and two set
        // values compare with String.equals. The presence check rules out a null receiver before
        // equals is called.
        boolean this_present_payType = this.isSetPayType();
        boolean that_present_payType = that.isSetPayType();
        if (this_present_payType || that_present_payType) {
            if (!(this_present_payType && that_present_payType))
                return false;
            if (!this.payType.equals(that.payType))
                return false;
        }

        boolean this_present_channelId = this.isSetChannelId();
        boolean that_present_channelId = that.isSetChannelId();
        if (this_present_channelId || that_present_channelId) {
            if (!(this_present_channelId && that_present_channelId))
                return false;
            if (!this.channelId.equals(that.channelId))
                return false;
        }

        boolean this_present_ext1 = this.isSetExt1();
        boolean that_present_ext1 = that.isSetExt1();
        if (this_present_ext1 || that_present_ext1) {
            if (!(this_present_ext1 && that_present_ext1))
                return false;
            if (!this.ext1.equals(that.ext1))
                return false;
        }

        boolean this_present_ext2 = this.isSetExt2();
        boolean that_present_ext2 = that.isSetExt2();
        if (this_present_ext2 || that_present_ext2) {
            if (!(this_present_ext2 && that_present_ext2))
                return false;
            if (!this.ext2.equals(that.ext2))
                return false;
        }

        boolean this_present_ext3 = this.isSetExt3();
        boolean that_present_ext3 = that.isSetExt3();
        if (this_present_ext3 || that_present_ext3) {
            if (!(this_present_ext3 && that_present_ext3))
                return false;
            if (!this.ext3.equals(that.ext3))
                return false;
        }

        boolean this_present_md5Sign = this.isSetMd5Sign();
        boolean that_present_md5Sign = that.isSetMd5Sign();
        if (this_present_md5Sign || that_present_md5Sign) {
            if (!(this_present_md5Sign && that_present_md5Sign))
                return false;
            if (!this.md5Sign.equals(that.md5Sign))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Orders by class name first, then field by field in id order. For each field, presence
     * decides first and the value only if both are set. A null other throws a NullPointerException
     * at getClass.
     */
    @Override
    public int compareTo(PayService$generateOrderGift_args other) {
        // Only matters for subclasses; two plain instances always share the same class and go on
        // to the field comparison.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Boolean ordering puts false before true. For example, if this has appId unset and other
        // has it set, the result is -1 and this sorts first, whatever the values.
        lastComparison = Boolean.valueOf(isSetAppId()).compareTo(other.isSetAppId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAppId()) {
            // Reached only when both sides have appId set, because the presence comparison above
            // has already returned otherwise.
            lastComparison = TBaseHelper.compareTo(this.appId, other.appId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetUserId()).compareTo(other.isSetUserId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetUserId()) {
            lastComparison = TBaseHelper.compareTo(this.userId, other.userId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetToUserId()).compareTo(other.isSetToUserId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetToUserId()) {
            lastComparison = TBaseHelper.compareTo(this.toUserId, other.toUserId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetGiftId()).compareTo(other.isSetGiftId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetGiftId()) {
            lastComparison = TBaseHelper.compareTo(this.giftId, other.giftId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPayType()).compareTo(other.isSetPayType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPayType()) {
            lastComparison = TBaseHelper.compareTo(this.payType, other.payType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetChannelId()).compareTo(other.isSetChannelId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetChannelId()) {
            lastComparison = TBaseHelper.compareTo(this.channelId, other.channelId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetExt1()).compareTo(other.isSetExt1());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetExt1()) {
            lastComparison = TBaseHelper.compareTo(this.ext1, other.ext1);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetExt2()).compareTo(other.isSetExt2());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetExt2()) {
            lastComparison = TBaseHelper.compareTo(this.ext2, other.ext2);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetExt3()).compareTo(other.isSetExt3());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetExt3()) {
            lastComparison = TBaseHelper.compareTo(this.ext3, other.ext3);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetMd5Sign()).compareTo(other.isSetMd5Sign());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetMd5Sign()) {
            lastComparison = TBaseHelper.compareTo(this.md5Sign, other.md5Sign);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Maps a wire field id to its enum constant for the schemes and generic code. Whether an
     * unknown id yields null depends on findByThriftId.
     */
    public PayService$generateOrderGift_args$_Fields fieldForId(int fieldId) {
        return PayService$generateOrderGift_args$_Fields.findByThriftId(fieldId);
    }

    /**
     * Decoding is delegated entirely to the scheme matching the protocol. This instance is filled
     * in place, so it should be cleared or freshly built before reuse.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Encoding goes through the same scheme lookup as read, so both directions always use the same
     * scheme type for a given protocol.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Prints every field, numeric ones included even when unset, so an unset appId shows as
        // its stored value, such as 0. Every field appears, including md5Sign.
        StringBuilder sb = new StringBuilder("generateOrderGift_args(");

        sb.append("appId:");
        sb.append(this.appId);
        sb.append(", ");
        sb.append("userId:");
        sb.append(this.userId);
        sb.append(", ");
        sb.append("toUserId:");
        sb.append(this.toUserId);
        sb.append(", ");
        sb.append("giftId:");
        sb.append(this.giftId);
        sb.append(", ");
        sb.append("payType:");
        // Appends the literal text null for unset strings, so the output does not tell a missing
        // value apart from the string "null".
        if (this.payType == null) {
            sb.append("null");
        } else {
            sb.append(this.payType);
        }
        sb.append(", ");
        sb.append("channelId:");
        if (this.channelId == null) {
            sb.append("null");
        } else {
            sb.append(this.channelId);
        }
        sb.append(", ");
        sb.append("ext1:");
        if (this.ext1 == null) {
            sb.append("null");
        } else {
            sb.append(this.ext1);
        }
        sb.append(", ");
        sb.append("ext2:");
        if (this.ext2 == null) {
            sb.append("null");
        } else {
            sb.append(this.ext2);
        }
        sb.append(", ");
        sb.append("ext3:");
        if (this.ext3 == null) {
            sb.append("null");
        } else {
            sb.append(this.ext3);
        }
        sb.append(", ");
        sb.append("md5Sign:");
        if (this.md5Sign == null) {
            sb.append("null");
        } else {
            sb.append(this.md5Sign);
        }
        sb.append(")");
        return sb.toString();
    }

    public void validate() {
    }

    /**
     * Java serialization writes the struct in Thrift compact encoding instead of default field
     * serialization. Any TException is wrapped in an IOException to fit the serialization
     * contract.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        try {
            write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
        } catch (org.apache.thrift.TException te) {
            throw new java.io.IOException(te);
        }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException {
        try {
            // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
            __isset_bitfield = 0;
            // Must run after the bitfield reset above, so that presence comes only from the fields
            // actually present in the stream.
            read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
        } catch (org.apache.thrift.TException te) {
            throw new java.io.IOException(te);
        }
    }

}
