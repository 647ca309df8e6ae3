package com.talnobex.evcharge.presenter;

import android.content.Intent;

/**
 * The order screen's actions: reading the passed-in status from the intent, the user-status
 * queries (session, receipt and balance tags) and navigation to the station.
 */
public interface NavigationView extends PromptView {

    void navigateToStation();

    void queryStatusForScanCode(String userId);

    void checkChargeStatus(String userId);

    void querySessionStatus(String userId);

    void loadOrderStatus(Intent intent);
    void queryUserStatus(String userId, int tag);
}
