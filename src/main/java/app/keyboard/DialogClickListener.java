/*
 * Handles clicks for two dialogs shown by PianoKeyBoardActivity, and the constructor's parameter
 * order sets kind, which picks the action. Both actions dismiss the dialog. One then reloads the
 * piano; the other calls the activity and opens this app's details screen in system settings.
 */
package app.keyboard;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import easy.piano.learn.grand.piano.ui.activity.PianoKeyBoardActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements android.view.View.OnClickListener {
   public final PianoKeyBoardActivity activity;
   public final Dialog dialog;
   public final int kind;

   /**
    * Passing the dialog first sets kind 0. The overload below takes the activity first and sets
    * kind 1, so swapping the arguments swaps the behavior.
    */
   public DialogClickListener(Dialog dialog, PianoKeyBoardActivity activity) {
      this.kind = 0;
      this.dialog = dialog;
      this.activity = activity;
   }

   public DialogClickListener(PianoKeyBoardActivity activity, Dialog dialog) {
      this.kind = 1;
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0:
            // Not enough space dialog: retry
            Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
            Intrinsics.checkNotNullParameter(this.activity, "this$0");
            this.dialog.dismiss();
            this.activity.loadPiano();
            break;
         default:
            // Permission dialog: open the app's system settings
            Intrinsics.checkNotNullParameter(this.activity, "$this_run");
            Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
            PianoKeyBoardActivity.onOpenAppSettings(this.activity);
            this.dialog.dismiss();
            // The package: URI built from getPackageName points the app-details settings screen at
            // this app.
            this.activity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", this.activity.getPackageName(), null)));
      }
   }
}
