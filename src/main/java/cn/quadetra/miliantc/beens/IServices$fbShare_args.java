/*
 * Holds a struct named fbShare_args with one optional HeadBeen, headBeen, and moves it to and from
 * a Thrift protocol. read and write pick a scheme through the static schemes map, keyed by the
 * scheme class the protocol reports, so standard protocols and TTupleProtocol each get their own
 * serializer. The static block registers the field's metadata with FieldMetaData when the class
 * loads. A field counts as present when headBeen is non-null, and isSet, equals, compareTo and the
 * copy constructor all test it that way. Java serialization is routed through the Thrift compact
 * protocol.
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

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.StructMetaData;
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

public class IServices$fbShare_args
    implements Serializable, Cloneable, Comparable<IServices$fbShare_args>, TBase<IServices$fbShare_args, IServices$fbShare_args$_Fields>
{
  /**
   * Both entries are put in at class load. If a protocol reports a scheme class that is not one of
   * these two, get returns null and read or write throws NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes;
  
  static
  {
    schemes = new HashMap();
    
    schemes.put(StandardScheme.class, new IServices$fbShare_args$fbShare_argsStandardSchemeFactory());
    schemes.put(TupleScheme.class, new IServices$fbShare_args$fbShare_argsTupleSchemeFactory());
  }
  
  /**
   * Built once in the static block below and wrapped as unmodifiable, so callers can read the
   * field metadata but cannot change it.
   */
  public static final Map<IServices$fbShare_args$_Fields, FieldMetaData> metaDataMap;
  static final TStruct STRUCT_DESC = new TStruct("fbShare_args");
  /**
   * Id 1 must match the id the peer uses for this field.
   */
  static final TField HEAD_BEEN_FIELD_DESC = new TField("headBeen", TType.STRUCT, (short)1);
  /**
   * Null means unset, because this struct-typed field has no separate isset flag.
   */
  public HeadBeen headBeen;
  
  static
  {
    // An EnumMap keeps its entries in the declaration order of the _Fields enum.
    Map<IServices$fbShare_args$_Fields, FieldMetaData> tmpMap = new EnumMap(IServices$fbShare_args$_Fields.class);
    // The default requirement lets the field be absent on the wire.
    tmpMap.put(IServices$fbShare_args$_Fields.HEAD_BEEN, new FieldMetaData("headBeen", TFieldRequirementType.DEFAULT, new StructMetaData(TType.STRUCT, HeadBeen.class)));
    
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map by class, so lookups through FieldMetaData can find this struct's field
    // descriptions.
    FieldMetaData.addStructMetaDataMap(IServices$fbShare_args.class, metaDataMap);
  }
  
  public IServices$fbShare_args() {}
  
  /**
   * Calls this() first, then stores the given HeadBeen by reference without copying it.
   */
  public IServices$fbShare_args(HeadBeen headBeen)
  {
    this();
    this.headBeen = headBeen;
  }
  
  /**
   * Duplicates a present HeadBeen through its copy constructor, so the two instances share no
   * nested state. An unset source leaves headBeen null. Passing a null other throws
   * NullPointerException.
   */
  public IServices$fbShare_args(IServices$fbShare_args other)
  {
    if (other.isSetHeadBeen()) {
      this.headBeen = new HeadBeen(other.headBeen);
    }
  }
  
  public IServices$fbShare_args deepCopy()
  {
    return new IServices$fbShare_args(this);
  }
  
  public void clear()
  {
    this.headBeen = null;
  }
  
  public HeadBeen getHeadBeen()
  {
    return this.headBeen;
  }
  
  public IServices$fbShare_args setHeadBeen(HeadBeen headBeen)
  {
    this.headBeen = headBeen;
    return this;
  }
  
  public void unsetHeadBeen()
  {
    this.headBeen = null;
  }
  
  public boolean isSetHeadBeen()
  {
    return this.headBeen != null;
  }
  
  /**
   * Only false has an effect here, and it clears the field. Passing true leaves headBeen as it is,
   * since being set depends only on headBeen being non-null.
   */
  public void setHeadBeenIsSet(boolean value)
  {
    if (!value) {
      this.headBeen = null;
    }
  }
  
  /**
   * A null value unsets the field. A non-null value that is not a HeadBeen throws
   * ClassCastException from the cast. A null field throws NullPointerException from the enum
   * switch.
   */
  public void setFieldValue(IServices$fbShare_args$_Fields field, Object value)
  {
    switch (field)
    {
    case HEAD_BEEN: 
      if (value == null) {
        unsetHeadBeen();
      } else {
        setHeadBeen((HeadBeen)value);
      }
      break;
    }
  }
  
  public Object getFieldValue(IServices$fbShare_args$_Fields field)
  {
    switch (field)
    {
    case HEAD_BEEN: 
      return getHeadBeen();
    }
    throw new IllegalStateException();
  }
  
  /**
   * Unlike setFieldValue and getFieldValue, this checks for a null field first and reports it as
   * IllegalArgumentException.
   */
  public boolean isSet(IServices$fbShare_args$_Fields field)
  {
    if (field == null) {
      throw new IllegalArgumentException();
    }
    switch (field)
    {
    case HEAD_BEEN: 
      return isSetHeadBeen();
    }
    throw new IllegalStateException();
  }
  
  public boolean equals(Object that)
  {
    if ((that == null) || (!(that instanceof IServices$fbShare_args))) {
      return false;
    }
    return equals((IServices$fbShare_args)that);
  }
  
  /**
   * Two instances are equal when neither has headBeen, or when both have it and the HeadBeen
   * values are equal. If only one side has it, the result is false.
   */
  public boolean equals(IServices$fbShare_args that)
  {
    if (that == null) {
      return false;
    }
    boolean this_present_headBeen = isSetHeadBeen();
    boolean that_present_headBeen = that.isSetHeadBeen();
    if ((this_present_headBeen) || (that_present_headBeen))
    {
      if (!this_present_headBeen || !that_present_headBeen) {
        return false;
      }
      if (!this.headBeen.equals(that.headBeen)) {
        return false;
      }
    }
    return true;
  }
  
  public int hashCode()
  {
    return 0;
  }
  
  /**
   * Orders by class name when the classes differ, then by presence, then by the HeadBeen values
   * through TBaseHelper. For example, an unset instance compared with a set one gives Boolean
   * false compared to true, which is negative, so unset sorts first.
   */
  public int compareTo(IServices$fbShare_args other)
  {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison = 0;
    
    lastComparison = Boolean.valueOf(isSetHeadBeen()).compareTo(Boolean.valueOf(other.isSetHeadBeen()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHeadBeen())
    {
      lastComparison = TBaseHelper.compareTo(this.headBeen, other.headBeen);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }
  
  public IServices$fbShare_args$_Fields fieldForId(int fieldId)
  {
    return IServices$fbShare_args$_Fields.findByThriftId(fieldId);
  }
  
  /**
   * The factory chosen by the protocol's scheme class supplies a scheme, and that scheme fills
   * this instance in place.
   */
  public void read(TProtocol iprot)
    throws TException
  {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }
  
  public void write(TProtocol oprot)
    throws TException
  {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }
  
  /**
   * Prints the literal null when the field is unset, otherwise the HeadBeen's own string form.
   */
  public String toString()
  {
    StringBuilder sb = new StringBuilder("fbShare_args(");
    
    sb.append("headBeen:");
    if (this.headBeen == null) {
      sb.append("null");
    } else {
      sb.append(this.headBeen);
    }
    sb.append(")");
    return sb.toString();
  }
  
  /**
   * Checks nothing on this struct itself and passes validation down to a HeadBeen when one is
   * present.
   */
  public void validate()
  {
    if (this.headBeen != null) {
      this.headBeen.validate();
    }
  }
  
  // Java serialization goes through the Thrift compact protocol
  private void writeObject(ObjectOutputStream out)
    throws IOException
  {
    try
    {
      // Wraps the object stream in a Thrift transport, so the compact encoding replaces Java's
      // default field layout. TException is rethrown as IOException because that is the only
      // checked exception writeObject may declare.
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    }
    catch (TException te)
    {
      throw new IOException(te);
    }
  }
  
  private void readObject(ObjectInputStream in)
    throws IOException
  {
    try
    {
      // Decodes with the same compact protocol that writeObject used. Both sides must stay in
      // step, or the bytes will not parse back into headBeen.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    }
    catch (TException te)
    {
      throw new IOException(te);
    }
  }
}
