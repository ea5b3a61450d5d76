/*
 * Maps the one field of feedback_args, FEEDBACK_BEEN with wire id 1 and name feedbackBeen, to and
 * from its id and name. When the enum loads, the static block walks EnumSet.allOf once to fill
 * byName, which findByName reads and which returns null for an unknown name. findByThriftId
 * returns null for any id but 1. findByThriftIdOrThrow turns that null into
 * IllegalArgumentException, so id 0 gives "Field 0 doesn't exist!".
 */
package cn.quadetra.miliantc.beens;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.thrift.TFieldIdEnum;

public enum IServices$feedback_args$_Fields
  implements TFieldIdEnum
{
  FEEDBACK_BEEN((short)1, "feedbackBeen");
  
  private static final Map<String, IServices$feedback_args$_Fields> byName;
  
  static
  {
    byName = new HashMap();
    
    Iterator iterator = EnumSet.allOf(IServices$feedback_args$_Fields.class).iterator();
    while (iterator.hasNext())
    {
      IServices$feedback_args$_Fields field = (IServices$feedback_args$_Fields)iterator.next();
      byName.put(field.getFieldName(), field);
    }
  }
  
  private IServices$feedback_args$_Fields(short thriftId, String fieldName)
  {
    this._thriftId = thriftId;
    this._fieldName = fieldName;
  }
  
  private final short _thriftId;
  private final String _fieldName;
  
  public static IServices$feedback_args$_Fields findByThriftId(int fieldId)
  {
    switch (fieldId)
    {
    case 1: 
      return FEEDBACK_BEEN;
    }
    return null;
  }
  
  public static IServices$feedback_args$_Fields findByThriftIdOrThrow(int fieldId)
  {
    IServices$feedback_args$_Fields field = findByThriftId(fieldId);
    if (field == null) {
      throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
    }
    return field;
  }
  
  public static IServices$feedback_args$_Fields findByName(String name)
  {
    return byName.get(name);
  }
  
  public short getThriftFieldId()
  {
    return this._thriftId;
  }
  
  public String getFieldName()
  {
    return this._fieldName;
  }
}
