/*
 * Turns a LayoutInflater into the permission dialog's binding. It inflates the layout without a
 * parent, then finds the two buttons by id below the root. The object holds no state, so a single
 * shared instance serves every caller.
 */
package app.keyboard;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import app.ui.binding.DialogDeleteBinding;

import easy.piano.learn.grand.piano.R;

import kotlin.jvm.functions.Function1;

/**
 * Inflates dialog_permission, the dialog shown when a permission the piano needs was refused. It
 * has the same shape as the delete dialog (a card with a negative and a positive button), so it
 * uses that binding.
 */
public final class PermissionDialogInflater implements Function1<LayoutInflater, DialogDeleteBinding> {
    public static final PermissionDialogInflater INSTANCE = new PermissionDialogInflater();

    @Override
    public final DialogDeleteBinding invoke(LayoutInflater inflater) {
        // No parent is given, so the layout is inflated standalone and is not attached anywhere
        // yet.
        View root = inflater.inflate(R.layout.dialog_permission, null, false);
        // findViewById searches every descendant, so the buttons may sit at any depth inside the
        // card.
        AppCompatTextView buttonNegative = root.findViewById(R.id.buttonNegative);
        AppCompatTextView buttonPositive = root.findViewById(R.id.buttonPositive);
        // The root itself is passed as the card, so the layout's top element must be a CardView or
        // this cast throws.
        return new DialogDeleteBinding((CardView) root, buttonNegative, buttonPositive);
    }
}
