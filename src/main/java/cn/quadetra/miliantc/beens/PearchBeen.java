/*
 * Adds no fields or overrides, so all of its read and write behaviour is inherited from
 * TStructBase.
 */
package cn.quadetra.miliantc.beens;

public class PearchBeen extends TStructBase {
}
