package chat;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.elrovel.ChatActivity;
import com.elrovel.R;

/**
 * Shows the send box while the input holds text, and hides it when the input is empty.
 */
public final class ChatInputWatcher implements TextWatcher {
    public final ChatActivity activity;

    public ChatInputWatcher(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable text) {
        this.activity.getCachedView(R.id.sendChatWrapper).setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
