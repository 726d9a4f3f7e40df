package app.library;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.s1_2;

import app.ui.binding.ToggleContainerBinding;

/**
 * Holds one audio row. The binding's container must be a ConstraintLayout, or the cast throws.
 */
public final class AudioListHolder extends s1_2 {
    public final ToggleContainerBinding binding;

    public AudioListHolder(ToggleContainerBinding binding) {
        super((ConstraintLayout) binding.container);
        this.binding = binding;
    }
}
