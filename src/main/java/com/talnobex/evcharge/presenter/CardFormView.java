package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.network.request.CardForm;

/**
 * View contract for the card form: submit it and show the card number and holder.
 */
public interface CardFormView {

    void submitCardForm(CardForm cardForm);

    void showCardNumber(String num);

    void showCardHolder(String holder);
}
