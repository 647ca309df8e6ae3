/*
 * Lists the three home-screen tabs. Each constant carries a title string resource, an icon
 * drawable resource and the fragment class shown for it. getTabArgs returns null for every tab, so
 * no tab fragment gets arguments from here.
 */
package com.talnobex.evcharge.ue.ui.view;

import android.os.Bundle;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.app.personal.PersonalCenterFragment;
import com.talnobex.evcharge.ue.ui.home.HomeFragment;
import com.talnobex.evcharge.ue.ui.serverhome.ServerHomeFragment;

/**
 * Bottom tabs of the home screen, in display order; the tab tag is the title resource id.
 */
public enum HomeTab {
    HOME(R.string.evcharge_map, R.drawable.tab_ic_home, HomeFragment.class),
    SERVER(R.string.title_server, R.drawable.tab_ic_service, ServerHomeFragment.class),
    PERSONAL(R.string.personal, R.drawable.tab_ic_personal, PersonalCenterFragment.class);

    /**
     * Title and icon are resource ids, not resolved values; read them with getString or
     * getDrawable.
     */
    private final int title;
    private final int icon;
    private final Class<?> tabClass;

    HomeTab(int title, int icon, Class<?> tabClass) {
        this.title = title;
        this.icon = icon;
        this.tabClass = tabClass;
    }

    public int getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public Class<?> getTabClass() {
        return tabClass;
    }

    public Bundle getTabArgs() {
        return null;
    }
}
