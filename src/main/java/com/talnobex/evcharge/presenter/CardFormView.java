package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.network.request.CardForm;

/**
 * The card form's requests: submit (bind) the card, look up the user's auth info for the real name, and send a verify code.
 */
public interface CardFormView {

    void submitCardForm(CardForm cardForm);

    void queryAuthUserInfo(String userId);

    void sendVerifyCode(String phoneNo);
}
