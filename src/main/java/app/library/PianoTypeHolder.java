/*
 * Keeps the ProgressPlayerBinding of one piano type row and passes its root view to RecyclerView
 * as the item view.
 */
package app.library;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ProgressPlayerBinding;

public final class PianoTypeHolder extends RecyclerView.ViewHolder {
    public final ProgressPlayerBinding binding;

    public PianoTypeHolder(ProgressPlayerBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
