/*
 * Dialog fragment with a male button and a female button. A click on either reports that button's
 * view id to the listener, if one is set, and then closes the dialog. The view is built in
 * onCreateView, which also sets the dialog window's title.
 */
package cn.quadetra.miliantc.ui;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.log.Logger;

public class SelectSexDialog extends DialogFragment implements View.OnClickListener {
    private final Logger logger = Logger.getLogger(SelectSexDialog.class);
    private Button maleButton;
    private Button femaleButton;
    /**
     * Optional: with no listener, a click still closes the dialog but reports nothing.
     */
    public OnSexSelectedListener sexListener;

    private void initViews(View view) {
        maleButton = (Button) view.findViewById(R.id.dialog_select_sex_male);
        maleButton.setOnClickListener(this);
        femaleButton = (Button) view.findViewById(R.id.dialog_select_sex_female);
        femaleButton.setOnClickListener(this);
    }

    public void setSexListener(OnSexSelectedListener callback){
        this.sexListener = callback;

    }

    @Override
    public void onClick(View v) {
        if(v == maleButton){
            if(sexListener != null){
                // The value reported is the button's layout id, so a receiver compares it with
                // these R.id values rather than with a separate sex code.
                sexListener.onSexSelected(R.id.dialog_select_sex_male);
            }
        }else if(v == femaleButton){
            if(sexListener != null){
                sexListener.onSexSelected(R.id.dialog_select_sex_female);
            }
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_select_sex, container,false);
        getDialog().setTitle("选择性别");
        initViews(v);
        return v;
    }


}
