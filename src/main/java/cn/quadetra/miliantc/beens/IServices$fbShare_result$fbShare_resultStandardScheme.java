package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.StandardScheme;

class IServices$fbShare_result$fbShare_resultStandardScheme
  extends StandardScheme<IServices$fbShare_result>
{
  /**
   * Reads fields until a STOP field. Field 0 is taken only when it holds a struct. Other ids and
   * mismatched types are skipped, so extra fields from a peer do not fail the read.
   */
  public void read(TProtocol iprot, IServices$fbShare_result struct)
    throws TException
  {
    iprot.readStructBegin();
    for (;;)
    {
      TField schemeField = iprot.readFieldBegin();
      if (schemeField.type == TType.STOP) {
        break;
      }
      switch (schemeField.id)
      {
      case 0: 
        if (schemeField.type == TType.STRUCT)
        {
          struct.success = new AckBeen();
          struct.success.read(iprot);
          struct.setSuccessIsSet(true);
        }
        else
        {
          TProtocolUtil.skip(iprot, schemeField.type);
        }
        break;
      default: 
        TProtocolUtil.skip(iprot, schemeField.type);
      }
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();
    // Validation runs only after the whole struct has been consumed.
    struct.validate();
  }
  
  public void write(TProtocol oprot, IServices$fbShare_result struct)
    throws TException
  {
    struct.validate();
    
    oprot.writeStructBegin(IServices$fbShare_result.STRUCT_DESC);
    // A null success is left out of the output. The STOP field is written either way.
    if (struct.success != null)
    {
      oprot.writeFieldBegin(IServices$fbShare_result.SUCCESS_FIELD_DESC);
      struct.success.write(oprot);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }
}
