/*
 * Turns a tapped row of the greeting list into an id and text for the fragment's callback, then
 * closes the fragment's dialog.
 */
package cn.quadetra.miliantc.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;
import java.util.Map;

class GreetingItemClickListener implements AdapterView.OnItemClickListener {

    final MassGreetingFragment fragment;
    final List<Map<String, String>> list;

    GreetingItemClickListener(MassGreetingFragment fragment, List<Map<String, String>> list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null list, or a position past its end, skips the callback but still reaches dismiss
        // below.
        if (list != null && position < list.size()) {
            Map<String, String> map = list.get(position);
            int key = 0;
            // A key that is not all digits keeps id 0.
            if (TextUtils.isDigitsOnly(map.get("key"))) {
                key = Integer.valueOf(map.get("key"));
            }
            String value = map.get("value");

            if (fragment.callback != null) {
                fragment.callback.onGreetingSelected(key, value);
            }
        }
        fragment.dismiss();
    }
}
