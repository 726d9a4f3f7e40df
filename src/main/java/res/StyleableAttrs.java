package res;

import com.google.android.material.R;

/** Material's text-view attribute arrays. */
public final class StyleableAttrs {
    private StyleableAttrs() {
    }

    /** textAppearance, android:lineHeight, lineHeight, in that order. */
    public static final int[] textView = R.styleable.MaterialTextView;
    /** letterSpacing, android:lineHeight, lineHeight, in that order. */
    public static final int[] textAppearance = R.styleable.MaterialTextAppearance;
}
