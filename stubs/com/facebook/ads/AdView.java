// Stand-in for the ad SDK, which is not served here (see README). There is no ad network here:
// it answers as a network with no ad would.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A banner. No ad is filled, so it shows nothing. */
public class AdView extends View {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /**
     * Empty here, where the SDK's loadAd requests a banner.
     */
    public void loadAd() {
    }

    /** No ad was filled, so there is nothing to release. */
    public void destroy() {
    }
}
