package app.library;

import androidx.recyclerview.widget.s1_2;

import app.ui.binding.ProgressPlayerBinding;

/**
 * Holds one piano type row, built on the binding's root view.
 */
public final class PianoTypeHolder extends s1_2 {
    public final ProgressPlayerBinding binding;

    public PianoTypeHolder(ProgressPlayerBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
