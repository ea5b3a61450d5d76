/*
 * Callback with one no-argument method, onDone, that returns nothing.
 */
package cn.quadetra.miliantc.fragment;

public interface DoneCallback {

    public void onDone();

}
