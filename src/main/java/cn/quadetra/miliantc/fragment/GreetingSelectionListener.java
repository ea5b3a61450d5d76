/*
 * Records the chosen spinner position as the fragment's pay type.
 */
package cn.quadetra.miliantc.fragment;

import android.view.View;
import android.widget.AdapterView;

class GreetingSelectionListener implements AdapterView.OnItemSelectedListener {

    final MassFragment fragment;

    GreetingSelectionListener(MassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        fragment.log.log("position=" + position);
        // The modulo keeps the index inside giftNames; with three names, position 4 would give 1.
        int index = position % MassFragment.giftNames.length;
        fragment.payType = index;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
