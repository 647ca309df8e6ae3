package com.talnobex.evcharge.presenter;

import android.content.Intent;

/**
 * View contract for loading, title, toasts, errors and starting intents.
 */
public interface NavigationView extends PromptView {

    void navigateToStation();

    void showTitle(String title);

    void checkChargeStatus(String message);

    void showError2(String error);

    void openIntent(Intent intent);
    void showMessageCode(String error, int code);
}
