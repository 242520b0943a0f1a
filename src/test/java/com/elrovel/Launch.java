/*
 * Runs the bookmark and chat screens under Robolectric and prints what they show; the only check
 * is the wait for the chat list to load. Requests go to a fresh in-memory chat server, and the
 * chat screen is paused at the end. print walks each window's view tree depth first and prints
 * every visible text view's text, or its hint when the text is empty.
 */
package com.elrovel;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import server.ChatServer;

/** Starts the app here: the chat server stand-in, then each launcher screen, printing what it shows. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        System.setProperty("schedule.url", new ChatServer(0).url());
        Activity bookmarks = Robolectric.buildActivity(BookmarkActivity.class).setup().get();
        print(bookmarks.getWindow().getDecorView());
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class).setup();
        ChatActivityTest.waitFor(() -> chat.get().findViewById(R.id.chatWrapper).getVisibility() == View.VISIBLE);
        print(chat.get().getWindow().getDecorView());
        chat.pause();
    }

    static void print(View view) {
        // A view that is not visible skips its whole subtree, since its children cannot be seen
        // either.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText().length() > 0 ? ((TextView) view).getText() : ((TextView) view).getHint();
            System.out.println(view.getClass().getSimpleName() + ": " + text);
        }
        // Testing instanceof in the loop condition ends the loop at once for a plain view, so the
        // cast is never applied to it.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
