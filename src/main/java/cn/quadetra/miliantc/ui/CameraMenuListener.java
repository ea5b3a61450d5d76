/*
 * Callback that receives the resource id of the chosen camera-popup button.
 */
package cn.quadetra.miliantc.ui;

public interface CameraMenuListener {

	abstract public  void onMenuItemSelected(int id);
}
