/*
 * Text view that applies the line height from a text appearance style when
 * textAppearanceLineHeightEnabled resolves true or is absent. The constructor checks whether the
 * view's own attributes give a line height, and if not it applies the one from the text appearance
 * they reference. setTextAppearance applies the new appearance's line height after the normal
 * appearance change. Both paths go through applyLineHeight.
 */
package app.text;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import easy.piano.learn.grand.piano.R;

import com.google.android.material.R.styleable;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public final class LineHeightTextView extends AppCompatTextView {
    public LineHeightTextView(Context context, AttributeSet attrs) {
        // The context is wrapped with any Material theme overlay before the superclass sees it, so
        // later getContext calls return the themed context.
        super(MaterialThemeOverlay.wrap(context, attrs, android.R.attr.textViewStyle, 0), attrs, android.R.attr.textViewStyle);
        Context themedContext = getContext();
        if (MaterialAttributes.resolveBoolean(themedContext, R.attr.textAppearanceLineHeightEnabled, true)) {
            Resources.Theme theme = themedContext.getTheme();
            TypedArray appearance = theme.obtainStyledAttributes(attrs, styleable.MaterialTextView, android.R.attr.textViewStyle, 0);
            int[] lineHeightAttrs = {1, 2};
            int explicitLineHeight = -1;
            int i = 0;
            // Tries index 1, then index 2, stopping at the first non-negative size, with -1
            // meaning unset: if index 1 is unset and index 2 gives 24 px, the result is 24.
            while (i < lineHeightAttrs.length && explicitLineHeight < 0) {
                explicitLineHeight = MaterialResources.getDimensionPixelSize(themedContext, appearance, lineHeightAttrs[i], -1);
                i++;
            }
            // The TypedArray is recycled as soon as it is read, so the fallback below obtains a
            // fresh one from the same attrs.
            appearance.recycle();
            boolean hasExplicitLineHeight = explicitLineHeight != -1;
            // Fall back to the line height of the referenced text appearance only when the view sets none itself.
            if (!hasExplicitLineHeight) {
                appearance = theme.obtainStyledAttributes(attrs, styleable.MaterialTextView, android.R.attr.textViewStyle, 0);
                // A result of -1 means no appearance resource was given, and nothing is applied.
                int appearanceId = appearance.getResourceId(0, -1);
                appearance.recycle();
                if (appearanceId != -1) {
                    applyLineHeight(appearanceId, theme);
                }
            }
        }
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        if (MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            applyLineHeight(resId, context.getTheme());
        }
    }

    public final void applyLineHeight(int resId, Resources.Theme theme) {
        TypedArray appearance = theme.obtainStyledAttributes(resId, styleable.MaterialTextAppearance);
        Context context = getContext();
        int[] lineHeightAttrs = {1, 2};
        int lineHeightSize = -1;
        int i = 0;
        // Same search over the appearance style. If both indexes are unset the line height is left
        // unchanged, while a size of 0 is still applied.
        while (i < lineHeightAttrs.length && lineHeightSize < 0) {
            lineHeightSize = MaterialResources.getDimensionPixelSize(context, appearance, lineHeightAttrs[i], -1);
            i++;
        }
        appearance.recycle();
        if (lineHeightSize >= 0) {
            setLineHeight(lineHeightSize);
        }
    }
}
