/*
 * Shows one notification in detail. onCreate reads a serialized MessageText stored under the
 * intent key "messageText". initViews then copies its title, start time and content into three
 * text views. The presenter is bound on create and unbound on destroy, but it is never asked for
 * data. The toolbar back button finishes the screen through backListener.
 */
package com.talnobex.evcharge.ue.ui.notify;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.injection.AppComponentImpl;
import com.talnobex.evcharge.mvp.view.EmptyMarkerView;
import com.talnobex.evcharge.network.response.entity.MessageText;
import com.talnobex.evcharge.presenter.GenericPresenter;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;

/**
 * 模块名: 系统通知详情 <br>
 * 文件名称: MessageDetailActivity.java  <br>
 */

public class MessageDetailActivity extends BaseIIActivity<GenericPresenter> implements EmptyMarkerView {

    private TextView contentView;
    private TextView timeView;
    private TextView titleView;
    private MessageText message;

    private View.OnClickListener backListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            finish();
        }
    };

    @Override
    public void onClickEffective(View view) {

    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        AppComponentImpl.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_message_detail);
        if (mPresenter != null) {
            mPresenter.setView(this);
            mPresenter.setContext(this);
        }
        // Callers must put a MessageText under "messageText". With no extras, getExtras() returns
        // null and this line throws; a value of another type fails the cast.
        message = (MessageText) getIntent().getExtras().getSerializable("messageText");

        TTToolbar toolbar = (TTToolbar) viewHelper.findView(R.id.toolbar);
        toolbar.setTitle(R.string.notification_text);
        toolbar.setSupportBack(backListener);
        // initViews dereferences message, so it must run after the line that reads it.
        initViews();
    }

    @Override
    protected boolean supportEventBus() {
        return false;
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.setView(null);
            mPresenter.setContext(null);
        }
        super.onDestroy();
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.msg_title);
        timeView = (TextView) findViewById(R.id.time);
        contentView = (TextView) findViewById(R.id.context);


        titleView.setText(message.getTitle());
        // The start time is shown exactly as received. The list screens, by contrast, pass receive
        // times through ViewUtils.formatTime.
        timeView.setText(message.getStartTime());
        contentView.setText(message.getContent());


    }
}
