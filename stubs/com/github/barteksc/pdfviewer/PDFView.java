// Stand-in for the PDF viewer library, which is not served here (see README). It draws nothing,
// but reads the real asset with PDFBox for its page count and first page size, and keeps the page
// shown and the zoom as the viewer does.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

import java.io.IOException;
import java.io.InputStream;

public class PDFView extends View {
    private int currentPage, pageCount;
    private float pageWidth, zoom = 1;
    private OnPageChangeListener onPageChange;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    public float getZoom() {
        return zoom;
    }

    /** Zooms so that the page's width fills the view's width. */
    public void fitToWidth() {
        zoom = getWidth() / pageWidth;
    }

    /** Shows the page, kept within the document, as a swipe to it would. */
    public void jumpTo(int page) {
        currentPage = Math.max(0, Math.min(page, pageCount - 1));
        if (onPageChange != null) onPageChange.onPageChanged(currentPage, pageCount);
    }

    public class Configurator {
        private final String assetName;
        private int defaultPage;
        private OnPageChangeListener onPageChange;
        private OnRenderListener onRender;

        private Configurator(String assetName) {
            this.assetName = assetName;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        /**
         * This setter and the next four ignore their argument, whereas the library's Configurator
         * keeps each one for the view it loads.
         */
        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        public Configurator spacing(int spacing) {
            return this;
        }

        /** Pages are not rendered here, so no page error is ever told. */
        public Configurator onPageError(OnPageErrorListener listener) {
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChange = listener;
            return this;
        }

        public Configurator onRender(OnRenderListener listener) {
            onRender = listener;
            return this;
        }

        public void load() {
            float pageHeight;
            try (InputStream in = getContext().getAssets().open(assetName);
                 PDDocument document = Loader.loadPDF(in.readAllBytes())) {
                pageCount = document.getNumberOfPages();
                PDRectangle box = document.getPage(0).getMediaBox();
                pageWidth = box.getWidth();
                pageHeight = box.getHeight();
            } catch (IOException e) {
                // A load failure is only logged here; the library tells it to an onError listener.
                Log.e("PDFView", "Cannot load " + assetName, e);
                pageCount = currentPage = 0;
                return;
            }
            PDFView.this.onPageChange = onPageChange;
            // The library decodes the document in the background. Here the page count and page are
            // set before load returns, and the page change is told at once.
            jumpTo(defaultPage);
            // The viewer renders after the view's first layout.
            if (onRender != null) post(() -> onRender.onInitiallyRendered(pageCount, pageWidth, pageHeight));
        }
    }
}
