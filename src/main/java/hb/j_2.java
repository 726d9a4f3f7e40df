/*
 * Finds a view below a binding's root by id, returning null when none has it.
 */
package hb;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * AndroidX's ViewBindings.findChildViewById, as the binding inflaters call it.
 */
public final class j_2 {
    private j_2() {
    }

    public static <T extends View> T i(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
