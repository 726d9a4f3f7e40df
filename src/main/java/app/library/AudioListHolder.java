/*
 * Holds the ToggleContainerBinding of one audio row, whose root must be a ConstraintLayout, so
 * binding reaches child views without lookups.
 */
package app.library;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ToggleContainerBinding;

public final class AudioListHolder extends RecyclerView.ViewHolder {
    public final ToggleContainerBinding binding;

    public AudioListHolder(ToggleContainerBinding binding) {
        super((ConstraintLayout) binding.rootView);
        this.binding = binding;
    }
}
