/*
 * Adds no methods, so implementers take on exactly ProfileView's inherited contract.
 */
package com.talnobex.evcharge.mvp.view;

public interface ProfileMarkerView extends ProfileView {
}
