/*
 * Gives activities one shared call that sets the platform's stock slide-in-left and
 * slide-out-right animations for their next screen change.
 */
package com.briberen.sscmath;

import android.app.Activity;

/** Screen transitions. */
public class Animatoo {
    /**
     * The swipe-right transition of a screen being left: the screen underneath comes in from the
     * left and this one leaves to the right.
     */
    public static void animateSwipeRight(Activity activity) {
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
