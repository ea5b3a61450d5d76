/*
 * Carries a HeadBeen, a short aid and an answer string under ids 1, 2 and 3; readField and
 * writeFields share these ids, and unknown ids go to the base class.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public class IServices$autoanswer_args extends TStructBase {
    public HeadBeen headBeen;
    public short aid;
    public String answer;

    public void setHeadBeen(HeadBeen headBeen) { this.headBeen = headBeen; }
    public void setAid(short aid) { this.aid = aid; }
    public void setAnswer(String answer) { this.answer = answer; }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        case 1: headBeen = struct(p, f, HeadBeen.class); break;
        // aid is a short here, read with readI16 only when is() accepts an I16 field, unlike the
        // int ids carried by the other argument structs.
        case 2: if (is(p, f, TType.I16)) aid = p.readI16(); break;
        case 3: if (is(p, f, TType.STRING)) answer = p.readString(); break;
        default: super.readField(p, f);
        }
    }

    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "headBeen", headBeen);
        put(p, 2, "aid", aid);
        put(p, 3, "answer", answer);
    }
}
