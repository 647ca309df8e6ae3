/*
 * Extends FragmentTabHost to vet each tab switch. The tab whose id equals the decimal text of
 * R.string.personal opens only if ActivityNavigator.requireLoginWithType allows it; otherwise the
 * tab recorded at the end of the previous switch is restored. A tab matching noTabChangedTag is
 * switched away from at once, back to the last accepted tab.
 */
package com.talnobex.evcharge.ue.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.FragmentTabHost;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;

public class TabHostView extends FragmentTabHost {

    private String initialTabTag = getCurrentTabTag();
    private String noTabChangedTag;
    private String lastTabTag;

    public TabHostView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean isPersonalTab(String tabId){
        if(tabId.equals(Integer.toString(R.string.personal))) {
                return true;
            }
        return false;
    }

    @Override
    public void onTabChanged(String tabId) {

        if(isPersonalTab(tabId)){
            if(!ActivityNavigator.requireLoginWithType(getContext())){
                setCurrentTabByTag(initialTabTag);
                return;
            }
        }

        // noTabChangedTag stays null until set, and equals(null) is false, so then every tab
        // passes.
        if(tabId.equals(noTabChangedTag)){
            setCurrentTabByTag(lastTabTag);
        }else{
            super.onTabChanged(tabId);
            lastTabTag = tabId;
        }
        initialTabTag =getCurrentTabTag();
    }

    public void setNoTabChangedTag(String tag){
        noTabChangedTag = tag;
    }
}
