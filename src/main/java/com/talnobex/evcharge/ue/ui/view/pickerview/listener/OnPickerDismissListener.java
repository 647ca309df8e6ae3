package com.talnobex.evcharge.ue.ui.view.pickerview.listener;

/**
 * Told when a picker dialog is dismissed; o is the picker.
 */
public interface OnPickerDismissListener {
    /**
     * o is typed Object, so a listener casts it to the picker type it expects.
     */
    void onDismiss(Object o);
}
