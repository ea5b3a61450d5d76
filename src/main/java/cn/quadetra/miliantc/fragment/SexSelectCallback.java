/*
 * Callback interface that receives a chosen sex as an int.
 */
package cn.quadetra.miliantc.fragment;

public interface SexSelectCallback {
	void onSelect(int sex);
}
