package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.network.request.CardForm;

/**
 * Card binding requests: submit the card form, send a verify code, and cancel a card binding.
 */
public interface CardFormStepView {

    void submitCardForm(CardForm cardForm);

    void sendVerifyCode(int sendType);

    void cancelBindCard(String userId, String phoneNum, String validCode);
}
