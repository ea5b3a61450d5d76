/*
 * Maps the two DynamicBean fields to their Thrift field ids and wire names, so the serializers and
 * the generic TBase accessors can look a field up by numeric id or by name. The name table is
 * filled from every constant once, when the enum class loads. The id lookup is a fixed switch, so
 * a new constant also needs a new case there.
 */
package cn.quadetra.miliantc.beens;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TFieldIdEnum;

@SuppressWarnings("all")
public enum DynamicBean$_Fields implements TFieldIdEnum {
    UID((short) 1, "uid"),
    PIC_URL((short) 2, "picUrl");

    private static final Map<String, DynamicBean$_Fields> byName = new HashMap<String, DynamicBean$_Fields>();

    // 把每个字段用一个Map保存起来
    static {
        for (DynamicBean$_Fields field : EnumSet.allOf(DynamicBean$_Fields.class)) {
            byName.put(field.getFieldName(), field);
        }
    }

    // 针对thriftTag来获取Fields
    public static DynamicBean$_Fields findByThriftId(int fieldId) {
        // Ids are the tags given to the constants, so 2 gives PIC_URL; any other id, such as 0 or
        // 3, gives null, which lets callers skip unknown fields.
        switch (fieldId) {
            case 1: // UID
                return UID;
            case 2: // PIC_URL
                return PIC_URL;
            default:
                return null;
        }
    }

    /**
     * 针对thriftTag查找Fields,如果为null,就抛异常
     */
    public static DynamicBean$_Fields findByThriftIdOrThrow(int fieldId) {
        DynamicBean$_Fields fields = findByThriftId(fieldId);
        if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static DynamicBean$_Fields findByName(String name) {
        // Lookup uses the wire name given in the constructor, so "picUrl" finds PIC_URL while
        // "PIC_URL" gives null.
        return byName.get(name);
    }

    /**
     * Tag written before the field's value on the wire; it must match the ids in DynamicBean's
     * field descriptors.
     */
    private final short _thriftId;
    private final String _fieldName;

    DynamicBean$_Fields(short thriftId, String fieldName) {
        _thriftId = thriftId;
        _fieldName = fieldName;
    }

    @Override
    public short getThriftFieldId() {
        return _thriftId;
    }

    @Override
    public String getFieldName() {
        return _fieldName;
    }
}
