/*
 * Closes whichever dialog the click came from. The button index is ignored, so every button simply
 * dismisses.
 */
package app.ads;

import android.content.DialogInterface;

/**
 * Button listener of the policy page's error dialog (PolicyWebViewClient): closes the dialog.
 */
public final class ErrorDialogButtonListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
