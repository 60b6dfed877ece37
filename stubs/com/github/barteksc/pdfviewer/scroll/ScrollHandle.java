// Stand-in for the PDF viewer library, which is not served here (see README).
package com.github.barteksc.pdfviewer.scroll;

/** A scroll handle beside the pages. The stand-in draws none. */
public interface ScrollHandle {
}
