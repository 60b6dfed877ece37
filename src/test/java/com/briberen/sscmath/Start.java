/*
 * Builds the screen named by the screen property through its lifecycle, prints its title, whether
 * its bar shows and its page position, then presses back and prints the page that the screen
 * stored.
 */
package com.briberen.sscmath;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Robolectric is this app's Android host here. Opens the screen named by -Dscreen
 * (default Ab1) as Android does, prints what it shows, then presses back. Not in the default test
 * run; README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        String name = System.getProperty("screen", "Ab1");
        AppCompatActivity screen = Robolectric.buildActivity(
                Class.forName("com.briberen.sscmath." + name).asSubclass(AppCompatActivity.class)).setup().get();
        shadowOf(getMainLooper()).idle();
        ActionBar bar = screen.getSupportActionBar();
        PDFView pdfView = screen.findViewById(R.id.pdfView);
        System.out.println(name + ": " + bar.getTitle());
        System.out.println("Bar shows: " + bar.isShowing());
        // The view counts pages from 0, so 1 is added for reading.
        System.out.println("Page " + (pdfView.getCurrentPage() + 1) + " of " + pdfView.getPageCount());
        screen.onBackPressed();
        // Dropping the first two letters turns Ab12 into chapter_12.
        String key = "chapter_" + name.substring(2);
        // -1 is printed when nothing was stored under the key.
        System.out.println("Back: page stored under " + key + ": "
                + screen.getSharedPreferences("bookData", Context.MODE_PRIVATE).getInt(key, -1));
    }
}
