/*
 * Lets the user pick one of two parking types with radio buttons, plus OK and cancel actions. The
 * constructor takes the parking type and the previously selected value. A change of selection is
 * reported at once to the ParkingTypeListener, while OK and cancel clicks go to separate
 * listeners. Neither the back key nor an outside touch closes it.
 */
package com.talnobex.evcharge.ue.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.util.ViewUtils;

/**
 * 停车信息选择对话框
 */
public class ParkingInfoDialog extends Dialog {

    private View contentView;
    private TextView cancelButton;
    private TextView okButton;
    private RadioGroup typeGroup;
    private RadioButton firstRadio;
    private RadioButton secondRadio;
    //停车类型
    private int parkingType;
    //已选车位类型
    private int selectedType;

    private ParkingTypeListener listener;

    public ParkingInfoDialog(Context context,int type,int position) {
        super(context);
        parkingType = type;
        // position is kept as the previously selected type.
        selectedType = position;
        initView();
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public interface ParkingTypeListener{
        void onTypeSelected(View view,int type);
    }

    public void setListener(ParkingTypeListener listener){
        this.listener = listener;
    }

    public void setOkClickListener(View.OnClickListener listener) {
        ViewUtils.setClickListener(okButton, listener);
    }

    private void initView(){
        LayoutInflater factory = LayoutInflater.from(getContext());
        contentView = factory.inflate(R.layout.dialog_add_parking_info, null);
        cancelButton = (TextView) contentView.findViewById(R.id.btn_cancel);
        okButton = (TextView) contentView.findViewById(R.id.btn_ok);
        typeGroup = (RadioGroup) contentView.findViewById(R.id.dialog_rg);
        firstRadio = (RadioButton) contentView.findViewById(R.id.rb1);
        secondRadio = (RadioButton) contentView.findViewById(R.id.rb2);
        // rb1 is pre-checked only when both values are 1. This runs before the change listener is
        // attached below, so it reports no selection.
        if (selectedType == 1 && parkingType == 1){
            firstRadio.setChecked(true);
        }
        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The mapping is reversed from the button order: rb1 reports 2 and rb2 reports 1.
                // The listener receives the dialog's root view, not the radio group.
                switch (i) {
                    case R.id.rb1:
                        if (listener != null){
                            listener.onTypeSelected(contentView,2);
                        }
                        break;
                    case R.id.rb2:
                        if (listener != null){
                            listener.onTypeSelected(contentView,1);
                        }
                        break;
                }
            }
        });
        super.setContentView(contentView);
    }

    public void setCancelClickListener(View.OnClickListener listener) {
        ViewUtils.setClickListener(cancelButton, listener);
    }

    /**
     * The confirm and type names forward to setOkClickListener and setListener.
     */
    public void setConfirmClickListener(View.OnClickListener listener) { setOkClickListener(listener); }
    public void setTypeListener(ParkingTypeListener listener) { setListener(listener); }
}
