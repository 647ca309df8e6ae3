/*
 * Common base for the app's activities. onCreate initializes the application, has the subclass
 * inject the presenter, records screen size and a 90%-wide dialog width, and registers the
 * presenter on the event bus when the subclass opts in. Lifecycle hooks forward pause and resume
 * to the push and analytics SDKs, and onDestroy disposes the shared RxJava subscriptions and
 * unregisters the presenter. Clicks and list item clicks go through forwarding methods to subclass
 * hooks.
 */
package com.talnobex.evcharge.ue.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

import cn.jpush.android.api.JPushInterface;

import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.api.ConnectionManager;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.network.EventBusManager;
import com.talnobex.evcharge.util.ViewFinder;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

public abstract class BaseIIActivity<T> extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private static final String TAG = BaseIIActivity.class.getSimpleName();
    /**
     * Filled in during setupActivityComponent; the event bus code checks it for null in case
     * injection did not set it.
     */
    protected
    @Inject
    T mPresenter;
    public int mHeight;
    public int mWidth;
    public Context mContext;
    public int dialogWidth;
    protected ViewFinder viewHelper;
    /**
     * One container for all RxJava subscriptions of this screen, disposed in onDestroy;
     * getCompositeSubscription returns null after that.
     */
    private io.reactivex.disposables.CompositeDisposable mCompositeSubscription = new io.reactivex.disposables.CompositeDisposable();

    public io.reactivex.disposables.CompositeDisposable getCompositeSubscription() {
        return mCompositeSubscription;
    }


    @Override
    public void onClick(View v) {
        onClickEffective(v);
    }


    public abstract void onClickEffective(View v);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        // initApp runs before getAppComponent is read, and injection runs before the presenter is
        // registered, so the order matters.
        TTApplication.getInstance().initApp();       //全局初始化

        setupActivityComponent(TTApplication.getInstance().getAppComponent());

        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

        int screenWidth = outMetrics.widthPixels;
        // For example, a 1080 px wide screen gives a 972 px dialog width; integer division
        // truncates any fraction.
        dialogWidth = screenWidth * 9 / 10;
        mHeight = outMetrics.heightPixels;
        mWidth = screenWidth;

        if (supportEventBus()) {
            if (null != mPresenter) {
                EventBusManager.getInstance().register(mPresenter);
            }
        }

        Log.d("TAG", "=======================================");
        Log.d("TAG", "mHeight:" + mHeight);
        Log.d("TAG", "mWidth:" + mWidth);

        Log.d("TAG", "=======================================");

        viewHelper = ViewFinder.getInstance(this);
    }

    /**
     * 设置注解依赖注入
     *
     * @param appComponent
     */
    protected abstract void setupActivityComponent(AppComponent appComponent);


    /**
     * It must return the same value in onCreate and onDestroy, so that registering and
     * unregistering stay paired.
     */
    protected abstract boolean supportEventBus();


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unsubscribe();
        if (supportEventBus()) {
            if (null != mPresenter) {
                EventBusManager.getInstance().unRegister(mPresenter);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        onItemClickEffective(parent, view, position, id);
    }

    public void onItemClickEffective(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(mContext);
        MobclickAgent.onPause(mContext);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // After a restore, the API and connection singletons are dropped and rebuilt, then a login
        // is retried with this screen's subscriptions.
        ApiClient.getInstance().clearInstance();
        ConnectionManager.getInstance().clearInstance();
        TTApplication.getInstance().initApp();       //全局初始化
        TTApplication.getInstance().autoLogin(getCompositeSubscription());
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(mContext);
        MobclickAgent.onResume(mContext);
    }

    /**
     * 取消订阅事件
     */
    public void unsubscribe() {
        // The null check makes repeat calls harmless, because the field is set to null after the
        // first dispose.
        if (null != mCompositeSubscription) {
            mCompositeSubscription.dispose();
            mCompositeSubscription = null;
        }
    }
}
