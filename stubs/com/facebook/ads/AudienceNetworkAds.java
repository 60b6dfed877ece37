// Stand-in for the ad SDK, which is not served here (see README). There is no ad network here:
// it answers as a network with no ad would.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * Does nothing here, unlike the SDK's initialize.
     */
    public static void initialize(Context context) {
    }
}
