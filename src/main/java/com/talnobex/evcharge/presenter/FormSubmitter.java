package com.talnobex.evcharge.presenter;

/**
 * Callbacks for submitting an address form split into province, city, region and address.
 */
public interface FormSubmitter {

    void submitForm(String province, String city, String region, String address);

    void showMessage(String message);
}
