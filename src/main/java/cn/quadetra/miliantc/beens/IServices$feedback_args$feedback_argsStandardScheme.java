/*
 * Encodes and decodes IServices$feedback_args in Thrift's field-tagged form, writing feedbackBeen
 * under FEEDBACK_BEEN_FIELD_DESC and reading it back by id. Both directions call the struct's
 * validate. write calls it before emitting anything, and read calls it only after the closing
 * STOP.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.StandardScheme;

class IServices$feedback_args$feedback_argsStandardScheme
  extends StandardScheme<IServices$feedback_args>
{
  /**
   * Loops until a STOP field. Id 1 is read only when it holds a struct.
   * Anything else is skipped, so unexpected fields do not stop decoding.
   */
  public void read(TProtocol iprot, IServices$feedback_args struct)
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
      case 1: 
        if (schemeField.type == TType.STRUCT)
        {
          struct.feedbackBeen = new FeedbackBeen();
          struct.feedbackBeen.read(iprot);
          struct.setFeedbackBeenIsSet(true);
        }
        else
        {
          TProtocolUtil.skip(iprot, schemeField.type);
        }
        break;
      default: 
        TProtocolUtil.skip(iprot, schemeField.type);
      }
      // Each field, whether read or skipped, is closed here before the next readFieldBegin.
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();
    struct.validate();
  }
  
  public void write(TProtocol oprot, IServices$feedback_args struct)
    throws TException
  {
    struct.validate();
    
    oprot.writeStructBegin(IServices$feedback_args.STRUCT_DESC);
    // An unset feedbackBeen is left out entirely, so a reader of such a struct sees only the STOP
    // marker.
    if (struct.feedbackBeen != null)
    {
      oprot.writeFieldBegin(IServices$feedback_args.FEEDBACK_BEEN_FIELD_DESC);
      struct.feedbackBeen.write(oprot);
      oprot.writeFieldEnd();
    }
    // The STOP marker is what ends the reader's loop.
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }
}
