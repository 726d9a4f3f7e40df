package app.keyboard;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.TabPagerBinding;

import com.google.android.material.tabs.TabLayout;

import easy.piano.learn.grand.piano.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;
/**
 * Builds the tabbed recorded-audio screen binding. Every view looked up here is required.
 */
public final class RecordedAudioBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final RecordedAudioBindingInflater inflater = new RecordedAudioBindingInflater();

    public RecordedAudioBindingInflater() {
        super(1, TabPagerBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Leasy/piano/learn/grand/piano/databinding/ActivityRecordedAudioBinding;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        View inflate = layoutInflater.inflate(R.layout.activity_recorded_audio, null, false);
        // i always holds the id being checked, so the error names the first absent view. The order
        // of checks decides which view is reported when several are absent.
        int i = R.id.adView;
        // The ad container must exist, even though the binding does not keep it.
        if (ViewBindings.findChildViewById(inflate, R.id.adView) != null) {
            i = R.id.buttonBack;
            AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(inflate, R.id.buttonBack);
            if (appCompatImageView != null) {
                i = R.id.buttonDelete;
                AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(inflate, R.id.buttonDelete);
                if (appCompatImageView2 != null) {
                    i = R.id.buttonSelect;
                    AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(inflate, R.id.buttonSelect);
                    if (appCompatImageView3 != null) {
                        i = R.id.tabLayout;
                        TabLayout tabLayout = ViewBindings.findChildViewById(inflate, R.id.tabLayout);
                        if (tabLayout != null) {
                            i = R.id.viewPager;
                            ViewPager2 viewPager2 = ViewBindings.findChildViewById(inflate, R.id.viewPager);
                            if (viewPager2 != null) {
                                return new TabPagerBinding((ConstraintLayout) inflate, appCompatImageView, appCompatImageView2, appCompatImageView3, tabLayout, viewPager2);
                            }
                        }
                    }
                }
            }
        }
        // For example, when tabLayout is absent the message ends with its resource name, and
        // viewPager is never checked.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
