/*
 * Robolectric tests of the chat screen against an in-process HTTP server. Before each test the
 * server's list is cleared and the schedule.url property points the app's requests at it; each
 * test opens the screen, and each ends by pausing it. Replies arrive through Volley's threads, so
 * waitFor alternates real sleeps with advancing the main looper until a view reaches the expected
 * state. The tests cover loading, reloading after a pause, a dead server, the name dialog, the
 * send box, sending, and sign-in results.
 */
package com.elrovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import server.ChatServer;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    /**
     * One server serves every test in the class; startServer passes port 0 so the system picks a
     * free one.
     */
    static ChatServer server;
    ActivityController<ChatActivity> controller;
    ChatActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ChatServer(0);
    }

    @Before
    public void start() {
        // The server outlives each test, so clearing keeps an earlier test's chats out of this
        // one's list.
        server.chats.clear();
        // Set before open so that the screen's first request already goes to this server.
        System.setProperty("schedule.url", server.url());
    }

    @After
    public void pause() {
        controller.pause();
    }

    void open() {
        controller = Robolectric.buildActivity(ChatActivity.class).setup();
        activity = controller.get();
    }

    /** Lets the main looper's clock run until the condition holds, while Volley works on its threads. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 100 rounds of 50 ms real sleep plus 100 ms of looper time, about 5 s of waiting
        // and 10 s of looper clock, before giving up.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Checked once more after the loop so that a condition still false after 100 rounds fails
        // the test here instead of returning quietly.
        assertTrue(condition.getAsBoolean());
    }

    String row(int position, int id) {
        // The RecyclerView stub is a ListView, so row n is its nth child; this holds while every
        // row is on screen, as with the one or two rows used here.
        return ((TextView) ((ListView) activity.findViewById(R.id.chatRecycler)).getChildAt(position).findViewById(id)).getText().toString();
    }

    EditText input() {
        return activity.findViewById(R.id.editText);
    }

    @Test
    public void showsTheServersChatsInOrder() throws Exception {
        server.chats.add(Map.of("username", "Budi Santoso", "message", "Kereta penuh"));
        server.chats.add(Map.of("username", "Siti", "message", "Sudah sampai Depok"));
        open();
        // The progress bar shows right after setup, before any reply has arrived.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.chatProgressBar).getVisibility());
        // chatWrapper turning visible is taken as the sign that the list has loaded.
        waitFor(() -> activity.findViewById(R.id.chatWrapper).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.chatProgressBar).getVisibility());
        // Rows keep the server's order: the first chat added is row 0.
        assertEquals("Budi Santoso", row(0, R.id.chatUsername));
        assertEquals("Kereta penuh", row(0, R.id.chatMessage));
        assertEquals("Siti", row(1, R.id.chatUsername));
        assertEquals("Sudah sampai Depok", row(1, R.id.chatMessage));
    }

    @Test
    public void theListRefreshesAgainAfterAPause() throws Exception {
        open();
        controller.pause();
        Thread.sleep(10500); // a 10 s poll tick passes while paused
        controller.resume();
        // The chat is added only after resume, so the single row must come from a reload that ran
        // after resuming, not from the first load.
        server.chats.add(Map.of("username", "Siti", "message", "Sudah sampai Depok"));
        Thread.sleep(10000);
        waitFor(() -> ((ListView) activity.findViewById(R.id.chatRecycler)).getChildCount() == 1);
    }

    @Test
    public void aClosedServerClosesTheScreen() throws Exception {
        // The stopped server still yields a port number, so the screen's request goes to a
        // loopback port with nothing listening and fails.
        ChatServer closed = new ChatServer(0);
        closed.http.stop(0);
        System.setProperty("schedule.url", closed.url());
        open();
        // A failed load is expected to close the screen and show the offline toast.
        waitFor(activity::isFinishing);
        assertEquals("Internet/sistem offline", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the name dialog from the settings item, saves the name and returns the dialog's message. */
    String saveName(String name) {
        shadowOf(activity).clickMenuItem(R.id.action_setting);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0)).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The message is read after the click, so it shows the name saved before this call, not
        // the one just typed.
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void theNameDialogSavesOnlyLongEnoughNames() {
        open();
        // The first dialog shows an empty name because none was saved yet; a twelve-character name
        // is accepted.
        assertEquals("Nama anda saat ini: ", saveName("Budi Santoso"));
        assertEquals("nama berhasil disimpan", ShadowToast.getTextOfLatestToast());
        // A three-character name is refused as too short, and the stored name stays Budi Santoso.
        assertEquals("Nama anda saat ini: Budi Santoso", saveName("abc"));
        assertEquals("nama terlalu pendek", ShadowToast.getTextOfLatestToast());
        assertEquals("Budi Santoso", activity.getSharedPreferences("username", 0).getString("username", null));
    }

    @Test
    public void typingShowsTheSendBox() {
        open();
        // setText fires the input's watcher at once, so visibility is checked with no looper step.
        input().setText("Halo");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sendChatWrapper).getVisibility());
        input().setText("");
        assertEquals(View.GONE, activity.findViewById(R.id.sendChatWrapper).getVisibility());
    }

    @Test
    public void sendingPutsTheMessageOnTheServerAndInTheList() throws Exception {
        open();
        // The name is stored before the tap so the click listener sends instead of opening the
        // dialog.
        activity.getSharedPreferences("username", 0).edit().putString("username", "Budi Santoso").commit();
        input().setText("Kereta telat 10 menit");
        activity.findViewById(R.id.sendChatButton).performClick();
        // Only the response listener clears the input, so an empty input shows that the server
        // answered with success.
        waitFor(() -> input().length() == 0);
        // Gson parses the posted JSON into a map of two strings, which equals a Map.of with the
        // same entries.
        assertEquals(Map.of("username", "Budi Santoso", "message", "Kereta telat 10 menit"), server.chats.get(0));
        // This second wait covers the reload that follows a successful send.
        waitFor(() -> ((ListView) activity.findViewById(R.id.chatRecycler)).getChildCount() == 1);
        assertEquals("Kereta telat 10 menit", row(0, R.id.chatMessage));
    }

    @Test
    public void sendingWithNoNameOpensTheNameDialog() {
        open();
        input().setText("Halo");
        // With no saved name the tap opens the dialog and posts nothing, so the server list is
        // empty right away.
        activity.findViewById(R.id.sendChatButton).performClick();
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
        assertTrue(server.chats.isEmpty());
    }

    String signIn(Intent result) {
        // Tapping the input is expected to start sign-in for a result; the given Intent is handed
        // back as that result with result code 0.
        input().performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, 0, result);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void signInWithTheInput() {
        open();
        input().performClick();
        assertEquals(1, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        // Status 12501 is expected to get a message of its own, code 7 to be appended after the
        // failure text, and an Intent with no status to report the internal error code, 8 in the
        // stub.
        assertEquals("Login dibatalkan", signIn(new Intent().putExtra("googleSignInStatus", new Status(12501))));
        assertEquals("Gagal login7", signIn(new Intent().putExtra("googleSignInStatus", new Status(7))));
        assertEquals("Gagal login" + Status.RESULT_INTERNAL_ERROR.statusCode, signIn(new Intent()));

        // A result carrying an account is expected to sign in to Firebase with its id token, show
        // the logged-in toast and drop the input's click listener so taps stop starting sign-in.
        assertEquals("Anda sudah login untuk melakukan chat",
                signIn(new Intent().putExtra("googleSignInAccount", new GoogleSignInAccount("42", "token-42"))));
        assertEquals("token-42", FirebaseAuth.getInstance().credential.idToken);
        assertFalse(input().hasOnClickListeners());
    }
}
