/*
 * A shared, stateless dialog-button handler that cancels the dialog it was clicked in;
 * ChatActivity uses it for Cancel.
 */
package com.elrovel;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public static final CancelDialogListener instance = new CancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
