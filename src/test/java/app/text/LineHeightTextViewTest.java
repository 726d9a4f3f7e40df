/*
 * Checks that LineHeightTextView takes its line height from a text appearance style. This holds
 * both when the style comes in through the textAppearance attribute at construction and when
 * setTextAppearance applies it later.
 */
package app.text;

import android.app.Application;
import static org.junit.Assert.*;

import android.content.Context;
import android.util.AttributeSet;

import org.robolectric.RuntimeEnvironment;

import easy.piano.learn.grand.piano.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LineHeightTextViewTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void takesLineHeightOfItsTextAppearance() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.textAppearance, "@style/LineHeightAppearance").build();
        assertEquals(30, new LineHeightTextView(context, attrs).getLineHeight());

        LineHeightTextView view = new LineHeightTextView(context, null);
        // Without a style the height differs from 30, so the next assertion shows that
        // setTextAppearance changed it.
        assertNotEquals(30, view.getLineHeight());
        view.setTextAppearance(context, R.style.LineHeightAppearance);
        assertEquals(30, view.getLineHeight());
    }
}
