// Stands in for Google Mobile Ads' AdRequest and its Builder: a request that carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "emulator";
    /** DEVICE_ID_EMULATOR in minified form. */
    public static final String a = DEVICE_ID_EMULATOR;

    AdRequest() { }

    public static class Builder {
        public Builder addTestDevice(String deviceId) { return this; }
        /** addTestDevice in minified form. */
        public Builder b(String deviceId) { return addTestDevice(deviceId); }
        public AdRequest build() { return new AdRequest(); }
    }
}
