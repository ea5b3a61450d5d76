/*
 * Declares no fields or overrides; all behaviour is inherited from TStructBase.
 */
package cn.quadetra.miliantc.beens;

public class DynamicList extends TStructBase {
}
