/*
 * Holds a Thrift struct with two optional string fields, where a field counts as set exactly when
 * it is non-null. Reading and writing go through read and write, which pick the standard or tuple
 * scheme from the map filled in the static block by the scheme class the protocol reports. Java
 * serialization reuses that same path with the compact protocol. Equality, ordering and toString
 * all treat an unset field as absent rather than as a value.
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
import java.util.Iterator;
import java.util.Map;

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
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class Extra implements Serializable, Cloneable, Comparable<Extra>, TBase<Extra, Extra._Fields> {
  static final TStruct STRUCT_DESC = new TStruct("Extra");

  /**
   * The last argument is the field id. The type and the id must match the peer's definition.
   */
  static final TField EXT1_FIELD_DESC = new TField("ext1", TType.STRING, (short)1);
  static final TField EXT2_FIELD_DESC = new TField("ext2", TType.STRING, (short)2);

  /**
   * Keyed by the scheme class a protocol reports; only StandardScheme and TupleScheme are
   * registered, both in the static block, which runs at class initialization before any read or
   * write.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  public String ext1;
  public String ext2;
  private _Fields[] optionals = { _Fields.EXT1, _Fields.EXT2 };

  /**
   * Per-field metadata, built once in the static block and also registered with FieldMetaData
   * under Extra.class.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;

  public Extra()
  {
  }

  /**
   * Copies the field references; the fields are immutable Strings, so the copy shares no mutable
   * state with other.
   */
  public Extra(Extra other)
  {
    if (other.isSetExt1()) this.ext1 = other.ext1;
    if (other.isSetExt2()) this.ext2 = other.ext2;
  }

  /**
   * Replaces default Java deserialization by reading the struct from the stream with the compact
   * protocol, wrapping any TException in IOException to fit the serialization contract.
   */
  @SuppressWarnings("unused")
private void readObject(ObjectInputStream in)
    throws IOException
  {
    try
    {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Must use the same protocol as readObject, or a serialized Extra cannot be read back.
   */
  @SuppressWarnings("unused")
private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  public void clear()
  {
    this.ext1 = null;
    this.ext2 = null;
  }

  /**
   * Orders by class name when classes differ, then field by field in id order: an unset field
   * sorts before a set one, and two set fields compare as strings. Example: ext1 null against ext1
   * "a" gives false compared to true, so -1, and ext2 is never examined.
   */
  public int compareTo(Extra other)
  {
    int lastComparison = 0;

    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    lastComparison = Boolean.valueOf(isSetExt1()).compareTo(Boolean.valueOf(other.isSetExt1()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetExt1()) {
      lastComparison = TBaseHelper.compareTo(this.ext1, other.ext1);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetExt2()).compareTo(Boolean.valueOf(other.isSetExt2()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetExt2()) {
      lastComparison = TBaseHelper.compareTo(this.ext2, other.ext2);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public Extra deepCopy()
  {
    return new Extra(this);
  }

  public boolean equals(Extra that)
  {
    if (that == null) {
      return false;
    }

    boolean this_present_ext1 = true && isSetExt1();
    boolean that_present_ext1 = true && that.isSetExt1();
    // Fails when exactly one side has ext1, or both have it with different text; both unset counts
    // as equal.
    if ((this_present_ext1 || that_present_ext1) && 
      (!this_present_ext1 || !that_present_ext1 || !this.ext1.equals(that.ext1))) {
      return false;
    }

    boolean this_present_ext2 = true && isSetExt2();
    boolean that_present_ext2 = true && that.isSetExt2();
    if ((this_present_ext2 || that_present_ext2) && 
      (!this_present_ext2 || !that_present_ext2 || !this.ext2.equals(that.ext2))) {
      return false;
    }

    return true;
  }

  public boolean equals(Object that)
  {
    if (that == null)
      return false;
    if (that instanceof Extra) {
      return equals((Extra)that);
    }
    return false;
  }

  public Extra._Fields fieldForId(int fieldId)
  {
    return _Fields.findByThriftId(fieldId);
  }

  public String getExt1() {
    return this.ext1;
  }

  public Extra setExt1(String ext1)
  {
    this.ext1 = ext1;
    return this;
  }

  public void unsetExt1()
  {
    this.ext1 = null;
  }

  public boolean isSetExt1()
  {
    return this.ext1 != null;
  }

  /**
   * Passing true does nothing, because set-ness is derived from non-null; the value must be
   * assigned first, as both schemes do.
   */
  public void setExt1IsSet(boolean value) {
    if (!value)
      this.ext1 = null;
  }

  public String getExt2() {
    return this.ext2;
  }

  public Extra setExt2(String ext2)
  {
    this.ext2 = ext2;
    return this;
  }

  public void unsetExt2()
  {
    this.ext2 = null;
  }

  public boolean isSetExt2()
  {
    return this.ext2 != null;
  }

  public void setExt2IsSet(boolean value) {
    if (!value)
      this.ext2 = null;
  }

  public Object getFieldValue(_Fields field)
  {
    switch (field) {
    case EXT1:
      return getExt1();
    case EXT2:
      return getExt2();
    }
    throw new IllegalStateException();
  }

  /**
   * A null value unsets the field; any non-null value must be a String or the cast throws
   * ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value)
  {
    switch (field) {
    case EXT1:
      if (value == null)
        unsetExt1();
      else {
        setExt1((String)value);
      }
      break;
    case EXT2:
      if (value == null)
        unsetExt2();
      else {
        setExt2((String)value);
      }
      break;
    }
  }

  public boolean isSet(_Fields field)
  {
    if (field == null) {
      throw new IllegalArgumentException();
    }
    switch (field) {
    case EXT1:
      return isSetExt1();
    case EXT2:
      return isSetExt2();
    }
    throw new IllegalStateException();
  }

  public int hashCode()
  {
    return 0;
  }

  /**
   * For example a TTupleProtocol reports TupleScheme and is handled by ExtraTupleScheme.
   */
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  public String toString()
  {
    StringBuilder sb = new StringBuilder("Extra(");
    boolean first = true;

    // Unset fields are left out and the comma is written only after an earlier field, so with just
    // ext2 = "b" the result is Extra(ext2:b).
    if (isSetExt1()) {
      sb.append("ext1:");
      if (this.ext1 == null) {
        sb.append("null");
      } else {
        sb.append(this.ext1);
      }
      first = false;
    }
    if (isSetExt2()) {
      if (!first) sb.append(", ");
      sb.append("ext2:");
      if (this.ext2 == null) {
        sb.append("null");
      } else {
        sb.append(this.ext2);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Both fields are declared optional in the metadata and no check is made here; the standard
   * scheme calls this after reading and before writing.
   */
  public void validate()
  {
  }

  /**
   * Marks each field OPTIONAL with STRING type in the metadata map, which is wrapped unmodifiable
   * before being published.
   */
  static
  {
    schemes.put(StandardScheme.class, new ExtraStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ExtraTupleSchemeFactory());

    Map tmpMap = new EnumMap(_Fields.class);
    tmpMap.put(_Fields.EXT1, new FieldMetaData("ext1", TFieldRequirementType.OPTIONAL, new FieldValueMetaData(TType.STRING)));

    tmpMap.put(_Fields.EXT2, new FieldMetaData("ext2", TFieldRequirementType.OPTIONAL, new FieldValueMetaData(TType.STRING)));

    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(Extra.class, metaDataMap);
  }

  /**
   * The ids 1 and 2 here must match those in EXT1_FIELD_DESC and EXT2_FIELD_DESC.
   */
  public static enum _Fields
    implements TFieldIdEnum
  {
    EXT1((short)1, "ext1"), 
    EXT2((short)2, "ext2");

    private static final Map<String, _Fields> byName = new HashMap();
    private final short _thriftId;
    private final String _fieldName;

    /**
     * Returns null for any id other than 1 or 2; findByThriftIdOrThrow turns that null into
     * IllegalArgumentException.
     */
    public static _Fields findByThriftId(int fieldId)
    {
      switch (fieldId) {
      case 1:
        return EXT1;
      case 2:
        return EXT2;
      }
      return null;
    }

    public static _Fields findByThriftIdOrThrow(int fieldId)
    {
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    public static _Fields findByName(String name)
    {
      return byName.get(name);
    }

    private _Fields(short thriftId, String fieldName)
    {
      this._thriftId = thriftId;
      this._fieldName = fieldName;
    }

    public short getThriftFieldId()
    {
      return this._thriftId;
    }

    public String getFieldName()
    {
      return this._fieldName;
    }

    /**
     * Runs after the constants exist, so findByName returns null for any name except "ext1" and
     * "ext2".
     */
    static
    {
      Iterator localIterator = EnumSet.allOf(_Fields.class).iterator();
      while (localIterator.hasNext()) { _Fields field = (_Fields)localIterator.next();
        byName.put(field.getFieldName(), field);
      }
    }
  }
}
