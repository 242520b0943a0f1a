/*
 * Click handler for a bookmark row's delete button. It removes its entry from the sorted set
 * shared by every row of the same load, then saves that whole set back under "bookmarks" with a
 * synchronous commit. It then shows a toast, empties the list and has the activity rebuild it.
 */
package com.elrovel;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.SortedSet;

import kotlin.jvm.internal.Ref;

public final class DeleteBookmarkListener implements View.OnClickListener {
    public final String entry;
    public final BookmarkActivity activity;
    public final Ref.ObjectRef bookmarksRef;
    public final Ref.ObjectRef prefsRef;

    @Override
    public final void onClick(View it) {
        ((SortedSet)this.bookmarksRef.element).remove(this.entry);
        ((SharedPreferences)this.prefsRef.element).edit().putStringSet("bookmarks", (SortedSet)this.bookmarksRef.element).commit();
        Toast.makeText(this.activity, "Bookmark dihapus", Toast.LENGTH_SHORT).show();
        ((LinearLayout)this.activity.getCachedView(R.id.bookmarkWrapper)).removeAllViews();
        // The rebuild reads the saved set again, so the new rows get fresh listeners and a fresh
        // set.
        this.activity.loadBookmarks();
    }

    public DeleteBookmarkListener(String entry, BookmarkActivity activity, Ref.ObjectRef bookmarksRef, Ref.ObjectRef prefsRef) {
        this.entry = entry;
        this.activity = activity;
        this.bookmarksRef = bookmarksRef;
        this.prefsRef = prefsRef;
    }
}
