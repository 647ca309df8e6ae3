package com.talnobex.evcharge.presenter;

/**
 * Adds to PromptView the scan screen's requests: the user profile (routed by scanFlag), resolving a scanned pile code to a gun, and the gun list of a pile.
 */
public interface ExtendedPromptView extends PromptView {
    public void queryUserProfile(String userId,int scanFlag);
    public void resolveGun(String pileCode);
    public void queryGunList(String pileId);
}
