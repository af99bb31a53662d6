/* Plain stand-in for QuickSDK, the channel sign-in and billing SDK that no registry serves. */
package com.quicksdk;

public class Extend {

    /** The stand-in's own channel number. */
    private static final int STUB_CHANNEL = 0;

    private static final Extend INSTANCE = new Extend();

    public static Extend getInstance() {
        return INSTANCE;
    }

    public int getChannelType() {
        return STUB_CHANNEL;
    }
}
