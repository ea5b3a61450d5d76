/*
 * Names the ten argument fields of a generateOrderGift call, each with its wire id and field name.
 * Lookups go by id through a switch, or by name through a map filled once when the enum loads;
 * findByThriftIdOrThrow turns the null of an unknown id into an exception.
 */
package cn.quadetra.miliantc.pay;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TFieldIdEnum;

/**
 * The ids here must match the TField descriptors in generateOrderGift_args and the case labels in
 * its schemes.
 */
public enum PayService$generateOrderGift_args$_Fields implements TFieldIdEnum {
    APP_ID((short) 1, "appId"),
    USER_ID((short) 2, "userId"),
    TO_USER_ID((short) 3, "toUserId"),
    GIFT_ID((short) 4, "giftId"),
    PAY_TYPE((short) 5, "payType"),
    CHANNEL_ID((short) 6, "channelId"),
    EXT1((short) 7, "ext1"),
    EXT2((short) 8, "ext2"),
    EXT3((short) 9, "ext3"),
    MD5_SIGN((short) 10, "md5Sign");

    private static final Map<String, PayService$generateOrderGift_args$_Fields> byName = new HashMap<String, PayService$generateOrderGift_args$_Fields>();

    static {
        // Filled from every constant in declaration order; the names are distinct, so no entry
        // overwrites another.
        for (PayService$generateOrderGift_args$_Fields field : EnumSet.allOf(PayService$generateOrderGift_args$_Fields.class)) {
            byName.put(field.getFieldName(), field);
        }
    }

    /**
     * Ids other than 1 to 10 return null.
     */
    public static PayService$generateOrderGift_args$_Fields findByThriftId(int fieldId) {
        // The cases repeat the ids given in the constructors, so a new constant needs a case here
        // too, or lookups by its id return null.
        switch (fieldId) {
            case 1: // APP_ID
                return APP_ID;
            case 2: // USER_ID
                return USER_ID;
            case 3: // TO_USER_ID
                return TO_USER_ID;
            case 4: // GIFT_ID
                return GIFT_ID;
            case 5: // PAY_TYPE
                return PAY_TYPE;
            case 6: // CHANNEL_ID
                return CHANNEL_ID;
            case 7: // EXT1
                return EXT1;
            case 8: // EXT2
                return EXT2;
            case 9: // EXT3
                return EXT3;
            case 10: // MD5_SIGN
                return MD5_SIGN;
            default:
                return null;
        }
    }

    /**
     * For example, id 11 throws IllegalArgumentException with "Field 11 doesn't exist!".
     */
    public static PayService$generateOrderGift_args$_Fields findByThriftIdOrThrow(int fieldId) {
        PayService$generateOrderGift_args$_Fields fields = findByThriftId(fieldId);
        if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        return fields;
    }

    /**
     * Exact, case-sensitive match: "md5Sign" finds MD5_SIGN, while "md5sign" gives null.
     */
    public static PayService$generateOrderGift_args$_Fields findByName(String name) {
        return byName.get(name);
    }

    /**
     * A short, because Thrift field ids are 16-bit.
     */
    private final short _thriftId;
    private final String _fieldName;

    PayService$generateOrderGift_args$_Fields(short thriftId, String fieldName) {
        _thriftId = thriftId;
        _fieldName = fieldName;
    }

    public short getThriftFieldId() {
        return _thriftId;
    }

    public String getFieldName() {
        return _fieldName;
    }
}
