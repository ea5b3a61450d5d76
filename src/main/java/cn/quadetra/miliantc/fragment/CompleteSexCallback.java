package cn.quadetra.miliantc.fragment;

/**
 * Callback that receives the sex picked on CompleteSexFragment (0 man, 1 woman).
 */
public interface CompleteSexCallback {
	void onSexSelected(short sex);
}
