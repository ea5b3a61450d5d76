/*
 * Thrift request carrying a HeadBeen header at field 1 and eight i16 filter values at fields 2 to
 * 9: page, min and max of age and of stature, province, city and income. Callers fill it through
 * the setters, and writeFields emits all nine ids in order.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

public class GearchBeen extends TStructBase {
    public HeadBeen headBeen;
    /**
     * Every value is a short, so setters need a cast from int, as in setPage((short) 1); an int
     * outside -32768..32767 wraps when cast.
     */
    public short page;
    public short agemin;
    public short agemax;
    public short staturemin;
    public short staturemax;
    public short province;
    public short city;
    public short income;

    /**
     * A field never set keeps Java's default of 0 and is still passed to put.
     */
    public void setHeadBeen(HeadBeen headBeen) { this.headBeen = headBeen; }
    public void setPage(short page) { this.page = page; }
    public void setAgemin(short agemin) { this.agemin = agemin; }
    public void setAgemax(short agemax) { this.agemax = agemax; }
    public void setStaturemin(short staturemin) { this.staturemin = staturemin; }
    public void setStaturemax(short staturemax) { this.staturemax = staturemax; }
    public void setProvince(short province) { this.province = province; }
    public void setCity(short city) { this.city = city; }
    public void setIncome(short income) { this.income = income; }

    protected void readField(TProtocol p, TField f) throws TException {
        switch (f.id) {
        // The header arrives as a nested struct; ids 2 to 9 are read only when is() accepts an
        // i16, and other ids go to TStructBase.
        case 1: headBeen = struct(p, f, HeadBeen.class); break;
        case 2: if (is(p, f, TType.I16)) page = p.readI16(); break;
        case 3: if (is(p, f, TType.I16)) agemin = p.readI16(); break;
        case 4: if (is(p, f, TType.I16)) agemax = p.readI16(); break;
        case 5: if (is(p, f, TType.I16)) staturemin = p.readI16(); break;
        case 6: if (is(p, f, TType.I16)) staturemax = p.readI16(); break;
        case 7: if (is(p, f, TType.I16)) province = p.readI16(); break;
        case 8: if (is(p, f, TType.I16)) city = p.readI16(); break;
        case 9: if (is(p, f, TType.I16)) income = p.readI16(); break;
        default: super.readField(p, f);
        }
    }

    protected void writeFields(TProtocol p) throws TException {
        put(p, 1, "headBeen", headBeen);
        put(p, 2, "page", page);
        put(p, 3, "agemin", agemin);
        put(p, 4, "agemax", agemax);
        put(p, 5, "staturemin", staturemin);
        put(p, 6, "staturemax", staturemax);
        put(p, 7, "province", province);
        put(p, 8, "city", city);
        put(p, 9, "income", income);
    }
}
