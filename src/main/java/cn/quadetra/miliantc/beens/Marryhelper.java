/*
 * Struct with four strings, introduce, require, declaration and question, at ids 1 to 4. Each has
 * both a getter and a setter. readField reads a string only when is(...) accepts STRING, otherwise
 * the field keeps its old value. writeFields emits all four in id order, matching the read ids.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public class Marryhelper extends TStructBase {
    public String introduce;
    public String require;
    public String declaration;
    public String question;

    /**
     * The getters return the stored references and the setters replace them, with no checks or
     * defaults.
     */
    public String getIntroduce() { return introduce; }
    public void setIntroduce(String introduce) { this.introduce = introduce; }
    public String getRequire() { return require; }
    public void setRequire(String require) { this.require = require; }
    public String getDeclaration() { return declaration; }
    public void setDeclaration(String declaration) { this.declaration = declaration; }
    public String getQuestion() { return question; }
    public void setQuestion(String question) { this.question = question; }

    /**
     * A header with id 2 and type STRING fills require. An id 5 header goes to super.readField.
     */
    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        case 1: if (is(p, f, TType.STRING)) introduce = p.readString(); break;
        case 2: if (is(p, f, TType.STRING)) require = p.readString(); break;
        case 3: if (is(p, f, TType.STRING)) declaration = p.readString(); break;
        case 4: if (is(p, f, TType.STRING)) question = p.readString(); break;
        default: super.readField(p, f);
        }
    }

    /**
     * Each null field is still passed to put, and what happens with it is left to TStructBase.
     */
    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "introduce", introduce);
        put(p, 2, "require", require);
        put(p, 3, "declaration", declaration);
        put(p, 4, "question", question);
    }
}
