/*
 * Robolectric tests of the bookmark screen. Each test seeds the krlPref preferences with a set of
 * "from-to-time" strings before building the activity, then checks its rows, the empty text, a row
 * tap, deletion, the ad banner and the up button. The assertions fix the expected rules: rows
 * sorted by their string, each showing "from - to" with the time apart, and deletion writing the
 * reduced set back.
 */
package com.elrovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookmarkActivityTest {
    /**
     * commit finishes the write before setup runs the activity's create, start and resume, so the
     * screen reads these bookmarks; no arguments stores an empty set.
     */
    static BookmarkActivity start(String... bookmarks) {
        RuntimeEnvironment.getApplication().getSharedPreferences("krlPref", 0).edit()
                .putStringSet("bookmarks", new HashSet<>(Arrays.asList(bookmarks))).commit();
        return Robolectric.buildActivity(BookmarkActivity.class).setup().get();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static LinearLayout rows(BookmarkActivity activity) {
        return activity.findViewById(R.id.bookmarkWrapper);
    }

    @Test
    public void listsSavedRoutesInSortedOrderOrTheEmptyText() {
        // The strings are given out of order and a HashSet keeps no order either, so expecting
        // Bogor, Cikarang, Depok checks that the screen sorts them.
        BookmarkActivity activity = start("Depok-Manggarai-17:40", "Bogor-Jakarta Kota-08:15", "Cikarang-Bekasi-06:00");
        assertEquals(3, rows(activity).getChildCount());
        // Bogor-Jakarta Kota-08:15 is expected to split at its hyphens into Bogor, Jakarta Kota
        // and 08:15, the route joining the first two with " - ".
        assertEquals("Bogor - Jakarta Kota", text(rows(activity).getChildAt(0), R.id.bookmarkListRoute));
        assertEquals("08:15", text(rows(activity).getChildAt(0), R.id.bookmarkItemTime));
        assertEquals("Cikarang - Bekasi", text(rows(activity).getChildAt(1), R.id.bookmarkListRoute));
        assertEquals("Depok - Manggarai", text(rows(activity).getChildAt(2), R.id.bookmarkListRoute));
        assertEquals(View.GONE, activity.findViewById(R.id.emptyBookmarkText).getVisibility());

        // Starting again with an empty set checks the other branch: no rows and the empty text
        // shown.
        activity = start();
        assertEquals(0, rows(activity).getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyBookmarkText).getVisibility());
    }

    @Test
    public void tappingARowOpensItsRoute() {
        BookmarkActivity activity = start("Bogor-Jakarta Kota-08:15", "Depok-Manggarai-17:40");
        // Child 1 is Depok-Manggarai-17:40, since the sort puts Bogor first; the click goes to
        // that row's bookmarkItemWrapper view.
        rows(activity).getChildAt(1).findViewById(R.id.bookmarkItemWrapper).performClick();
        // Robolectric only records the started Intent, so the test builds ResultActivity from it
        // to check the three values it carries.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), intent.getComponent().getClassName());
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        assertEquals("Depok", text(result.getWindow().getDecorView(), R.id.resultDari));
        assertEquals("Manggarai", text(result.getWindow().getDecorView(), R.id.resultKe));
        assertEquals("17:40", text(result.getWindow().getDecorView(), R.id.resultWaktu));
    }

    @Test
    public void deletingARowRemovesItsRoute() {
        BookmarkActivity activity = start("Bogor-Jakarta Kota-08:15", "Depok-Manggarai-17:40");
        // Deleting row 0, Bogor, should leave only the Depok string in the stored set, one row on
        // screen and the deletion toast.
        rows(activity).getChildAt(0).findViewById(R.id.deleteBookmark).performClick();
        Set<String> saved = activity.getSharedPreferences("krlPref", 0).getStringSet("bookmarks", null);
        assertEquals(new HashSet<>(Arrays.asList("Depok-Manggarai-17:40")), saved);
        assertEquals(1, rows(activity).getChildCount());
        assertEquals("Depok - Manggarai", text(rows(activity).getChildAt(0), R.id.bookmarkListRoute));
        assertEquals("Bookmark dihapus", ShadowToast.getTextOfLatestToast());

        // Deleting the last row checks that the empty text comes back once the set is empty.
        rows(activity).getChildAt(0).findViewById(R.id.deleteBookmark).performClick();
        assertEquals(0, rows(activity).getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyBookmarkText).getVisibility());
    }

    @Test
    public void failedBannerHidesAndUpFinishes() {
        BookmarkActivity activity = start();
        // Running the main looper delivers the banner stub's posted load failure, code 3, after
        // which the banner is expected to be gone.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.adViewBookmark).getVisibility());
        // The home item is the up arrow; clicking it is expected to finish the activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
