/*
 * A singleton function reference that inflates activity_recorded_audio without a parent and builds
 * a TabPagerBinding. The binding holds the root, the back, delete and select buttons, the tab
 * layout and the view pager. Each required id is passed with the root to hb.j_2.i in a fixed
 * order. The ad container's id is checked too but not passed to the binding. A null result for any
 * id ends in a NullPointerException naming that id's resource.
 */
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

public final class RecordedAudioBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final RecordedAudioBindingInflater inflater = new RecordedAudioBindingInflater();

    public RecordedAudioBindingInflater() {
        // The name and signature given to the superclass describe this function reference. invoke
        // below is what builds and returns the TabPagerBinding.
        super(1, TabPagerBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Leasy/piano/learn/grand/piano/databinding/ActivityRecordedAudioBinding;", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        LayoutInflater layoutInflater = (LayoutInflater) p0;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        View root = layoutInflater.inflate(R.layout.activity_recorded_audio, null, false);
        // missingId always holds the id being checked, so the error names the first absent view. The order
        // of checks decides which view is reported when several are absent.
        int missingId = R.id.adView;
        if (((RelativeLayout) hb.j_2.i(root, R.id.adView)) != null) {
            missingId = R.id.buttonBack;
            AppCompatImageView buttonBack = (AppCompatImageView) hb.j_2.i(root, R.id.buttonBack);
            if (buttonBack != null) {
                missingId = R.id.buttonDelete;
                AppCompatImageView buttonDelete = (AppCompatImageView) hb.j_2.i(root, R.id.buttonDelete);
                if (buttonDelete != null) {
                    missingId = R.id.buttonSelect;
                    AppCompatImageView buttonSelect = (AppCompatImageView) hb.j_2.i(root, R.id.buttonSelect);
                    if (buttonSelect != null) {
                        missingId = R.id.tabLayout;
                        TabLayout tabLayout = (TabLayout) hb.j_2.i(root, R.id.tabLayout);
                        if (tabLayout != null) {
                            missingId = R.id.viewPager;
                            ViewPager2 viewPager = (ViewPager2) hb.j_2.i(root, R.id.viewPager);
                            if (viewPager != null) {
                                // The root is cast to ConstraintLayout only after every view is
                                // found. A root of another type throws ClassCastException.
                                return new TabPagerBinding((ConstraintLayout) root, buttonBack, buttonDelete, buttonSelect, tabLayout, viewPager);
                            }
                        }
                    }
                }
            }
        }
        // Example: if the tab layout is absent, missingId holds R.id.tabLayout, and its full
        // resource name ends the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
