/*
 * No fields: reading skips every field and writing emits only a stop.
 */
package cn.quadetra.miliantc.beens;

public class Rethi extends TStructBase {
}
