// Stand-in for the PDF viewer library, which is not served here (see README).
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

/** Does nothing here. */
public class DefaultScrollHandle implements ScrollHandle {
    /**
     * The library's handle is a layout built on this context; here the context goes unused.
     */
    public DefaultScrollHandle(Context context) {
    }
}
