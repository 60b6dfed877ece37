// Stand-in for the ad SDK, which is not served here (see README). There is no ad network here:
// it answers as a network with no ad would.
package com.facebook.ads;

/**
 * Only a message here; the SDK's AdError also carries an error code.
 */
public class AdError {
    private final String errorMessage;

    AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
