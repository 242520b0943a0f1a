// Stand-in for the RecyclerView layout manager: the ListView behind RecyclerView is always vertical.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    public LinearLayoutManager(Context context) {
    }
}
