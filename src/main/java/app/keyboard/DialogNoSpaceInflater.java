/*
 * Inflates dialog_no_space into a DialogNoSpaceBinding and is used as a Kotlin function reference
 * through one shared INSTANCE. invoke needs a buttonRetry view of type AppCompatTextView and a
 * CardView root.
 */
package app.keyboard;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import app.ui.binding.DialogNoSpaceBinding;

import easy.piano.learn.grand.piano.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

public final class DialogNoSpaceInflater extends FunctionReferenceImpl implements Function1 {
   public static final DialogNoSpaceInflater INSTANCE = new DialogNoSpaceInflater();

   public DialogNoSpaceInflater() {
      super(1, DialogNoSpaceBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Leasy/piano/learn/grand/piano/databinding/DialogNoSpaceBinding;", 0);
   }

   @Override
   public final Object invoke(Object p0) {
      LayoutInflater inflater = (LayoutInflater) p0;
      Intrinsics.checkNotNullParameter(inflater, "p0");
      // A null parent with attachToRoot false returns a detached tree, so the caller must attach
      // it.
      View view = inflater.inflate(R.layout.dialog_no_space, null, false);
      AppCompatTextView buttonRetry = (AppCompatTextView) hb.j_2.i(view, R.id.buttonRetry);
      if (buttonRetry != null) {
         // A root that is not a CardView throws ClassCastException here instead of the
         // missing-view error.
         return (new DialogNoSpaceBinding((CardView) view, buttonRetry));
      } else {
         // Reached only when buttonRetry came back null. The message carries the full resource
         // name of that ID.
         String resourceName = view.getResources().getResourceName(R.id.buttonRetry);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
   }
}
