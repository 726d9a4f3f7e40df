package view;

import android.view.View;

/**
 * AndroidX's findChildViewById under the name some decompiled classes import.
 */
public class ViewFinder {
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
