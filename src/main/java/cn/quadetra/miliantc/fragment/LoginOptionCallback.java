package cn.quadetra.miliantc.fragment;

/**
 * Callback that receives the view id of the login option picked (the QQ or the account layout).
 */
public interface LoginOptionCallback {
	void onSelect(int optionId);
}
