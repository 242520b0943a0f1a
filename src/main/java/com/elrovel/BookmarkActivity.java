/*
 * Shows the saved routes as a sorted list of tappable rows, under a banner ad and a toolbar with
 * an up arrow. On every resume the list container is emptied and loadBookmarks rebuilds it from
 * the string set stored under "bookmarks" in the "krlPref" preferences. Each row gets an
 * OpenBookmarkListener holding that entry's split parts. It also gets a DeleteBookmarkListener
 * holding the entry plus the sorted set and preferences shared by every row of the same load.
 * getCachedView memoizes view lookups by id for the whole activity.
 */
package com.elrovel;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class BookmarkActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate; the null check before logEvent throws if it was never set.
     */
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Created lazily by getCachedView; maps boxed view ids to the views found for them.
     */
    public HashMap viewCache;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(this);
        Intrinsics.checkNotNullExpressionValue(fa, "FirebaseAnalytics.getInstance(this)");
        firebaseAnalytics = fa;


        // Page-view event tagged "bookmark", logged once per creation, so a recreation of the
        // activity logs it again.
        Bundle fabundle = new Bundle();
        fabundle.putString("item_id", "bookmark");
        fabundle.putString("item_name", "bookmark");
        fabundle.putString("item_category", "page_view");
        FirebaseAnalytics firebaseAnalytics = this.firebaseAnalytics;

        if (firebaseAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        firebaseAnalytics.logEvent(fabundle);
        // The layout must be set before any getCachedView call, because the ad view, toolbar and
        // list container all come from it.
        setContentView(R.layout.bookmark);
        MobileAds.initialize(this);

        // The request carries two test devices and five targeting keywords, and the ad is loaded
        // only here, once per creation.
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("3175A52FF24C6C6EDF70028618440D55");
        builder.addTestDevice("6B240239690F0DC9AF347080D4063A91");

        builder.addKeyword("financial");
        builder.addKeyword("discount");
        builder.addKeyword("shopping");
        builder.addKeyword("entertainment");
        builder.addKeyword("news");

        AdRequest req = new AdRequest(builder);

        ((AdView) getCachedView(R.id.adViewBookmark)).loadAd(req);
        AdView adViewBookmark = (AdView) getCachedView(R.id.adViewBookmark);
        Intrinsics.checkNotNullExpressionValue(adViewBookmark, "adViewBookmark");

        // If the banner cannot load it is set to GONE, so it takes no space in the layout.
        adViewBookmark.setAdListener(new AdListener() {
            @Override
            public final void onAdFailedToLoad(int errorCode) {
                AdView adViewBookmark = (AdView) getCachedView(R.id.adViewBookmark);
                Intrinsics.checkNotNullExpressionValue(adViewBookmark, "adViewBookmark");
                adViewBookmark.setVisibility(View.GONE);
            }
        });


        // The toolbar becomes the action bar, and enabling the up arrow is what lets
        // android.R.id.home reach onOptionsItemSelected.
        Toolbar toolbar = (Toolbar) getCachedView(R.id.toolbarBookmark);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The up arrow closes this screen; every other item goes to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs after onCreate and on every return, for example after a row opened ResultActivity, so
     * the list always reflects storage; emptying the container first keeps rows from being added
     * twice.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ((LinearLayout) this.getCachedView(R.id.bookmarkWrapper)).removeAllViews();
        this.loadBookmarks();
    }

    /**
     * Adds one row per stored entry to bookmarkWrapper without clearing it, so callers empty it
     * first, as onResume and DeleteBookmarkListener do. The Ref holders let the row listeners
     * share this load's preferences and sorted set.
     */
    public final void loadBookmarks() {
        Ref.ObjectRef sp = new Ref.ObjectRef();
        SharedPreferences prefs = this.getSharedPreferences("krlPref", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(\"kr…f\", Context.MODE_PRIVATE)");
        sp.element = prefs;
        Ref.ObjectRef bookmarks = new Ref.ObjectRef();
        // A missing key yields the empty default set, which leads to the empty-state text and no
        // rows.
        Set storedBookmarks = ((SharedPreferences) sp.element).getStringSet("bookmarks", new HashSet());
        if (storedBookmarks == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Copying into a TreeSet orders entries by String natural order, so rows sort by origin
        // first: "A-B-09:00" comes before "B-A-07:00". This copy is the set DeleteBookmarkListener
        // edits and writes back, so the set returned by preferences is never changed.
        Collection sortedBookmarks = new TreeSet();
        CollectionsKt.toCollection(storedBookmarks, sortedBookmarks);
        bookmarks.element = sortedBookmarks;
        TextView emptyBookmarkText;
        // An empty set shows the empty-state text.
        if (sortedBookmarks.size() > 0) {
            emptyBookmarkText = (TextView) this.getCachedView(R.id.emptyBookmarkText);
            Intrinsics.checkNotNullExpressionValue(emptyBookmarkText, "emptyBookmarkText");
            emptyBookmarkText.setVisibility(View.GONE);
        } else {
            emptyBookmarkText = (TextView) this.getCachedView(R.id.emptyBookmarkText);
            Intrinsics.checkNotNullExpressionValue(emptyBookmarkText, "emptyBookmarkText");
            emptyBookmarkText.setVisibility(View.VISIBLE);
        }

        Iterable entries = (SortedSet) bookmarks.element;
        Iterator iterator = entries.iterator();

        while (iterator.hasNext()) {
            final String entry = (String) iterator.next();
            // each entry is stored as "from-to-time"
            Ref.ObjectRef route = new Ref.ObjectRef();
            Intrinsics.checkNotNullExpressionValue(entry, "entry");
            // A limit of 0 keeps every piece. For example, "X-Y-08:15" gives [X, Y, 08:15], shown
            // as "X - Y" with time "08:15". An entry with fewer than three pieces makes get(2)
            // throw IndexOutOfBoundsException.
            route.element = StringsKt.split(entry, new String[]{"-"}, false, 0);
            View bookmarkItem = LayoutInflater.from(this).inflate(R.layout.bookmark_item, null);
            Intrinsics.checkNotNullExpressionValue(bookmarkItem, "bookmarkItem");
            TextView routeText = bookmarkItem.findViewById(R.id.bookmarkListRoute);
            Intrinsics.checkNotNullExpressionValue(routeText, "bookmarkItem.bookmarkListRoute");
            routeText.setText(((List) route.element).get(0) + " - " + ((List) route.element).get(1));
            TextView timeText = bookmarkItem.findViewById(R.id.bookmarkItemTime);
            Intrinsics.checkNotNullExpressionValue(timeText, "bookmarkItem.bookmarkItemTime");
            timeText.setText((CharSequence) ((List) route.element).get(2));
            ((LinearLayout) this.getCachedView(R.id.bookmarkWrapper)).addView(bookmarkItem);
            // Each row has its own route holder, so tapping a row opens that row's route.
            OpenBookmarkListener openListener = new OpenBookmarkListener(route, this);
            bookmarkItem.findViewById(R.id.bookmarkItemWrapper).setOnClickListener(openListener);
            // Every delete listener from this load shares the same sorted set and preferences
            // holder.
            DeleteBookmarkListener deleteListener = new DeleteBookmarkListener(entry, this, bookmarks, sp);
            bookmarkItem.findViewById(R.id.deleteBookmark).setOnClickListener(deleteListener);
        }
    }

    /**
     * The first call for an id runs findViewById and caches the result. A null result is stored
     * too, but a null entry reads as a miss, so the next call looks it up again.
     */
    public final View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
