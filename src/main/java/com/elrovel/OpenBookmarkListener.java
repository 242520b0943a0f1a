/*
 * Click handler for a bookmark row that starts ResultActivity with the row's three split parts as
 * the "dari", "ke" and "waktu" extras, in that order. parts holds the list that BookmarkActivity
 * split from the stored entry.
 */
package com.elrovel;

import android.content.Intent;
import android.view.View;

import java.util.List;

import kotlin.jvm.internal.Ref;

public final class OpenBookmarkListener implements View.OnClickListener {
    public final Ref.ObjectRef parts;
    public final BookmarkActivity activity;

    @Override
    public final void onClick(View it) {
        Intent intent = new Intent(this.activity, ResultActivity.class);
        intent.putExtra("dari", (String)((List)this.parts.element).get(0));
        intent.putExtra("ke", (String)((List)this.parts.element).get(1));
        intent.putExtra("waktu", (String)((List)this.parts.element).get(2));
        this.activity.startActivity(intent);
    }

    public OpenBookmarkListener(Ref.ObjectRef parts, BookmarkActivity activity) {
        this.parts = parts;
        this.activity = activity;
    }
}
