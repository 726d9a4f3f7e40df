/*
 * Keeps the ProgressPlayerBinding of one recorded audio row and hands its root view to
 * RecyclerView.
 */
package app.library;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ProgressPlayerBinding;

public final class RecordHolder extends RecyclerView.ViewHolder {
    public final ProgressPlayerBinding binding;

    public RecordHolder(ProgressPlayerBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
