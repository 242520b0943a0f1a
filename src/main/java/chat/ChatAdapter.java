/*
 * Feeds a list of chat entries into rows of the chat_item layout. onCreateViewHolder inflates an
 * empty row, onBindViewHolder fills it from the entry at that position, and getItemCount reports
 * the list's size. The list is kept by reference, so rows reflect it as it stands when they are
 * next bound.
 */
package chat;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrovel.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * One row per chat: the sender's name and the message, read from the maps that Gson parsed.
 */
public final class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList chats;

    public ChatAdapter(ArrayList chats) {
        this.chats = chats;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, so an empty anonymous subclass wraps the inflated row;
        // attachToRoot is false so that the parent adds the row itself.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item, parent, false)) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each element must be a Map with String values under username and message, or the casts
        // throw; a missing key gives null, which TextView shows as empty.
        Map chat = (Map) chats.get(position);
        ((TextView) holder.itemView.findViewById(R.id.chatUsername)).setText((String) chat.get("username"));
        ((TextView) holder.itemView.findViewById(R.id.chatMessage)).setText((String) chat.get("message"));
    }

    @Override
    public final int getItemCount() {
        return chats.size();
    }
}
