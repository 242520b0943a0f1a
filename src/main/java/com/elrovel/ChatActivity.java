/*
 * Chat screen that first shows only a progress bar, then polls a chat-list web endpoint every 10
 * seconds and refreshes a RecyclerView from the JSON array it returns. Tapping the text field
 * starts Google sign-in. onActivityResult turns the returned extras into a task, and on success
 * detaches that tap handler and passes the account to firebaseAuthWithGoogle. isActive, set in
 * onResume and cleared in onPause, decides whether each timer tick polls, and onDestroy stops the
 * timer. A settings menu item opens a dialog that stores a display name in the "username"
 * preferences.
 */
package com.elrovel;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chat.ChatAdapter;
import chat.ChatInputWatcher;
import chat.SendChatClickListener;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthCredential;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.json.JSONArray;

public final class ChatActivity extends AppCompatActivity {
    /**
     * Request code passed to startActivityForResult for sign-in; onActivityResult only handles
     * results that carry it.
     */
    public final int signInRequestCode;
    /**
     * Read by onCreateOptionsMenu to show or hide the first menu item; onCreate sets it to true.
     */
    public boolean settingsVisible;
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Set in onCreate; firebaseAuthWithGoogle throws if it is still null.
     */
    public FirebaseAuth firebasAuth;
    /**
     * Written by lifecycle callbacks on the main thread and read by the timer thread before each
     * poll.
     */
    public boolean isActive;
    public HashMap viewCache;
    public Timer timer;

    public ChatActivity() {
        signInRequestCode = 1;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == signInRequestCode) {
            GoogleSignInResult result = null;
            // A result is only built when the intent carries a sign-in status or account extra.
            // Otherwise result stays null and the task below fails with an internal-error status.
            if ((data != null) && (data.hasExtra("googleSignInStatus") || data.hasExtra("googleSignInAccount"))) {
                GoogleSignInAccount signedInAccount = data.getParcelableExtra("googleSignInAccount");
                Status status = data.getParcelableExtra("googleSignInStatus");

                // An account alone counts as success even if no status was sent, so status is
                // replaced with RESULT_SUCCESS.
                if (signedInAccount != null)
                {
                    status = Status.RESULT_SUCCESS;
                }

                result = new GoogleSignInResult(signedInAccount, status);
            }

            Task task;
            if (result == null) {
                task = Tasks.forException(ApiExceptionUtil.fromStatus(Status.RESULT_INTERNAL_ERROR));
            } else if ((result.status.isSuccess()) && result.account != null) {
                task = Tasks.forResult(result.account);
            } else {
                task = Tasks.forException(ApiExceptionUtil.fromStatus(result.status));
            }


            try {
                // Any ApiException raised here goes to the catch below, which shows a toast instead of
                // signing in.
                GoogleSignInAccount account = (GoogleSignInAccount) task.getResult(ApiException.class);

                // Clearing the listener means later taps on the field no longer launch the sign-in
                // intent.
                getCachedView(R.id.editText).setOnClickListener(null);
                Toast.makeText(this, "Anda sudah login untuk melakukan chat", Toast.LENGTH_LONG).show();

                // The success branch above only yields non-null accounts, so this check guards the
                // cast result alone.
                if (account == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                this.firebaseAuthWithGoogle(account);
            } catch (ApiException e) {
                String message;
                // 12501: sign-in cancelled by the user
                if (e.mStatus.statusCode != 12501) {
                    // Other status codes are appended directly to the text; for example, status 7
                    // gives "Gagal login7".
                    message = "Gagal login" + e.mStatus.statusCode;
                } else {
                    message = "Login dibatalkan";
                }

                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(this);
        Intrinsics.checkNotNullExpressionValue(fa, "FirebaseAnalytics.getInstance(this)");
        firebaseAnalytics = fa;
        firebasAuth = FirebaseAuth.getInstance();

        // Page-view event tagged "chat", logged on each creation of the activity.
        Bundle eventBundle = new Bundle();
        eventBundle.putString("item_id", "chat");
        eventBundle.putString("item_name", "chat");
        eventBundle.putString("item_category", "page_view");
        FirebaseAnalytics firebaseAnalytics = this.firebaseAnalytics;
        if (firebaseAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        firebaseAnalytics.logEvent(eventBundle);
        this.setContentView(R.layout.chat);
        Toolbar toolbar = (Toolbar) this.getCachedView(R.id.toolbarChat);
        this.setSupportActionBar(toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Until the first successful load only the progress bar shows; the chat list and the send
        // area start hidden.
        ProgressBar chatProgressBar = (ProgressBar) this.getCachedView(R.id.chatProgressBar);
        Intrinsics.checkNotNullExpressionValue(chatProgressBar, "chatProgressBar");
        chatProgressBar.setVisibility(View.VISIBLE);
        LinearLayout wrapper = (LinearLayout) this.getCachedView(R.id.chatWrapper);
        Intrinsics.checkNotNullExpressionValue(wrapper, "chatWrapper");
        wrapper.setVisibility(View.GONE);
        wrapper = (LinearLayout) this.getCachedView(R.id.sendChatWrapper);
        Intrinsics.checkNotNullExpressionValue(wrapper, "sendChatWrapper");
        wrapper.setVisibility(View.GONE);
        // invalidateOptionsMenu makes onCreateOptionsMenu run again, so the settings item picks up
        // the flag.
        this.settingsVisible = true;
        this.invalidateOptionsMenu();
        EditText editText = (EditText) this.getCachedView(R.id.editText);
        Intrinsics.checkNotNullExpressionValue(editText, "editText");
        editText.setFocusableInTouchMode(true);
        // Starts the sign-in; onActivityResult removes this listener once it succeeds.
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                startActivityForResult(Auth.GoogleSignInApi.signInIntent(), signInRequestCode);
            }
        });
        ((EditText)this.getCachedView(R.id.editText)).addTextChangedListener(new ChatInputWatcher(this));
        this.getCachedView(R.id.sendChatButton).setOnClickListener(new SendChatClickListener(this));

        // Set before the timer starts, so its immediate first tick already loads the list.
        this.isActive = true;


        // refreshes the chat list every 10 seconds while the activity is active
        TimerTask timerTask = new TimerTask() {
            @Override
            public final void run() {
               // Paused ticks load nothing; onResume sets the flag and the next tick loads again.
               if (ChatActivity.this.isActive) {
                  ChatActivity.this.loadChatList();
               }

            }
         };

        timer = new Timer("default", false);
        // The first run is immediate (delay 0), then every 10000 ms on the timer's own non-daemon
        // thread, until onDestroy cancels it.
        timer.scheduleAtFixedRate(timerTask, 0L, 10000L);


    }

    /**
     * Builds the dialog by filling the builder's AlertParams directly. These hold the title, a
     * message with the stored name ("" if none), the input view, and the Save and Cancel buttons.
     */
    public final void showNameDialog() {
        final Ref.ObjectRef prefsRef = new Ref.ObjectRef();
        SharedPreferences usernamePrefs = this.getSharedPreferences("username", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(usernamePrefs, "getSharedPreferences(\"us…e\", Context.MODE_PRIVATE)");
        prefsRef.element = usernamePrefs;
        // Wrapping the input in a FrameLayout lets its side margins apply inside the dialog's
        // custom-view slot.
        ViewGroup container = new FrameLayout(this);
        final EditText input = new EditText(this);
        // The 40 margins are pixels, not dp.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = 40;
        layoutParams.rightMargin = 40;
        input.setLayoutParams(layoutParams);

        container.addView(input);
        input.setHint("Nama Anda");
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.P.mTitle = "Atur nama untuk mengirim chat";
        SharedPreferences prefs = (SharedPreferences)prefsRef.element;

        AlertController.AlertParams params = dialogBuilder.P;
        params.mMessage = "Nama anda saat ini: " + prefs.getString("username", "");
        params.mView = container;
        DialogInterface.OnClickListener saveListener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {

                String name = input.getText().toString();
                if (name == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                String toastText;
                // A name needs at least 4 characters: "abc" only shows the too-short toast, while
                // "abcd" is written with commit(), which saves synchronously before the dialog is
                // dismissed.
                if (name.length() > 3) {
                    ((SharedPreferences)prefsRef.element).edit().putString("username", name).commit();
                    dialog.dismiss();
                    toastText = "nama berhasil disimpan";
                } else {
                    toastText = "nama terlalu pendek";
                }

                Toast.makeText(ChatActivity.this, toastText, Toast.LENGTH_SHORT).show();
            }
        };
        params.mPositiveButtonText = "Simpan Nama";
        params.mPositiveButtonListener = saveListener;
        params.mNegativeButtonText = "Batal";
        // Cancel uses the shared CancelDialogListener instance.
        params.mNegativeButtonListener = CancelDialogListener.instance;
        dialogBuilder.create().show();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        this.getMenuInflater().inflate(R.menu.chat_toolbar, menu);
        // Item 0 of chat_toolbar is the one whose visibility follows settingsVisible.
        MenuItem settingsItem = menu.getItem(0);
        settingsItem.setVisible(this.settingsVisible);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Home closes the chat and action_setting opens the name dialog; other items get the
        // default handling.
        switch(item.getItemId()) {
        case android.R.id.home:
            super.finish();
            return true;
        case R.id.action_setting:
            showNameDialog();
            return true;
        default:
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Signs in to Firebase with the Google ID token and no access token. acct.id must be non-null
     * and is logged under the tag "Login". The task returned by signInWithCredential is not kept.
     */
    public final void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        String accountId = acct.id;
        if (accountId == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Log.d("Login", "firebaseAuthWithGoogle:" + accountId);
        GoogleAuthCredential credential = new GoogleAuthCredential(acct.idToken, null);
        FirebaseAuth firebasAuth = this.firebasAuth;
        if (firebasAuth == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebasAuth");
            throw null;
        }
        firebasAuth.signInWithCredential(credential);
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.isActive = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.isActive = true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops further ticks after the activity is gone; a tick that is already running still
        // finishes.
        this.timer.cancel();
    }

    /**
     * Same lookup cache as in BookmarkActivity: the first use runs findViewById, and a null result
     * is looked up again on the next call.
     */
    public final View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Runs on the timer thread. Volley delivers both callbacks on the main thread, and each call
     * creates and starts a new request queue.
     */
    public final void loadChatList(){
        JsonArrayRequest chatListRequest = new JsonArrayRequest("https://schedule.example/api/krl/getChatList",
                new Response.Listener<JSONArray>() {
                    @Override
                    public final void onResponse(JSONArray chatArray) {
                        Gson gson = new Gson();
                        // Parsing into a raw ArrayList leaves each element in Gson's generic form,
                        // with JSON objects becoming maps, and that list goes to ChatAdapter
                        // as-is.
                        ArrayList chats = gson.fromJson(chatArray.toString(), ArrayList.class);
                        // Every refresh replaces the adapter and layout manager, then jumps to the
                        // last entry; a 12-item list scrolls to position 11.
                        ChatAdapter chatAdapter = new ChatAdapter(chats);
                        RecyclerView chatRecycler = (RecyclerView) getCachedView(R.id.chatRecycler);
                        chatRecycler.setLayoutManager(new LinearLayoutManager(ChatActivity.this));
                        chatRecycler.setAdapter(chatAdapter);
                        chatRecycler.scrollToPosition(chats.size()-1);
                        // The Handler binds to the main looper because onResponse runs there.
                        // After 1000 ms it reveals the list and hides the spinner, which changes
                        // nothing after the first load.
                        new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run(){
                                    LinearLayout chatWrapper = (LinearLayout) getCachedView(R.id.chatWrapper);
                                    ProgressBar loader = (ProgressBar) getCachedView(R.id.chatProgressBar);

                                    chatWrapper.setVisibility(View.VISIBLE);
                                    loader.setVisibility(View.GONE);
                                }
                            }, 1000L);

                    }
                }, new Response.ErrorListener(){
            @Override
            public final void onErrorResponse(VolleyError error) {
                // Any failed request, on any tick, ends the screen: after 1000 ms the activity
                // finishes and a toast is shown.
                Log.w("myApp", error.toString());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run(){
                            finish();
                        Toast.makeText(ChatActivity.this, "Internet/sistem offline", Toast.LENGTH_SHORT).show();
                    }
                }, 1000L);
            }
        });

        Volley.newRequestQueue(this).add(chatListRequest);
    }
}
