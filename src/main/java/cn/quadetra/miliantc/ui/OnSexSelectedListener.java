/*
 * Receives the chosen sex as an int id; SelectSexDialog passes its button view ids.
 */
package cn.quadetra.miliantc.ui;

public interface OnSexSelectedListener {
    void onSexSelected(int whichSexId);
}
