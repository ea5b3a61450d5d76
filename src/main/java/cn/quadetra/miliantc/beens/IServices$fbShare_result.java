/*
 * Wraps one optional AckBeen, success, at wire id 0, and serializes it through Thrift. read and
 * write look up a factory by the protocol's scheme class. Standard protocols go to
 * fbShare_resultStandardScheme, which writes a tagged field only when success is non-null and
 * skips unknown fields on read. TTupleProtocol goes to fbShare_resultTupleScheme, which writes a
 * presence bit before the value. Presence means success is non-null, and copying, equality,
 * ordering and isSet all test it that way. Java serialization runs through the compact protocol.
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

public class IServices$fbShare_result
  implements Serializable, Cloneable, Comparable<IServices$fbShare_result>, TBase<IServices$fbShare_result, IServices$fbShare_result$_Fields>
{
  /**
   * Any protocol whose scheme class is neither StandardScheme nor TupleScheme finds no factory
   * here, and read or write then throws NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes;
  
  static
  {
    schemes = new HashMap();
    
    schemes.put(StandardScheme.class, new IServices$fbShare_result$fbShare_resultStandardSchemeFactory());
    schemes.put(TupleScheme.class, new IServices$fbShare_result$fbShare_resultTupleSchemeFactory());
  }
  
  /**
   * A read-only view, filled in the static block below.
   */
  public static final Map<IServices$fbShare_result$_Fields, FieldMetaData> metaDataMap;
  static final TStruct STRUCT_DESC = new TStruct("fbShare_result");
  /**
   * Id 0 is the return-value slot.
   */
  static final TField SUCCESS_FIELD_DESC = new TField("success", TType.STRUCT, (short)0);
  /**
   * The scheme classes in this package assign this field directly. Null stands for unset.
   */
  public AckBeen success;
  
  static
  {
    Map<IServices$fbShare_result$_Fields, FieldMetaData> tmpMap = new EnumMap(IServices$fbShare_result$_Fields.class);
    // The default requirement lets success be absent on the wire.
    tmpMap.put(IServices$fbShare_result$_Fields.SUCCESS, new FieldMetaData("success", TFieldRequirementType.DEFAULT, new StructMetaData(TType.STRUCT, AckBeen.class)));
    
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Makes this struct's metadata available through FieldMetaData, looked up by class.
    FieldMetaData.addStructMetaDataMap(IServices$fbShare_result.class, metaDataMap);
  }
  
  public IServices$fbShare_result() {}
  
  /**
   * Keeps the caller's AckBeen reference as it is, without copying it.
   */
  public IServices$fbShare_result(AckBeen success)
  {
    this();
    this.success = success;
  }
  
  /**
   * Copies success through AckBeen's copy constructor, so the two results share no nested AckBeen.
   * A source with success unset leaves this copy's success null.
   */
  public IServices$fbShare_result(IServices$fbShare_result other)
  {
    if (other.isSetSuccess()) {
      this.success = new AckBeen(other.success);
    }
  }
  
  public IServices$fbShare_result deepCopy()
  {
    return new IServices$fbShare_result(this);
  }
  
  public void clear()
  {
    this.success = null;
  }
  
  public AckBeen getSuccess()
  {
    return this.success;
  }
  
  public IServices$fbShare_result setSuccess(AckBeen success)
  {
    this.success = success;
    return this;
  }
  
  public void unsetSuccess()
  {
    this.success = null;
  }
  
  public boolean isSetSuccess()
  {
    return this.success != null;
  }
  
  /**
   * The standard and tuple readers call this with true right after assigning success, and true has
   * no effect. Only false changes anything, by clearing the field.
   */
  public void setSuccessIsSet(boolean value)
  {
    if (!value) {
      this.success = null;
    }
  }
  
  /**
   * Null clears success. A value that is not an AckBeen throws ClassCastException from the cast.
   */
  public void setFieldValue(IServices$fbShare_result$_Fields field, Object value)
  {
    switch (field)
    {
    case SUCCESS: 
      if (value == null) {
        unsetSuccess();
      } else {
        setSuccess((AckBeen)value);
      }
      break;
    }
  }
  
  /**
   * SUCCESS is the only constant, so any non-null field returns getSuccess(). A null field throws
   * NullPointerException from the switch.
   */
  public Object getFieldValue(IServices$fbShare_result$_Fields field)
  {
    switch (field)
    {
    case SUCCESS: 
      return getSuccess();
    }
    throw new IllegalStateException();
  }
  
  /**
   * A null field is rejected up front with IllegalArgumentException.
   */
  public boolean isSet(IServices$fbShare_result$_Fields field)
  {
    if (field == null) {
      throw new IllegalArgumentException();
    }
    switch (field)
    {
    case SUCCESS: 
      return isSetSuccess();
    }
    throw new IllegalStateException();
  }
  
  public boolean equals(Object that)
  {
    if ((that == null) || (!(that instanceof IServices$fbShare_result))) {
      return false;
    }
    return equals((IServices$fbShare_result)that);
  }
  
  /**
   * Equal when success is absent in both, or present in both with equal AckBeen values. If it is
   * present on only one side, the result is false.
   */
  public boolean equals(IServices$fbShare_result that)
  {
    if (that == null) {
      return false;
    }
    boolean this_present_success = isSetSuccess();
    boolean that_present_success = that.isSetSuccess();
    if ((this_present_success) || (that_present_success))
    {
      if (!this_present_success || !that_present_success) {
        return false;
      }
      if (!this.success.equals(that.success)) {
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
   * Compares class names when the classes differ, then presence with unset first, then the AckBeen
   * values through TBaseHelper. For example, two results whose AckBeen values are equal give 0.
   */
  public int compareTo(IServices$fbShare_result other)
  {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison = 0;
    
    lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(other.isSetSuccess()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSuccess())
    {
      lastComparison = TBaseHelper.compareTo(this.success, other.success);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }
  
  /**
   * Resolves id 0 to SUCCESS and returns null for any other id.
   */
  public IServices$fbShare_result$_Fields fieldForId(int fieldId)
  {
    return IServices$fbShare_result$_Fields.findByThriftId(fieldId);
  }
  
  /**
   * With the standard scheme, validate runs after the closing STOP, once all fields have been
   * read.
   */
  public void read(TProtocol iprot)
    throws TException
  {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }
  
  /**
   * The standard scheme validates before writing and leaves success out when it is null.
   */
  public void write(TProtocol oprot)
    throws TException
  {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }
  
  public String toString()
  {
    StringBuilder sb = new StringBuilder("fbShare_result(");
    
    sb.append("success:");
    if (this.success == null) {
      sb.append("null");
    } else {
      sb.append(this.success);
    }
    sb.append(")");
    return sb.toString();
  }
  
  /**
   * Has nothing of its own to check and passes validation to a present AckBeen.
   */
  public void validate()
  {
    if (this.success != null) {
      this.success.validate();
    }
  }
  
  // Java serialization goes through the Thrift compact protocol
  private void writeObject(ObjectOutputStream out)
    throws IOException
  {
    try
    {
      // Replaces Java's default field serialization with the compact encoding. TException is
      // wrapped because writeObject may only declare IOException.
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
      // Must use the same compact protocol as writeObject, or the stream will not decode.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    }
    catch (TException te)
    {
      throw new IOException(te);
    }
  }
}
