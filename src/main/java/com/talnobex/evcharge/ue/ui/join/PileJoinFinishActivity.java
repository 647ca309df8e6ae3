/*
 * Confirmation screen shown after joining, with an empty toolbar title. Every exit the code
 * handles (toolbar back action, the back key, onBackPressed) posts a FinishPileEvent on the event
 * bus and then finishes, so other screens listening for that event can close as well.
 */
package com.talnobex.evcharge.ue.ui.join;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.network.EventBusManager;
import com.talnobex.evcharge.network.event.FinishPileEvent;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;

public class PileJoinFinishActivity extends BaseIIActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electricpile_join_finish);

        TTToolbar toolbar = (TTToolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        toolbar.setSupportBack(this);
    }

    /**
     * Left empty because this screen has no presenter to inject.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void onClickEffective(View v) {
        switch (v.getId()){
            case R.id.leftActionView:
                postFinishEventAndClose();
                break;
        }
    }

    /**
     * The event is posted before finish, so it is sent even though this activity is closing.
     */
    private void postFinishEventAndClose() {
        EventBusManager.getInstance().post(new FinishPileEvent());
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled here and does not reach the default key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            postFinishEventAndClose();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        postFinishEventAndClose();
    }

    /**
     * Returns false because this screen only posts events and does not receive any.
     */
    @Override
    protected boolean supportEventBus() {
        return false;
    }
}
