// Stand-in for the ad SDK, which is not served here (see README). There is no ad network here:
// it answers as a network with no ad would.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    /** No ad is filled: the listener is told so, and never that an ad loaded. */
    public void loadAd(LoadAdConfig config) {
        // The error is told at once, inside loadAd, whereas the SDK answers later once its network
        // request ends.
        config.listener.onError(this, new AdError("No fill"));
    }

    /** Nothing loads, so nothing shows. */
    public void show() {
    }

    /** Nothing loaded, so there is nothing to release. */
    public void destroy() {
    }

    public static class LoadConfigBuilder {
        private InterstitialAdListener listener;

        public LoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return new LoadAdConfig(listener);
        }
    }

    public static class LoadAdConfig {
        private final InterstitialAdListener listener;

        private LoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }
}
