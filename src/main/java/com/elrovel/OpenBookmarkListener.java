package com.elrovel;

import android.content.Intent;
import android.view.View;

import java.util.List;

import p4.u_2;

/**
 * Opens ResultActivity for one bookmark. Parts 0, 1 and 2 of the entry go in as extras "dari",
 * "ke" and "waktu".
 */
public final class OpenBookmarkListener implements View.OnClickListener {
    public final u_2 parts;
    public final BookmarkActivity activity;

    @Override
    public final void onClick(View it) {
        Intent intent = new Intent(this.activity, ResultActivity.class);
        intent.putExtra("dari", (String)((List)this.parts.b).get(0));
        intent.putExtra("ke", (String)((List)this.parts.b).get(1));
        intent.putExtra("waktu", (String)((List)this.parts.b).get(2));
        this.activity.startActivity(intent);
    }

    public OpenBookmarkListener(u_2 entryRef, BookmarkActivity activity) {
        this.parts = entryRef;
        this.activity = activity;
    }
}
