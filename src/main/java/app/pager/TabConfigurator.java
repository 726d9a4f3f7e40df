/*
 * Lets a TabLayoutMediator title each tab from the enum at the same position in records. Titles
 * come from string resources, so they follow the context's locale.
 */
package app.pager;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import easy.piano.learn.grand.piano.R;

import java.util.List;

/**
 * Names each tab after the record type of its page: mic recordings or screen recordings.
 */
public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final Context context;
    public final int kind;
    public final List<? extends Enum<?>> records;

    public TabConfigurator(Context context, int kind, List<? extends Enum<?>> records) {
        this.context = context;
        this.kind = kind;
        this.records = records;
    }

    @Override
    public final void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // The constant's name is compared, not its identity, so only a constant named MicRecord
        // gets the mic title and every other constant gets the screen title. position must be a
        // valid index into records, or get throws.
        boolean mic = "MicRecord".equals(this.records.get(position).name());
        tab.setText(this.context.getString(mic ? R.string.creations_tab_mic : R.string.creations_tab_screen));
    }
}
