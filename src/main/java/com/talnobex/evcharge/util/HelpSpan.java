/*
 * Clickable text span that passes the help_text title and AppUrlUtil.mobileUrl joined directly
 * with help.html, with no separator added, to ActivityNavigator.openWebPage.
 */
package com.talnobex.evcharge.util;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;

public class HelpSpan extends ClickableSpan {

    private Context context;

    public HelpSpan(Context context) {

        this.context = context;

    }

    @Override
    public void onClick(View widget) {

        ActivityNavigator.openWebPage(context, context.getString(R.string.help_text) , AppUrlUtil.mobileUrl+"help.html");

    }
}
