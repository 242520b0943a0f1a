package com.elrovel;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.SortedSet;

import p4.u_2;

/**
 * Deletes one bookmark, saves the set and rebuilds the list on the same activity.
 */
public final class DeleteBookmarkListener implements View.OnClickListener {
    public final String entry;
    public final BookmarkActivity activity;
    public final u_2 bookmarksRef;
    public final u_2 prefsRef;

    /**
     * commit() writes synchronously, so the preferences already lack the entry when loadBookmarks
     * rereads them below.
     */
    @Override
    public final void onClick(View it) {
        ((SortedSet)this.bookmarksRef.b).remove(this.entry);
        ((SharedPreferences)this.prefsRef.b).edit().putStringSet("bookmarks", (SortedSet)this.bookmarksRef.b).commit();
        Toast.makeText(this.activity, "Bookmark dihapus", 0).show();
        ((LinearLayout)this.activity.getCachedView(R.id.bookmarkWrapper)).removeAllViews();
        this.activity.loadBookmarks();
    }

    public DeleteBookmarkListener(String s, BookmarkActivity activity, u_2 bookmarksRef, u_2 prefsRef) {
        this.entry = s;
        this.activity = activity;
        this.bookmarksRef = bookmarksRef;
        this.prefsRef = prefsRef;
    }
}
