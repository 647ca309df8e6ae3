/*
 * Base fragment that sets up dependency injection, event-bus registration, screen size and view
 * lookup for subclasses. onCreate initialises the application and records screen dimensions. It
 * then calls setupComponent, which has to inject presenter before the event-bus check runs.
 * onDestroy disposes the subscriptions and unregisters that same presenter. Click and item-click
 * callbacks are passed on to the abstract onViewClicked and onItemClicked.
 */
package com.talnobex.evcharge.ue.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.network.EventBusManager;
import com.talnobex.evcharge.util.ViewFinder;

import javax.inject.Inject;

/**
 * Base class for fragments with an injected presenter.
 */
public abstract class BaseFragment<T> extends Fragment implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    private static final String TAG = BaseFragment.class.getSimpleName();

    private io.reactivex.disposables.CompositeDisposable compositeSubscription = new io.reactivex.disposables.CompositeDisposable();

    public int screenWidth;

    public int screenHeight;

    protected ViewFinder viewFinder;
    @Inject
    protected T presenter;

    public Context mContext, context;

    /**
     * Subclasses inject presenter here; onCreate calls this before it decides whether to register
     * the presenter with the event bus.
     */
    protected abstract void setupComponent(AppComponent appComponent);

    protected abstract boolean supportEventBus();

    public abstract void onViewClicked(View view);

    public abstract void onItemClicked(AdapterView<?> parent, View view, int position, long id);

    public void clearSubscriptions() {
        if (compositeSubscription != null) {
            compositeSubscription.dispose();
            // The field is nulled after disposal, so getCompositeSubscription returns null from
            // then on and repeat calls do nothing.
            compositeSubscription = null;
        }
    }

    public io.reactivex.disposables.CompositeDisposable getCompositeSubscription() {
        return this.compositeSubscription;
    }

    @Override
    public void onClick(View v) {
        onViewClicked(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = context = getContext();
        TTApplication.getInstance().initApp();
        DisplayMetrics display2 = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(display2);
        // Only 90% of the width is kept. For example, a 1080-pixel display gives 1080 * 9 / 10 =
        // 972, and integer division drops any fraction.
        screenWidth = display2.widthPixels * 9 / 10;
        screenHeight = display2.heightPixels;

        setupComponent(TTApplication.getInstance().getAppComponent());
        // A null presenter skips registration. onDestroy repeats the same check, so registering
        // and unregistering stay paired as long as supportEventBus keeps returning the same value.
        if (supportEventBus() && presenter != null) EventBusManager.getInstance().register(presenter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearSubscriptions();
        if (supportEventBus() && presenter != null) EventBusManager.getInstance().unRegister(presenter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        onItemClicked(parent, view, position, id);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // viewFinder stays null until the fragment's view exists, so it can't be used in onCreate.
        viewFinder = ViewFinder.getInstance(view);
    }
}
