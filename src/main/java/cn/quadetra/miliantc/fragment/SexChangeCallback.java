package cn.quadetra.miliantc.fragment;

/**
 * Callback that receives the chosen sex as an int.
 */
public interface SexChangeCallback {
	void onSelect(int sex);
}
