/* Stand-in for the Audience Network SDK's AdSettings: keeps test device ids. */
package com.facebook.ads;

import java.util.ArrayList;
import java.util.List;

/** Global ad settings. */
public final class AdSettings {

    private static final List<String> TEST_DEVICES = new ArrayList<>();

    private AdSettings() {
    }

    /** Keeps the id in a static list; nothing reads it. */
    public static void addTestDevice(String deviceIdHash) {
        TEST_DEVICES.add(deviceIdHash);
    }
}
