/*
 * Runs one set of Robolectric checks on each of the four chapter screens, and each run is given
 * the screen class, its chapter number and its asset's page count. Tests open a screen through
 * open(). They write the page kept in the "bookData" preferences under the screen's key, or the
 * full-screen switch in "appData", before opening the screen, or read the page after leaving it.
 */
package com.briberen.sscmath;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.AdView;
import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

/**
 * The four screens are copies that differ in key, asset and title, so every job runs on each.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Every chapter number, so a test can give each screen's key a value and see that the screen
     * reads only its own.
     */
    private static final int[] CHAPTERS = {1, 10, 11, 12};

    @Parameters(name = "{0}")
    public static List<Object[]> screens() {
        // The placeholder assets have 3, 4, 5 and 6 pages, so a page count names the asset.
        return Arrays.asList(new Object[][] {
                {Ab1.class, 1, 3}, {Ab10.class, 10, 4}, {Ab11.class, 11, 5}, {Ab12.class, 12, 6}});
    }

    private final Class<? extends AppCompatActivity> screenClass;
    private final int chapter, pageCount;
    private final String key;
    /**
     * Set by open(), so a test can carry the same screen on through pause, stop and destroy.
     */
    private ActivityController<? extends AppCompatActivity> controller;

    public ScreensTest(Class<? extends AppCompatActivity> screenClass, int chapter, int pageCount) {
        this.screenClass = screenClass;
        this.chapter = chapter;
        this.pageCount = pageCount;
        key = "chapter_" + chapter;
    }

    private SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private AppCompatActivity open() {
        // setup() creates, starts, resumes and shows the screen, so its views get laid out with a
        // width. idle() then runs work posted to the main looper, such as the PDF view's render
        // callback.
        controller = Robolectric.buildActivity(screenClass).setup();
        shadowOf(getMainLooper()).idle();
        return controller.get();
    }

    private static PDFView pdfView(AppCompatActivity screen) {
        return screen.findViewById(R.id.pdfView);
    }

    private void assertLeftWithSwipeRight(AppCompatActivity screen) {
        ShadowActivity shadow = shadowOf(screen);
        assertTrue(screen.isFinishing());
        assertEquals(android.R.anim.slide_in_left, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(android.R.anim.slide_out_right, shadow.getPendingTransitionExitAnimationResourceId());
    }

    /** The placeholder pages are 595 points wide. */
    private static void assertFittedToWidth(PDFView pdfView) {
        // The width must be positive so the zoom check cannot pass on a view that was never laid
        // out; a 1190-pixel view, for example, must have zoom 2.
        assertTrue(pdfView.getWidth() > 0);
        assertEquals(pdfView.getWidth() / 595f, pdfView.getZoom(), 1e-4);
    }

    @Test
    public void opensOwnChapterAtFirstPageFittedToWidth() {
        AppCompatActivity screen = open();
        ActionBar bar = screen.getSupportActionBar();
        StringBuilder number = new StringBuilder();
        // Each ASCII digit is moved onto the Bengali digits, which start at U+09E6, so chapter 12
        // gives U+09E7 followed by U+09E8.
        for (char digit : String.valueOf(chapter).toCharArray()) number.append((char) ('\u09e6' + digit - '0'));
        assertTrue(bar.getTitle().toString().contains("-" + number + " :"));
        assertTrue(bar.isShowing());
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        PDFView pdfView = pdfView(screen);
        // A matching page count shows that the screen loaded its own asset.
        assertEquals(pageCount, pdfView.getPageCount());
        assertEquals(0, pdfView.getCurrentPage());
        assertFittedToWidth(pdfView);
    }

    @Test
    public void reopensAtPageStoredUnderOwnKey() {
        SharedPreferences.Editor editor = prefs("bookData").edit();
        // The other keys get page 1 and the screen's own key, set last, gets page 2, so reading
        // any other key would open at page 1. The one commit writes every edit.
        for (int other : CHAPTERS) editor.putInt("chapter_" + other, 1);
        editor.putInt(key, 2).commit();
        PDFView pdfView = pdfView(open());
        assertEquals(2, pdfView.getCurrentPage());
        assertFittedToWidth(pdfView);
    }

    @Test
    public void backStoresPageShownAndSwipesRight() {
        AppCompatActivity screen = open();
        // jumpTo also tells the page-change listener, as a swipe would, so the screen learns which
        // page is shown.
        pdfView(screen).jumpTo(2);
        screen.onBackPressed();
        assertEquals(2, prefs("bookData").getInt(key, -1));
        assertLeftWithSwipeRight(screen);
    }

    @Test
    public void upArrowSwipesRightAndDestroyStoresPageShown() {
        AppCompatActivity screen = open();
        pdfView(screen).jumpTo(1);
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        // The up arrow is the toolbar's ImageButton child, so clicking that child acts as a press
        // of the arrow.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertLeftWithSwipeRight(screen);
        // The stored page is read only after destroy, so this test passes whether the screen saves
        // the page on up or on destroy.
        controller.pause().stop().destroy();
        assertEquals(1, prefs("bookData").getInt(key, -1));
    }

    @Test
    public void fullScreenHidesBar() {
        // Written before open() so the screen finds it when it is created.
        prefs("appData").edit().putBoolean("isfullScreen", true).commit();
        assertFalse(open().getSupportActionBar().isShowing());
    }

    @Test
    public void showsBannerAndLogsInterstitialFailure() {
        LinearLayout banner = open().findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        // The InterstitialAd here always answers loadAd with an error, and the screen must log it
        // under its own class name.
        assertTrue(ShadowLog.getLogsForTag(screenClass.getSimpleName()).stream()
                .anyMatch(log -> log.msg.startsWith("Interstitial ad failed to load: ")));
    }
}
