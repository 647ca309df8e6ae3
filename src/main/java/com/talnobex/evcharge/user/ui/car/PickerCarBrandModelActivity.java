/*
 * Lets the user pick a car brand, then one of its models, from two lists filled once the presenter
 * has loaded the vehicles. showAllVehicles builds both adapters, selects the first brand and shows
 * its models. Tapping a brand moves the selection and swaps the model list. Tapping a model posts
 * a PickerCarBrandModelEvent with the model id, model name and brand name, then closes the screen.
 */
package com.talnobex.evcharge.user.ui.car;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.injection.AppComponentImpl;
import com.talnobex.evcharge.mvp.view.VehiclesView;
import com.talnobex.evcharge.presenter.VehicleListPresenter;
import com.talnobex.evcharge.network.EventBusManager;
import com.talnobex.evcharge.network.event.PickerCarBrandModelEvent;
import com.talnobex.evcharge.network.response.AllVehiclesResp;
import com.talnobex.evcharge.network.response.entity.ModelList;
import com.talnobex.evcharge.network.response.entity.Vehicles;
import com.talnobex.evcharge.ui.adapter.BrandAdapter;
import com.talnobex.evcharge.ui.adapter.ModelAdapter;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;

import java.util.ArrayList;

public class PickerCarBrandModelActivity extends
        BaseIIActivity<VehicleListPresenter> implements VehiclesView,
        BrandAdapter.OnBrandClickListener, ModelAdapter.OnModelClickListener {

    private TTToolbar toolbar;
    private RecyclerView brandList;
    private RecyclerView modelList;

    private BrandAdapter brandAdapter;
    private ModelAdapter modelAdapter;

    private ArrayList<Vehicles> vehicles;

    /**
     * Empty until a brand row is tapped; onModelClick treats the empty string as "first brand
     * still selected".
     */
    private String brandName = "";
    private String modelName = "";

    private View.OnClickListener backClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            finish();
        }

    };

    private void initToolbar() {
        toolbar = (TTToolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("车系型号");
        toolbar.setSupportBack(backClickListener);
    }

    private void initRecyclerViews() {
        brandList = (RecyclerView) findViewById(R.id.brand_list);
        modelList = (RecyclerView) findViewById(R.id.model_list);

    }


    @Override
    public void showEmptyVehicles() {

    }

    @Override
    public void showAllVehicles(AllVehiclesResp resp) {
        // Assumes at least one brand: index 0 is read at once to seed the model list.
        this.vehicles = resp.getData().getVehicles();
        brandAdapter = new BrandAdapter(mContext, vehicles);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        brandList.setLayoutManager(linearLayoutManager);
        brandList.setAdapter(brandAdapter);
        brandAdapter.setOnBrandClickListener(this);
        // Brand row 0 is highlighted so it agrees with the models shown below.
        brandAdapter.setSelectedPosition(0);
        ArrayList<ModelList> modelList = vehicles.get(0).getModelList();
        modelAdapter = new ModelAdapter(mContext, modelList);
        LinearLayoutManager modellLinearLayoutManager = new LinearLayoutManager(this);
        this.modelList.setLayoutManager(modellLinearLayoutManager);
        this.modelList.setAdapter(modelAdapter);
        modelAdapter.setOnModelClickListener(this);
        // The model adapter gets brand index 0 with its models, matching the highlighted brand.
        modelAdapter.updateModels(0, modelList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_select_car_modle);

        if (mPresenter != null) {
            mPresenter.setView(this);
            mPresenter.setContext(this);
        }


        initRecyclerViews();
        initToolbar();
        // Views are looked up before loading starts, since showAllVehicles uses both lists.
        mPresenter.loadVehicles();

    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        AppComponentImpl
                .builder()
                .appComponent(appComponent)
                .build().inject(this);
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    public void onClickEffective(View v) {

    }

    @Override
    public void onBrandClick(View v, int positions, String brandName) {
        // Both adapters are refreshed for the tapped index, which indexes the vehicles list from
        // showAllVehicles.
        brandAdapter.setSelectedPosition(positions);
        brandAdapter.notifyDataSetChanged();
        modelAdapter.updateModels(positions, vehicles.get(positions).getModelList());
        modelAdapter.notifyDataSetChanged();
        // Kept for the event posted by onModelClick.
        this.brandName = brandName;
    }

    @Override
    public void onModelClick(View v, int position, String modelName, String modelId) {
        // Example: opening the picker and tapping a model without touching a brand sends the name
        // of vehicles.get(0), the brand shown as selected.
        if (brandName.equals("")) {
            brandName = vehicles.get(0).getBrandName();
        }
        this.modelName = modelName;
        // The event carries the choice to any subscriber; the picker then finishes.
        EventBusManager.getInstance().post(new PickerCarBrandModelEvent(modelId, this.modelName, brandName));
        finish();
    }
}
