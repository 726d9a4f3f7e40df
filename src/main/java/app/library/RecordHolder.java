package app.library;

import androidx.recyclerview.widget.s1_2;

import app.ui.binding.ProgressPlayerBinding;

/**
 * Holds one recorded-audio row, built on the binding's root view.
 */
public final class RecordHolder extends s1_2 {
    public final ProgressPlayerBinding binding;

    public RecordHolder(ProgressPlayerBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
