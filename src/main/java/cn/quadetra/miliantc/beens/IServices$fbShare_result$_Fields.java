/*
 * Lists the fields of fbShare_result, here the single constant SUCCESS with wire id 0 and name
 * success, and maps ids and names back to constants. A static block walks every constant once when
 * the enum loads to fill byName, which backs findByName, and an unknown name returns null.
 * findByThriftId returns null for any id other than 0, and findByThriftIdOrThrow turns that null
 * into IllegalArgumentException, so id 3 gives "Field 3 doesn't exist!".
 */
package cn.quadetra.miliantc.beens;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.thrift.TFieldIdEnum;

public enum IServices$fbShare_result$_Fields
  implements TFieldIdEnum
{
  SUCCESS((short)0, "success");
  
  private static final Map<String, IServices$fbShare_result$_Fields> byName;
  
  static
  {
    byName = new HashMap();
    
    Iterator iterator = EnumSet.allOf(IServices$fbShare_result$_Fields.class).iterator();
    while (iterator.hasNext())
    {
      IServices$fbShare_result$_Fields field = (IServices$fbShare_result$_Fields)iterator.next();
      byName.put(field.getFieldName(), field);
    }
  }
  
  private IServices$fbShare_result$_Fields(short thriftId, String fieldName)
  {
    this._thriftId = thriftId;
    this._fieldName = fieldName;
  }
  
  private final short _thriftId;
  private final String _fieldName;
  
  public static IServices$fbShare_result$_Fields findByThriftId(int fieldId)
  {
    switch (fieldId)
    {
    case 0: 
      return SUCCESS;
    }
    return null;
  }
  
  public static IServices$fbShare_result$_Fields findByThriftIdOrThrow(int fieldId)
  {
    IServices$fbShare_result$_Fields field = findByThriftId(fieldId);
    if (field == null) {
      throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
    }
    return field;
  }
  
  public static IServices$fbShare_result$_Fields findByName(String name)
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
