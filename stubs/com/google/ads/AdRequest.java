// Stand-in for the old AdMob SDK (com.google.ads): one request for an ad, with its test devices.
package com.google.ads;

public class AdRequest {

    /** Why no ad came back. */
    public enum ErrorCode {
        NO_FILL
    }

    /**
     * The device is ignored here, unlike the AdMob SDK, which records it as a test device.
     */
    public AdRequest addTestDevice(String device) {
        return this;
    }
}
