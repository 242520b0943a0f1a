/*
 * Each tap builds a new Volley request queue and posts one JSON object. Volley runs both callbacks
 * on the main thread, so they may touch the views directly. On failure only a toast appears, so
 * the typed text stays in the input for another try.
 */
package chat;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.elrovel.ChatActivity;
import com.elrovel.R;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Sends the input under the name that showNameDialog saved, then clears the input and reloads the
 * list. With no name saved it opens the name dialog instead.
 */
public final class SendChatClickListener implements View.OnClickListener {
    public final ChatActivity activity;

    public SendChatClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // The empty default sends a name that was never saved and a saved empty string down the
        // same path to the dialog.
        String name = this.activity.getSharedPreferences("username", Context.MODE_PRIVATE).getString("username", "");
        if (name.isEmpty()) {
            this.activity.showNameDialog();
            return;
        }
        // Declared final so that the anonymous response listener can clear this same input once
        // the server answers.
        final EditText input = (EditText) this.activity.getCachedView(R.id.editText);
        HashMap chat = new HashMap();
        chat.put("username", name);
        chat.put("message", input.getText().toString());
        // The reply body is not read, so any successful response counts as sent.
        Volley.newRequestQueue(this.activity).add(new JsonObjectRequest(Request.Method.POST, "https://schedule.example/api/krl/sendChat",
                new JSONObject(chat), new Response.Listener<JSONObject>() {
                    @Override
                    public final void onResponse(JSONObject response) {
                        input.setText("");
                        // Reloading after the input is cleared makes the new message appear
                        // through the server's list rather than being added locally.
                        activity.loadChatList();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public final void onErrorResponse(VolleyError error) {
                        Toast.makeText(activity, "Gagal mengirim chat", Toast.LENGTH_SHORT).show();
                    }
                }));
    }
}
