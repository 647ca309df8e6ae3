/*
 * Shows a station's charging piles as a list and reports a tapped pile to a selection callback.
 * newInstance packs the station id, charge type and pile list into the arguments bundle, and
 * onCreate reads them back. onViewCreated then builds the adapter over that same list and binds it
 * to the ListView. appendPiles grows the list later, so it needs both onCreate and onViewCreated
 * to have run first.
 */
package com.talnobex.evcharge.ui.pile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.database.entity.ChargeType;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.network.response.entity.StationPile;
import com.talnobex.evcharge.ui.adapter.BaseListAdapter;
import com.talnobex.evcharge.ui.adapter.CommonViewHolder;
import com.talnobex.evcharge.ue.ui.BaseFragment;
import com.talnobex.evcharge.ue.ui.station.StationDetailActivity;
import com.talnobex.evcharge.ue.ui.view.ScrollTimeBar;
import com.talnobex.evcharge.util.ViewUtils;

import java.util.ArrayList;

public class PileListFragment extends BaseFragment {

    private ArrayList<StationPile> piles;
    private ChargeType chargeType;
    private BaseListAdapter<StationPile> adapter;
    /**
     * This is set only by newInstance on the instance and is not stored in the arguments bundle,
     * so it stays null when the fragment is built any other way; onItemClick checks for null
     * before calling it.
     */
    private StationDetailActivity.PileSelectCallback listener;
    private String stationId;

    /**
     * Appends the pile_units string to the raw number; the adapter passes the pile's max power
     * here, not a count.
     */
    private String formatPileCount(int count) {
        return count + getString(R.string.pile_units);
    }

    /**
     * Splits minutes into hours and leftover minutes. For example, 125 gives hour 2 and remainder
     * 5, so the text is 2 plus time_unit_text, then 5 plus minute_text; 120 gives only the hour
     * part, and 0 gives 0 plus minute_text, so the result is never empty.
     */
    private String formatAppointTime(int appointTime) {

        int time = ViewUtils.toInt(appointTime);
        String strAppointTime = "";
        int hour = time / 60;
        if (hour > 0) {
            strAppointTime += hour + getString(R.string.time_unit_text);
        }
        if (time == 0 || time % 60 > 0) {
            strAppointTime += (time % 60) + getString(R.string.minute_text);
        }
        return strAppointTime;

    }
    private ListView listView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflates with a null parent, so the layout's root layout params are not applied against
        // the container.
        return inflater.inflate(R.layout.container_listview, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before initListView hands it to setAdapter.
        initAdapter();
        initListView(view);
    }

    @Override
    protected void setupComponent(AppComponent appComponent) {

    }

    @Override
    protected boolean supportEventBus() {
        return false;
    }

    @Override
    public void onViewClicked(View view) {

    }

    @Override
    public void onItemClicked(AdapterView parent, View view, int position, long id) {

    }

    private void initAdapter() {
        adapter = new BaseListAdapter<StationPile>(getContext(), piles, R.layout.list_pile_item) {
            @Override
            public void convert(CommonViewHolder holder, StationPile pile, int position) {
                // A null slot is skipped and keeps whatever the recycled row last showed.
                if (pile == null) {
                    return;
                }
                // Statuses 1 and 2 keep the pile's max appointment time; any other value leaves
                // the icon and time untouched.
                int status = pile.getStatus();
                int time = pile.getMaxToAppointment();
                // Busy (3) and offline (4) piles offer no appointment time
                switch (status) {
                    case 1:
                        holder.setImageResource2(R.id.img_station_icon, R.drawable.ic_pile_charging);
                        break;
                    case 2:
                        holder.setImageResource2(R.id.img_station_icon, R.drawable.ic_pile_blue);
                        break;
                    case 3:
                        holder.setImageResource2(R.id.img_station_icon, R.drawable.ic_pile_busy);
                        time = 0;
                        break;
                    case 4:
                        holder.setImageResource2(R.id.img_station_icon, R.drawable.ic_pile_offline);
                        time = 0;
                        break;
                }

                holder.setText2(R.id.tv_station_serial_in_group, pile.getSerialInStation() + "-" + pile.getGunName());
                holder.setText2(R.id.tv_station_max_appointment, formatAppointTime(time));
                // The scroll time bar is bound only when the pile has an appointment list.
                if (pile.getAppointments() != null) {
                    ((ScrollTimeBar) holder.findView(R.id.scroll_time_bar)).setStation(stationId, pile, listener);
                }
                holder.setText2(R.id.tv_station_chargetype, formatPileCount(pile.getMaxPower()));
            }
        };
    }

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position indexes piles directly, so this relies on the adapter showing items in list
            // order with no header rows.
            StationPile pile = piles.get(position);
            if (listener != null && pile != null) {
                listener.onPileSelected(pile);
            }
        }
    };

    public ChargeType getChargeType() {
        return chargeType;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // getArguments is used without a null check, so the fragment expects to be built through
        // newInstance.
        chargeType = (ChargeType) bundle.getSerializable("chargeType");
        piles = (ArrayList<StationPile>) bundle.getSerializable("piles");
        stationId = bundle.getString("stationId");
    }

    public static PileListFragment newInstance(String stationId, ChargeType chargeType, ArrayList<StationPile> piles, StationDetailActivity.PileSelectCallback listener) {
        PileListFragment fragment = new PileListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("stationId",stationId);
        bundle.putSerializable("chargeType", chargeType);
        bundle.putSerializable("piles", piles);
        fragment.listener = listener;
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initListView(View view) {
        ListView listView = (ListView) view.findViewById(R.id.listview);
        this.listView = listView;
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(onItemClickListener);
    }

    /**
     * Adds to the piles list the adapter was built over and refreshes it, after clearing the
     * adapter's loading state.
     */
    public void appendPiles(ArrayList<StationPile> pileItems) {
        adapter.setLoading(false);
        piles.addAll(pileItems);
        adapter.notifyDataSetChanged();
    }

}
