/*
 * Callback that receives the resource id of the chosen more-popup button.
 */
package cn.quadetra.miliantc.ui;

public interface MoreMenuListener {

	abstract public  void onMenuItemSelected(int id);
}
