/*
 * Lets the user pick one pile gun from a list, in a dialog built from a caller-supplied layout.
 * The constructor inflates the layout, binds the optional OK and cancel handlers and fills a
 * PileGunAdapter with the items. Taps are tracked in selectedIndex, which getSelectedValue later
 * reads to return that item's gun number. The tag is plain storage for the caller and is also
 * reachable through BaseDialog's mode aliases.
 */
package com.talnobex.evcharge.ue.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.network.response.entity.PileGunInfoItem;
import com.talnobex.evcharge.ui.adapter.PileGunAdapter;
import com.talnobex.evcharge.util.ViewUtils;

import java.util.ArrayList;

/**
 * 桩枪选择 dialog
 */

public class PileGunSelectDialog extends BaseDialog {

    private Context context;
    private TextView titleView;
    private Button okButton;
    private Button cancelButton;
    private ListView listView;
    private PileGunAdapter adapter;
    private int selectedIndex;
    private Object tag;

    /**
     * The layout passed in must contain title, OK, cancel and list views with the ids looked up
     * here, or the calls on them fail.
     */
    public PileGunSelectDialog(Context context, int layoutRes, View.OnClickListener okClickListener
            , View.OnClickListener cancleClickListener, ArrayList<PileGunInfoItem> items) {
        super(context, R.style.dialog);
        this.context = context;
        View view = LayoutInflater.from(getContext()).inflate(layoutRes, null);
        titleView = (TextView) view.findViewById(R.id.title_tv);
        okButton = (Button) view.findViewById(R.id.ok_input_btn);
        cancelButton = (Button) view.findViewById(R.id.cancel_input_btn);
        listView = (ListView) view.findViewById(R.id.sel_list_view);
        // A null listener leaves that button with no click handler bound here.
        if (cancleClickListener != null) {
            ViewUtils.bindClick(cancelButton, cancleClickListener);
        }
        if (okClickListener != null) {
            ViewUtils.bindClick(okButton, okClickListener);
        }
        titleView.setText(R.string.sel_pile_gun_text);
        adapter = new PileGunAdapter(context);
        adapter.setItems(items);
        listView.setAdapter(adapter);
        // Highlighting position 0 matches selectedIndex's default of 0, so confirming without a
        // tap returns the first item's gun number.
        adapter.setSelectedIndex(0);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Both the field and the adapter are updated, so the returned value and the
                // highlighted row stay on the same item.
                selectedIndex = i;
                adapter.setSelectedIndex(i);
            }
        });
        super.setContentView(view);
    }

    @Override
    public String getSelectedValue() {
        // Relies on the adapter holding PileGunInfoItem objects and on selectedIndex being within
        // its range.
        return ((PileGunInfoItem)adapter.getItem(selectedIndex)).getGunNum();
    }

    @Override
    public TextView getTitleView() {
        return titleView;
    }

    @Override
    public ListView getListView() {
        return listView;
    }

    @Override
    public Object getTag() {
        return tag;
    }

    @Override
    public void setTag(Object tag) {
        this.tag = tag;
    }
}
