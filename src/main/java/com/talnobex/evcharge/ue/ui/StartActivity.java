/*
 * Routes an app launch. When the launcher's MAIN intent reaches an activity that is not the task
 * root, it finishes at once so the existing task comes forward. Otherwise it opens the page view
 * on first run or the welcome screen afterwards, based on the "firstrunning" flag, and then
 * finishes. The back key is consumed while this screen is showing.
 */
package com.talnobex.evcharge.ue.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.util.SpUtils;

public class StartActivity extends BaseIIActivity {
    @Override
    protected boolean supportEventBus() {
        return false;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Example: tapping the launcher icon while the app already has a task leads here, so no
        // second entry flow starts.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                        && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
        // The layout is set before routing, so it shows only for the brief moment before finish.
        setContentView(R.layout.activity_tran);
        routeToNextPage();
    }

    /**
     * 是否第一次安装、启动
     * @return true 表示应用程序第一次被安装、启动,false 表示不是第一次被安装、启动
     */
    private boolean isFirstRun() {
        String flag = SpUtils.get(this, "welcomeSharePreferences", "firstrunning");
        // Any value other than "1" counts as a first run, including a key that has never been
        // written.
        return !"1".equals(flag);
    }

    private void routeToNextPage() {
        if (this.isFirstRun()) {
            ActivityNavigator.openPageView(this);
        } else {
            ActivityNavigator.openWelcome(this);
        }
        // Finishing after the next screen starts keeps this activity out of the back stack.
        finish();
    }

    @Override
    public void onClickEffective(View v) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Returning true consumes the back key, so back cannot close this screen.
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
