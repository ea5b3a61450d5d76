/*
 * Holds one article record as a Thrift struct: an integer id, four required strings (title,
 * shortdesc, logourl, articleurl) and three optional share strings. Callers fill it through the
 * constructors, the chaining setters or the generic setFieldValue keyed by the _Fields enum.
 * Presence of id is tracked by a bit in a byte, while each string counts as present when it is
 * non-null. read and write look up a scheme factory by the protocol's scheme class and hand off to
 * either a field-tagged standard scheme or a positional tuple scheme. Java serialization is routed
 * through the same write and read using the compact protocol, so both paths depend on the static
 * block having registered the schemes.
 */
package cn.quadetra.miliantc.beens;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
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
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Implements Serializable through custom writeObject and readObject hooks, Comparable through a
 * field-by-field ordering, and TBase through the scheme-based read and write.
 */
public class ArticleBean implements Serializable, Cloneable, Comparable<ArticleBean>, TBase<ArticleBean, ArticleBean._Fields> {
    /**
     * Bit index 0 of __isset_bitfield records whether id has been assigned, because an int has no
     * null value to signal absence.
     */
    private static final int __ID_ISSET_ID = 0;
    /**
     * Presence flags for primitive members; only bit 0 (id) is used. The copy constructor copies
     * it and readObject resets it to 0 before reading.
     */
    private byte __isset_bitfield = 0;
    private _Fields[] optionals = new _Fields[]{_Fields.SHARETITLE, _Fields.SHAREDESC, _Fields.SHARELOGOURL};
    /**
     * Members are public, so assigning them directly bypasses the setters; for id that leaves the
     * presence bit unchanged, and the standard reader checks that bit.
     */
    public int id;
    public String title;
    public String shortdesc;
    public String logourl;
    public String articleurl;
    public String sharetitle;
    public String sharedesc;
    public String sharelogourl;
    /**
     * Each descriptor carries the name, wire type and numeric id the standard scheme writes; ids 1
     * to 8 must stay aligned with _Fields and with the cases in the standard reader's switch.
     */
    static final TStruct STRUCT_DESC = new TStruct("ArticleBean");
    static final TField ID_FIELD_DESC = new TField("id", TType.I32, (short) 1);
    static final TField TITLE_FIELD_DESC = new TField("title", TType.STRING, (short) 2);
    static final TField SHORTDESC_FIELD_DESC = new TField("shortdesc", TType.STRING, (short) 3);
    static final TField LOGOURL_FIELD_DESC = new TField("logourl", TType.STRING, (short) 4);
    static final TField ARTICLEURL_FIELD_DESC = new TField("articleurl", TType.STRING, (short) 5);
    static final TField SHARETITLE_FIELD_DESC = new TField("sharetitle", TType.STRING, (short) 6);
    static final TField SHAREDESC_FIELD_DESC = new TField("sharedesc", TType.STRING, (short) 7);
    static final TField SHARELOGOURL_FIELD_DESC = new TField("sharelogourl", TType.STRING, (short) 8);
    /**
     * Keyed by the scheme class a protocol reports; read and write call get on this map, so a
     * protocol whose scheme class is not registered here gets null back and fails with a
     * NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    /**
     * Unmodifiable per-field metadata, built in the static block and also registered with
     * FieldMetaData under this class.
     */
    public static final Map<ArticleBean._Fields, FieldMetaData> metaDataMap;
    /**
     * Leaves every string null and id at 0 with its presence bit clear, so validate fails until
     * the four required strings are assigned.
     */
    public ArticleBean() {
    }

    /**
     * Sets all required members and marks id present; the optional share fields stay null. A null
     * argument for a string simply leaves that member unset.
     */
    public ArticleBean(int id, String title, String shortdesc, String logourl, String articleurl) {
        this();
        this.id = id;
        this.setIdIsSet(true);
        this.title = title;
        this.shortdesc = shortdesc;
        this.logourl = logourl;
        this.articleurl = articleurl;
    }

    /**
     * Copies the presence byte together with the values; Strings are immutable, so sharing the
     * references still gives an independent copy. Unset strings are skipped, which leaves them
     * null as they were in other.
     */
    public ArticleBean(ArticleBean other) {
        this.__isset_bitfield = other.__isset_bitfield;
        this.id = other.id;
        if (other.isSetTitle()) {
            this.title = other.title;
        }

        if (other.isSetShortdesc()) {
            this.shortdesc = other.shortdesc;
        }

        if (other.isSetLogourl()) {
            this.logourl = other.logourl;
        }

        if (other.isSetArticleurl()) {
            this.articleurl = other.articleurl;
        }

        if (other.isSetSharetitle()) {
            this.sharetitle = other.sharetitle;
        }

        if (other.isSetSharedesc()) {
            this.sharedesc = other.sharedesc;
        }

        if (other.isSetSharelogourl()) {
            this.sharelogourl = other.sharelogourl;
        }

    }

    /**
     * Goes through the copy constructor, so the result equals this under equals but later changes
     * to either object do not affect the other.
     */
    public ArticleBean deepCopy() {
        return new ArticleBean(this);
    }

    /**
     * Returns the object to the state the no-arg constructor gives: id 0 with its bit cleared and
     * every string null.
     */
    public void clear() {
        this.setIdIsSet(false);
        this.id = 0;
        this.title = null;
        this.shortdesc = null;
        this.logourl = null;
        this.articleurl = null;
        this.sharetitle = null;
        this.sharedesc = null;
        this.sharelogourl = null;
    }

    public int getId() {
        return this.id;
    }

    /**
     * Returns this for chaining, for example new ArticleBean().setId(7).setTitle("a"); the
     * presence bit is set even when id is 0.
     */
    public ArticleBean setId(int id) {
        this.id = id;
        this.setIdIsSet(true);
        return this;
    }

    /**
     * Clears only the bit; the int keeps its value, so getId still returns the old number and the
     * standard writer still emits it.
     */
    public void unsetId() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, __ID_ISSET_ID);
    }

    /**
     * True only after setId, setIdIsSet(true), a constructor that takes id, or a read that found
     * field 1.
     */
    public boolean isSetId() {
        return EncodingUtils.testBit(this.__isset_bitfield, __ID_ISSET_ID);
    }

    /**
     * EncodingUtils.setBit sets or clears bit 0 according to value and leaves other bits alone.
     */
    public void setIdIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __ID_ISSET_ID, value);
    }

    public String getTitle() {
        return this.title;
    }

    public ArticleBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public void unsetTitle() {
        this.title = null;
    }

    /**
     * For string members presence is just non-null; there is no separate flag, and an empty string
     * counts as set.
     */
    public boolean isSetTitle() {
        return this.title != null;
    }

    /**
     * Passing true does nothing, because a string member becomes set only by assigning a non-null
     * value; the other setXxxIsSet methods for strings follow the same rule.
     */
    public void setTitleIsSet(boolean value) {
        if (!value) {
            this.title = null;
        }

    }

    public String getShortdesc() {
        return this.shortdesc;
    }

    public ArticleBean setShortdesc(String shortdesc) {
        this.shortdesc = shortdesc;
        return this;
    }

    public void unsetShortdesc() {
        this.shortdesc = null;
    }

    public boolean isSetShortdesc() {
        return this.shortdesc != null;
    }

    public void setShortdescIsSet(boolean value) {
        if (!value) {
            this.shortdesc = null;
        }

    }

    public String getLogourl() {
        return this.logourl;
    }

    public ArticleBean setLogourl(String logourl) {
        this.logourl = logourl;
        return this;
    }

    public void unsetLogourl() {
        this.logourl = null;
    }

    public boolean isSetLogourl() {
        return this.logourl != null;
    }

    public void setLogourlIsSet(boolean value) {
        if (!value) {
            this.logourl = null;
        }

    }

    public String getArticleurl() {
        return this.articleurl;
    }

    public ArticleBean setArticleurl(String articleurl) {
        this.articleurl = articleurl;
        return this;
    }

    public void unsetArticleurl() {
        this.articleurl = null;
    }

    public boolean isSetArticleurl() {
        return this.articleurl != null;
    }

    public void setArticleurlIsSet(boolean value) {
        if (!value) {
            this.articleurl = null;
        }

    }

    public String getSharetitle() {
        return this.sharetitle;
    }

    public ArticleBean setSharetitle(String sharetitle) {
        this.sharetitle = sharetitle;
        return this;
    }

    public void unsetSharetitle() {
        this.sharetitle = null;
    }

    public boolean isSetSharetitle() {
        return this.sharetitle != null;
    }

    public void setSharetitleIsSet(boolean value) {
        if (!value) {
            this.sharetitle = null;
        }

    }

    public String getSharedesc() {
        return this.sharedesc;
    }

    public ArticleBean setSharedesc(String sharedesc) {
        this.sharedesc = sharedesc;
        return this;
    }

    public void unsetSharedesc() {
        this.sharedesc = null;
    }

    public boolean isSetSharedesc() {
        return this.sharedesc != null;
    }

    public void setSharedescIsSet(boolean value) {
        if (!value) {
            this.sharedesc = null;
        }

    }

    public String getSharelogourl() {
        return this.sharelogourl;
    }

    public ArticleBean setSharelogourl(String sharelogourl) {
        this.sharelogourl = sharelogourl;
        return this;
    }

    public void unsetSharelogourl() {
        this.sharelogourl = null;
    }

    public boolean isSetSharelogourl() {
        return this.sharelogourl != null;
    }

    public void setSharelogourlIsSet(boolean value) {
        if (!value) {
            this.sharelogourl = null;
        }

    }

    /**
     * A null value routes to the matching unset; any other value is cast, so a value of the wrong
     * type throws ClassCastException, and ID requires an Integer, which is unboxed. The switch has
     * no default, and a null field throws NullPointerException when the switch reads it.
     */
    public void setFieldValue(ArticleBean._Fields field, Object value) {
        switch(field) {
            case ID:
                if (value == null) {
                    this.unsetId();
                } else {
                    this.setId((Integer)value);
                }
                break;
            case TITLE:
                if (value == null) {
                    this.unsetTitle();
                } else {
                    this.setTitle((String)value);
                }
                break;
            case SHORTDESC:
                if (value == null) {
                    this.unsetShortdesc();
                } else {
                    this.setShortdesc((String)value);
                }
                break;
            case LOGOURL:
                if (value == null) {
                    this.unsetLogourl();
                } else {
                    this.setLogourl((String)value);
                }
                break;
            case ARTICLEURL:
                if (value == null) {
                    this.unsetArticleurl();
                } else {
                    this.setArticleurl((String)value);
                }
                break;
            case SHARETITLE:
                if (value == null) {
                    this.unsetSharetitle();
                } else {
                    this.setSharetitle((String)value);
                }
                break;
            case SHAREDESC:
                if (value == null) {
                    this.unsetSharedesc();
                } else {
                    this.setSharedesc((String)value);
                }
                break;
            case SHARELOGOURL:
                if (value == null) {
                    this.unsetSharelogourl();
                } else {
                    this.setSharelogourl((String)value);
                }
        }

    }

    /**
     * Returns id boxed as an Integer even when its presence bit is clear, for example 0 after
     * clear. The default branch throws if a constant is added without a matching case here.
     */
    public Object getFieldValue(ArticleBean._Fields field) {
        switch(field) {
            case ID:
                return this.getId();
            case TITLE:
                return this.getTitle();
            case SHORTDESC:
                return this.getShortdesc();
            case LOGOURL:
                return this.getLogourl();
            case ARTICLEURL:
                return this.getArticleurl();
            case SHARETITLE:
                return this.getSharetitle();
            case SHAREDESC:
                return this.getSharedesc();
            case SHARELOGOURL:
                return this.getSharelogourl();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * A null field is rejected with IllegalArgumentException before the switch; each case defers
     * to the per-field isSet method.
     */
    public boolean isSet(ArticleBean._Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
                case ID:
                    return this.isSetId();
                case TITLE:
                    return this.isSetTitle();
                case SHORTDESC:
                    return this.isSetShortdesc();
                case LOGOURL:
                    return this.isSetLogourl();
                case ARTICLEURL:
                    return this.isSetArticleurl();
                case SHARETITLE:
                    return this.isSetSharetitle();
                case SHAREDESC:
                    return this.isSetSharedesc();
                case SHARELOGOURL:
                    return this.isSetSharelogourl();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    /**
     * The Object overload forwards to the typed equals only for ArticleBean instances; null and
     * other types give false.
     */
    public boolean equals(Object that) {
        return that != null && that instanceof ArticleBean ? this.equals((ArticleBean)that) : false;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * For each string both sides must be absent, or both present and equal by String.equals. id is
     * compared on value alone, because its two presence flags below are fixed to true and the
     * presence bit is never consulted.
     */
    public boolean equals(ArticleBean that) {
        if (that == null) {
            return false;
        } else {
            // With both flags true the presence test always passes, so two objects with the same
            // id value match even when only one has the id bit set.
            boolean this_present_id = true;
            boolean that_present_id = true;
            if (this_present_id || that_present_id) {
                if (!this_present_id || !that_present_id) {
                    return false;
                }

                if (this.id != that.id) {
                    return false;
                }
            }

            boolean this_present_title = this.isSetTitle();
            boolean that_present_title = that.isSetTitle();
            // Trace: title null on one side and "a" on the other returns false; null on both sides
            // skips to shortdesc; "a" on both continues.
            if (this_present_title || that_present_title) {
                if (!this_present_title || !that_present_title) {
                    return false;
                }

                if (!this.title.equals(that.title)) {
                    return false;
                }
            }

            boolean this_present_shortdesc = this.isSetShortdesc();
            boolean that_present_shortdesc = that.isSetShortdesc();
            if (this_present_shortdesc || that_present_shortdesc) {
                if (!this_present_shortdesc || !that_present_shortdesc) {
                    return false;
                }

                if (!this.shortdesc.equals(that.shortdesc)) {
                    return false;
                }
            }

            boolean this_present_logourl = this.isSetLogourl();
            boolean that_present_logourl = that.isSetLogourl();
            if (this_present_logourl || that_present_logourl) {
                if (!this_present_logourl || !that_present_logourl) {
                    return false;
                }

                if (!this.logourl.equals(that.logourl)) {
                    return false;
                }
            }

            boolean this_present_articleurl = this.isSetArticleurl();
            boolean that_present_articleurl = that.isSetArticleurl();
            if (this_present_articleurl || that_present_articleurl) {
                if (!this_present_articleurl || !that_present_articleurl) {
                    return false;
                }

                if (!this.articleurl.equals(that.articleurl)) {
                    return false;
                }
            }

            boolean this_present_sharetitle = this.isSetSharetitle();
            boolean that_present_sharetitle = that.isSetSharetitle();
            if (this_present_sharetitle || that_present_sharetitle) {
                if (!this_present_sharetitle || !that_present_sharetitle) {
                    return false;
                }

                if (!this.sharetitle.equals(that.sharetitle)) {
                    return false;
                }
            }

            boolean this_present_sharedesc = this.isSetSharedesc();
            boolean that_present_sharedesc = that.isSetSharedesc();
            if (this_present_sharedesc || that_present_sharedesc) {
                if (!this_present_sharedesc || !that_present_sharedesc) {
                    return false;
                }

                if (!this.sharedesc.equals(that.sharedesc)) {
                    return false;
                }
            }

            boolean this_present_sharelogourl = this.isSetSharelogourl();
            boolean that_present_sharelogourl = that.isSetSharelogourl();
            if (this_present_sharelogourl || that_present_sharelogourl) {
                if (!this_present_sharelogourl || !that_present_sharelogourl) {
                    return false;
                }

                if (!this.sharelogourl.equals(that.sharelogourl)) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Orders objects of different classes by class name first; for the same class it walks the
     * fields in id order and, at each field, sorts unset before set and then compares the values,
     * returning at the first difference. Example: this has title "a", other has no title, so true
     * compared with false gives a positive result and this sorts after other.
     */
    public int compareTo(ArticleBean other) {
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            // Boolean.compareTo puts false before true, so an object without the id bit set sorts
            // before one that has it, whatever the values.
            lastComparison = Boolean.valueOf(this.isSetId()).compareTo(other.isSetId());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetId()) {
                    // Reached only when both sides are set, because the line before has already
                    // returned if their presence differs.
                    lastComparison = TBaseHelper.compareTo(this.id, other.id);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetTitle()).compareTo(other.isSetTitle());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetTitle()) {
                        lastComparison = TBaseHelper.compareTo(this.title, other.title);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    lastComparison = Boolean.valueOf(this.isSetShortdesc()).compareTo(other.isSetShortdesc());
                    if (lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if (this.isSetShortdesc()) {
                            lastComparison = TBaseHelper.compareTo(this.shortdesc, other.shortdesc);
                            if (lastComparison != 0) {
                                return lastComparison;
                            }
                        }

                        lastComparison = Boolean.valueOf(this.isSetLogourl()).compareTo(other.isSetLogourl());
                        if (lastComparison != 0) {
                            return lastComparison;
                        } else {
                            if (this.isSetLogourl()) {
                                lastComparison = TBaseHelper.compareTo(this.logourl, other.logourl);
                                if (lastComparison != 0) {
                                    return lastComparison;
                                }
                            }

                            lastComparison = Boolean.valueOf(this.isSetArticleurl()).compareTo(other.isSetArticleurl());
                            if (lastComparison != 0) {
                                return lastComparison;
                            } else {
                                if (this.isSetArticleurl()) {
                                    lastComparison = TBaseHelper.compareTo(this.articleurl, other.articleurl);
                                    if (lastComparison != 0) {
                                        return lastComparison;
                                    }
                                }

                                lastComparison = Boolean.valueOf(this.isSetSharetitle()).compareTo(other.isSetSharetitle());
                                if (lastComparison != 0) {
                                    return lastComparison;
                                } else {
                                    if (this.isSetSharetitle()) {
                                        lastComparison = TBaseHelper.compareTo(this.sharetitle, other.sharetitle);
                                        if (lastComparison != 0) {
                                            return lastComparison;
                                        }
                                    }

                                    lastComparison = Boolean.valueOf(this.isSetSharedesc()).compareTo(other.isSetSharedesc());
                                    if (lastComparison != 0) {
                                        return lastComparison;
                                    } else {
                                        if (this.isSetSharedesc()) {
                                            lastComparison = TBaseHelper.compareTo(this.sharedesc, other.sharedesc);
                                            if (lastComparison != 0) {
                                                return lastComparison;
                                            }
                                        }

                                        lastComparison = Boolean.valueOf(this.isSetSharelogourl()).compareTo(other.isSetSharelogourl());
                                        if (lastComparison != 0) {
                                            return lastComparison;
                                        } else {
                                            if (this.isSetSharelogourl()) {
                                                lastComparison = TBaseHelper.compareTo(this.sharelogourl, other.sharelogourl);
                                                if (lastComparison != 0) {
                                                    return lastComparison;
                                                }
                                            }

                                            // All eight fields agree in presence and value, which
                                            // matches the cases where equals returns true, apart
                                            // from id presence, which equals does not check.
                                            return 0;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps a numeric field id to its enum constant and returns null for an unknown id.
     */
    public ArticleBean._Fields fieldForId(int fieldId) {
        return ArticleBean._Fields.findByThriftId(fieldId);
    }

    /**
     * Picks the scheme by the protocol's scheme class: the tuple scheme for a TTupleProtocol, the
     * standard scheme otherwise. The standard reader checks id and calls validate at the end,
     * while the tuple reader checks neither.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * The standard writer calls validate before writing anything, so a missing required string
     * fails with nothing written; the tuple writer does not call validate.
     */
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Required members are always printed, with "null" for absent strings, while optional ones
     * appear only when set. The first flag is false from the id entry onward, so every later entry
     * gets a separator, for example ArticleBean(id:3, title:t, shortdesc:null, logourl:l,
     * articleurl:a).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("ArticleBean(");
        boolean first = true;
        sb.append("id:");
        sb.append(this.id);
        first = false;
        if (!first) {
            sb.append(", ");
        }

        sb.append("title:");
        if (this.title == null) {
            sb.append("null");
        } else {
            sb.append(this.title);
        }

        first = false;
        if (!first) {
            sb.append(", ");
        }

        sb.append("shortdesc:");
        if (this.shortdesc == null) {
            sb.append("null");
        } else {
            sb.append(this.shortdesc);
        }

        first = false;
        if (!first) {
            sb.append(", ");
        }

        sb.append("logourl:");
        if (this.logourl == null) {
            sb.append("null");
        } else {
            sb.append(this.logourl);
        }

        first = false;
        if (!first) {
            sb.append(", ");
        }

        sb.append("articleurl:");
        if (this.articleurl == null) {
            sb.append("null");
        } else {
            sb.append(this.articleurl);
        }

        first = false;
        // Each optional entry is added only when its string is non-null, so a record with no share
        // fields ends right after articleurl.
        if (this.isSetSharetitle()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("sharetitle:");
            if (this.sharetitle == null) {
                sb.append("null");
            } else {
                sb.append(this.sharetitle);
            }

            first = false;
        }

        if (this.isSetSharedesc()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("sharedesc:");
            if (this.sharedesc == null) {
                sb.append("null");
            } else {
                sb.append(this.sharedesc);
            }

            first = false;
        }

        if (this.isSetSharelogourl()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("sharelogourl:");
            if (this.sharelogourl == null) {
                sb.append("null");
            } else {
                sb.append(this.sharelogourl);
            }

            first = false;
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks only the four required strings, in field order, and throws on the first missing one;
     * if title and logourl are both null the message names title. The standard reader checks id
     * presence separately.
     */
    public void validate() throws TProtocolException {
        if (this.title == null) {
            throw new TProtocolException("Required field 'title' was not present! Struct: " + this.toString());
        } else if (this.shortdesc == null) {
            throw new TProtocolException("Required field 'shortdesc' was not present! Struct: " + this.toString());
        } else if (this.logourl == null) {
            throw new TProtocolException("Required field 'logourl' was not present! Struct: " + this.toString());
        } else if (this.articleurl == null) {
            throw new TProtocolException("Required field 'articleurl' was not present! Struct: " + this.toString());
        }
    }

    /**
     * Replaces default Java serialization with compact-protocol bytes written into the object
     * stream; the compact protocol selects the standard scheme, so validate runs and an object
     * missing a required string cannot be serialized. TException is wrapped so the method keeps
     * the IOException signature.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Mirrors writeObject. Deserialization does not run the constructors, so the presence byte is
     * set to 0 before the standard scheme reads and sets the bits again.
     */
    private void readObject(ObjectInputStream in) throws IOException {
        try {
            this.__isset_bitfield = 0;
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    static {
        // Both keys are library scheme classes: TupleScheme is the one a TTupleProtocol reports,
        // StandardScheme the one other protocols report.
        schemes.put(StandardScheme.class, new ArticleBean.ArticleBeanStandardSchemeFactory());
        schemes.put(TupleScheme.class, new ArticleBean.ArticleBeanTupleSchemeFactory());
        // The value types match the wire types in the field descriptors above.
        Map<ArticleBean._Fields, FieldMetaData> tmpMap = new EnumMap(ArticleBean._Fields.class);
        // ID through ARTICLEURL are marked REQUIRED and the three share fields OPTIONAL, matching
        // validate, the id check in the standard reader and the three-bit mask in the tuple
        // scheme.
        tmpMap.put(ArticleBean._Fields.ID, new FieldMetaData("id", TFieldRequirementType.REQUIRED, new FieldValueMetaData(TType.I32)));
        tmpMap.put(ArticleBean._Fields.TITLE, new FieldMetaData("title", TFieldRequirementType.REQUIRED, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(ArticleBean._Fields.SHORTDESC, new FieldMetaData("shortdesc", TFieldRequirementType.REQUIRED, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(ArticleBean._Fields.LOGOURL, new FieldMetaData("logourl", TFieldRequirementType.REQUIRED, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(ArticleBean._Fields.ARTICLEURL, new FieldMetaData("articleurl", TFieldRequirementType.REQUIRED, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(ArticleBean._Fields.SHARETITLE, new FieldMetaData("sharetitle", TFieldRequirementType.OPTIONAL, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(ArticleBean._Fields.SHAREDESC, new FieldMetaData("sharedesc", TFieldRequirementType.OPTIONAL, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(ArticleBean._Fields.SHARELOGOURL, new FieldMetaData("sharelogourl", TFieldRequirementType.OPTIONAL, new FieldValueMetaData(TType.STRING)));
        // Wraps the EnumMap read-only before publishing it, then registers it with the library's
        // metadata registry under ArticleBean.class.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(ArticleBean.class, metaDataMap);
    }

    /**
     * Writes no field headers: required members go out by position in a fixed order, then a
     * three-bit presence mask, then only the optional strings that are set. Reader and writer must
     * agree on this order exactly, since nothing on the wire marks which value is which.
     */
    static class ArticleBeanTupleScheme extends TupleScheme<ArticleBean> {
        public void write(TProtocol prot, ArticleBean struct) throws TException {
            // The cast holds because this scheme is picked only for protocols that report
            // TupleScheme.
            TTupleProtocol oprot = (TTupleProtocol)prot;
            // id is written whether or not its presence bit is set.
            oprot.writeI32(struct.id);
            oprot.writeString(struct.title);
            oprot.writeString(struct.shortdesc);
            oprot.writeString(struct.logourl);
            oprot.writeString(struct.articleurl);
            // Bit 0 is sharetitle, bit 1 sharedesc, bit 2 sharelogourl; if only sharedesc is set
            // the mask is {1} and exactly one string follows it.
            BitSet optionals = new BitSet();
            if (struct.isSetSharetitle()) {
                optionals.set(0);
            }

            if (struct.isSetSharedesc()) {
                optionals.set(1);
            }

            if (struct.isSetSharelogourl()) {
                optionals.set(2);
            }

            // The width 3 must equal the width passed to readBitSet in read.
            oprot.writeBitSet(optionals, 3);
            if (struct.isSetSharetitle()) {
                oprot.writeString(struct.sharetitle);
            }

            if (struct.isSetSharedesc()) {
                oprot.writeString(struct.sharedesc);
            }

            if (struct.isSetSharelogourl()) {
                oprot.writeString(struct.sharelogourl);
            }

        }

        /**
         * Reads the required values by position with no validation and marks each as set; a stream
         * written in a different order would put values into the wrong members.
         */
        public void read(TProtocol prot, ArticleBean struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            struct.id = iprot.readI32();
            struct.setIdIsSet(true);
            struct.title = iprot.readString();
            // For strings this call does nothing; presence comes from the non-null value just
            // read.
            struct.setTitleIsSet(true);
            struct.shortdesc = iprot.readString();
            struct.setShortdescIsSet(true);
            struct.logourl = iprot.readString();
            struct.setLogourlIsSet(true);
            struct.articleurl = iprot.readString();
            struct.setArticleurlIsSet(true);
            // Only the optional strings whose bits are present are read, in the same bit order the
            // writer used.
            BitSet incoming = iprot.readBitSet(3);
            if (incoming.get(0)) {
                struct.sharetitle = iprot.readString();
                struct.setSharetitleIsSet(true);
            }

            if (incoming.get(1)) {
                struct.sharedesc = iprot.readString();
                struct.setSharedescIsSet(true);
            }

            if (incoming.get(2)) {
                struct.sharelogourl = iprot.readString();
                struct.setSharelogourlIsSet(true);
            }

        }
    }

    static class ArticleBeanTupleSchemeFactory implements SchemeFactory {
        public ArticleBean.ArticleBeanTupleScheme getScheme() {
            return new ArticleBean.ArticleBeanTupleScheme();
        }
    }

    static class ArticleBeanStandardScheme extends StandardScheme<ArticleBean> {
        /**
         * Loops over tagged fields until STOP, so fields may arrive in any order; unknown ids are
         * skipped, so data with extra field ids still decodes. Members are not reset first, so a
         * member missing from the stream keeps whatever value the object already held.
         */
        public void read(TProtocol iprot, ArticleBean struct) throws TException {
            iprot.readStructBegin();

            while(true) {
                // Each iteration reads one field header with its type and numeric id, which the
                // switch below uses to pick a member.
                TField schemeField = iprot.readFieldBegin();
                // STOP is the marker that ends the struct's field list.
                if (schemeField.type == TType.STOP) {
                    iprot.readStructEnd();
                    // id is checked here because validate looks only at the string members; the
                    // check uses the presence bit, which only a type-matching field 1 sets during
                    // the read.
                    if (!struct.isSetId()) {
                        throw new TProtocolException("Required field 'id' was not found in serialized data! Struct: " + this.toString());
                    }

                    // Runs after the whole struct is consumed, so a missing required string is
                    // reported only once the stream is fully read.
                    struct.validate();
                    return;
                }

                switch(schemeField.id) {
                    case 1:
                        // A field whose id matches but whose type does not is skipped, and the
                        // member is left unchanged.
                        if (schemeField.type == TType.I32) {
                            struct.id = iprot.readI32();
                            struct.setIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == TType.STRING) {
                            struct.title = iprot.readString();
                            struct.setTitleIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        if (schemeField.type == TType.STRING) {
                            struct.shortdesc = iprot.readString();
                            struct.setShortdescIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4:
                        if (schemeField.type == TType.STRING) {
                            struct.logourl = iprot.readString();
                            struct.setLogourlIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5:
                        if (schemeField.type == TType.STRING) {
                            struct.articleurl = iprot.readString();
                            struct.setArticleurlIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6:
                        if (schemeField.type == TType.STRING) {
                            struct.sharetitle = iprot.readString();
                            struct.setSharetitleIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7:
                        if (schemeField.type == TType.STRING) {
                            struct.sharedesc = iprot.readString();
                            struct.setSharedescIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 8:
                        if (schemeField.type == TType.STRING) {
                            struct.sharelogourl = iprot.readString();
                            struct.setSharelogourlIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // An unknown id has its value consumed by its wire type so the next field
                    // header is read from the right position.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                // Closes every field, whether it was read into a member or skipped.
                iprot.readFieldEnd();
            }
        }

        /**
         * Validates first, then writes id unconditionally, then each required string that is
         * non-null, then each optional string only when it is non-null; for the share fields the
         * two conditions test the same thing.
         */
        public void write(TProtocol oprot, ArticleBean struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(ArticleBean.STRUCT_DESC);
            // id uses its descriptor even when its presence bit is clear, so an unset id is
            // written as its current value.
            oprot.writeFieldBegin(ArticleBean.ID_FIELD_DESC);
            oprot.writeI32(struct.id);
            oprot.writeFieldEnd();
            if (struct.title != null) {
                oprot.writeFieldBegin(ArticleBean.TITLE_FIELD_DESC);
                oprot.writeString(struct.title);
                oprot.writeFieldEnd();
            }

            if (struct.shortdesc != null) {
                oprot.writeFieldBegin(ArticleBean.SHORTDESC_FIELD_DESC);
                oprot.writeString(struct.shortdesc);
                oprot.writeFieldEnd();
            }

            if (struct.logourl != null) {
                oprot.writeFieldBegin(ArticleBean.LOGOURL_FIELD_DESC);
                oprot.writeString(struct.logourl);
                oprot.writeFieldEnd();
            }

            if (struct.articleurl != null) {
                oprot.writeFieldBegin(ArticleBean.ARTICLEURL_FIELD_DESC);
                oprot.writeString(struct.articleurl);
                oprot.writeFieldEnd();
            }

            if (struct.sharetitle != null && struct.isSetSharetitle()) {
                oprot.writeFieldBegin(ArticleBean.SHARETITLE_FIELD_DESC);
                oprot.writeString(struct.sharetitle);
                oprot.writeFieldEnd();
            }

            if (struct.sharedesc != null && struct.isSetSharedesc()) {
                oprot.writeFieldBegin(ArticleBean.SHAREDESC_FIELD_DESC);
                oprot.writeString(struct.sharedesc);
                oprot.writeFieldEnd();
            }

            if (struct.sharelogourl != null && struct.isSetSharelogourl()) {
                oprot.writeFieldBegin(ArticleBean.SHARELOGOURL_FIELD_DESC);
                oprot.writeString(struct.sharelogourl);
                oprot.writeFieldEnd();
            }

            // The STOP marker ends the field list and is what ends the reader's loop.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    static class ArticleBeanStandardSchemeFactory implements SchemeFactory {
        /**
         * Returns a new scheme object on each call; the scheme holds no state of its own.
         */
        public ArticleBean.ArticleBeanStandardScheme getScheme() {
            return new ArticleBean.ArticleBeanStandardScheme();
        }
    }

    /**
     * Each constant pairs a Thrift field id with its name; the constants serve as keys for
     * metaDataMap and as the selector for setFieldValue, getFieldValue and isSet.
     */
    public static enum _Fields implements TFieldIdEnum {
        ID((short)1, "id"),
        TITLE((short)2, "title"),
        SHORTDESC((short)3, "shortdesc"),
        LOGOURL((short)4, "logourl"),
        ARTICLEURL((short)5, "articleurl"),
        SHARETITLE((short)6, "sharetitle"),
        SHAREDESC((short)7, "sharedesc"),
        SHARELOGOURL((short)8, "sharelogourl");

        /**
         * Filled in the enum's static block, which runs after all constants have been constructed.
         */
        private static final Map<String, ArticleBean._Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        /**
         * The cases must match the ids passed to the constructors; any other id, for example 0 or
         * 9, gives null.
         */
        public static ArticleBean._Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return ID;
                case 2:
                    return TITLE;
                case 3:
                    return SHORTDESC;
                case 4:
                    return LOGOURL;
                case 5:
                    return ARTICLEURL;
                case 6:
                    return SHARETITLE;
                case 7:
                    return SHAREDESC;
                case 8:
                    return SHARELOGOURL;
                default:
                    return null;
            }
        }

        /**
         * Example: findByThriftIdOrThrow(9) throws IllegalArgumentException with "Field 9 doesn't
         * exist!", while 2 returns TITLE.
         */
        public static ArticleBean._Fields findByThriftIdOrThrow(int fieldId) {
            ArticleBean._Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        /**
         * Exact, case-sensitive lookup on the field name; "Title" returns null and "title" returns
         * TITLE.
         */
        public static ArticleBean._Fields findByName(String name) {
            return byName.get(name);
        }

        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }

        static {
            // Builds the name index once, when the enum class initializes; names are unique, so no
            // entry overwrites another.
            for (ArticleBean._Fields field : EnumSet.allOf(ArticleBean._Fields.class)) {
                byName.put(field.getFieldName(), field);
            }

        }
    }
}
