package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.network.request.CardForm;

/**
 * View contract for the stepped card form: submit, show the step, and show the result.
 */
public interface CardFormStepView {

    void submitCardForm(CardForm cardForm);

    void showStep(int step);

    void showResult(String no, String result, String msg);
}
