/*
 * Shows one bundled PDF chapter in a vertically scrolling viewer with a banner ad and an
 * interstitial ad, and remembers the last page read. onCreate prepares the ads, the toolbar and
 * the viewer, then opens the PDF at the page stored under "chapter_11" in the "bookData"
 * preferences, or at page 0 if that key is absent. onBackPressed and onDestroy both store the
 * viewer's current page under the same key, so a later visit picks up there. The activity is also
 * the viewer's page-change, page-error and render listener.
 */
package com.briberen.sscmath;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.util.Objects;

public class Ab11 extends AppCompatActivity implements OnPageChangeListener,
        OnPageErrorListener, OnRenderListener {
    private final String TAG = Ab11.class.getSimpleName();
    PDFView pdfView;
    private AdView adView;
    private InterstitialAd interstitialAd;


    /**
     * Asset file name read by fromAsset, so the PDF must be packaged in the assets folder under
     * exactly this name.
     */
    private static String pdf="book.pdf_11.pdf";

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This reuses the activity_ab1 layout, which must contain the toolbar, banner_container
        // and pdfView ids that the code below looks up.
        setContentView(R.layout.activity_ab1);
        AudienceNetworkAds.initialize(this);
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
        // Instantiate an InterstitialAd object.
        this.interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        // Set listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
            }
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }
            // The ad is shown immediately after it loads, so it appears over the chapter soon
            // after the screen opens; show() is called nowhere else here.
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad
                interstitialAd.show();
            }
            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }
            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };
        // The request is asynchronous, and its result reaches this class only through the listener
        // above; errors are only logged.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
        // The toolbar must be set as the action bar first, since requireNonNull throws a
        // NullPointerException when getSupportActionBar returns null.
        setSupportActionBar(findViewById(R.id.toolbar));
        Objects.requireNonNull(getSupportActionBar()).setTitle("\u0985\u09a7\u09cd\u09af\u09be\u09af\u09bc-\u09e7\u09e7 : \u09ac\u09c0\u099c\u0997\u09a3\u09bf\u09a4\u09c0\u09df \u0985\u09a8\u09c1\u09aa\u09be\u09a4 \u0993 \u09b8\u09ae\u09be\u09a8\u09c1\u09aa\u09be\u09a4");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        pdfView=findViewById(R.id.pdfView);
        final SharedPreferences appData=getSharedPreferences("appData",Context.MODE_PRIVATE);
        boolean isfull=appData.getBoolean("isfullScreen",false);
        // Full-screen mode is an app-wide setting under "appData".
        if(isfull){getSupportActionBar().hide();}
        final SharedPreferences pdfData=getSharedPreferences("bookData",Context.MODE_PRIVATE);
        // If the key was never written, getInt gives 0, the same page the else branch uses.
        int defaultPage=pdfData.getInt("chapter_11",0);
        // The stored page is the zero-based index from getCurrentPage; for example, a reader who
        // left on the first page has 0 stored and reopens at defaultPage(0).
        if(pdfData.contains("chapter_11")) {
            pdfView.fromAsset(pdf)
                    .defaultPage(defaultPage)
                    .enableSwipe(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .enableDoubletap(true)
                    .scrollHandle(null)
                    .swipeHorizontal(false)
                    .onPageError(this)
                    .onPageChange(this)
                    .onRender(this)
                    .spacing(2)
                    .load();
        }else {
            pdfView.fromAsset(pdf)
                    .enableSwipe(true)
                    .enableDoubletap(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .defaultPage(0)
                    .scrollHandle(null)
                    .swipeHorizontal(false)
                    .onPageError(this)
                    .onPageChange(this)
                    .onRender(this)
                    .spacing(2)
                    .load();
        }
    }

    /**
     * The page is captured before the ads and the activity are torn down, so closing through the
     * up arrow, which skips onBackPressed, still saves it.
     */
    @Override protected void onDestroy() {
        int pageNumber = pdfView.getCurrentPage();
        SharedPreferences pdfData=getSharedPreferences("bookData",Context.MODE_PRIVATE);
        SharedPreferences.Editor pdfEditor=pdfData.edit();
        pdfEditor.putInt("chapter_11",pageNumber);
        pdfEditor.apply();
        adView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }

    /**
     * The up arrow enabled in onCreate finishes this screen, and the superclass still receives the
     * event and supplies the return value.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {finish();Animatoo.animateSwipeRight(this);}
        return super.onOptionsItemSelected(item);
    }

    /**
     * The page is stored under the same key as in onDestroy before the default back handling ends
     * the activity, and onDestroy then stores it again.
     */
    @Override
    public void onBackPressed() {
        int pageNumber = pdfView.getCurrentPage();
        SharedPreferences pdfData=getSharedPreferences("bookData",Context.MODE_PRIVATE);
        SharedPreferences.Editor pdfEditor=pdfData.edit();
        pdfEditor.putInt("chapter_11",pageNumber);
        pdfEditor.apply();
        super.onBackPressed();
        Animatoo.animateSwipeRight(this);
    }

    /**
     * This has an empty body: the interface method is required because onPageChange(this)
     * registers the activity, and the page is only read on exit.
     */
    @Override
    public void onPageChanged(int page, int pageCount) {
    }

    /**
     * This is called after the first render, once page sizes are known, so fitToWidth can scale
     * the pages to fill the view's width.
     */
    @Override
    public void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight) {
        pdfView.fitToWidth();
    }

    /**
     * Registered through onPageError(this); a page that fails to render arrives here and produces
     * no log or message.
     */
    @Override
    public void onPageError(int page, Throwable t) {
    }

}
