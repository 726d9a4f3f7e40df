package util;

import android.view.View;

import utils.ViewUtils;

/**
 * The view helpers under the name some decompiled classes import.
 */
public final class ViewHelpers {
    private ViewHelpers() {
    }

    public static void setVisible(View view, boolean visible) {
        ViewUtils.setVisible(view, visible);
    }
}
