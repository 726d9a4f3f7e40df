/*
 * Displays PianoType rows, each with an icon, a name, and either a select mark or a download mark
 * plus a progress spinner. onBindViewHolder derives those visibilities from the model's exists and
 * downloading flags and attaches a PianoTypeClickListener. That listener reads this adapter's
 * context and listener fields, either to post a delayed task or to report the chosen position.
 * onCreateViewHolder inflates item_pianos_type and gathers its six required child views into a
 * ProgressPlayerBinding.
 */
package app.library;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import easy.piano.learn.grand.piano.R;
import easy.piano.learn.grand.piano.model.PianoType;

import kotlin.jvm.internal.Intrinsics;

import adapter.BaseListAdapter;

import callback.ResultListener;

import listener.AdapterListener;

import app.ui.binding.ProgressPlayerBinding;

import utils.ViewUtils;

import androidx.viewbinding.ViewBindings;

public final class PianoTypeAdapter extends BaseListAdapter {
    public final Activity context;

    public PianoTypeAdapter(Activity activity, AdapterListener<Integer> listener) {
        // View type 1 is passed to the base adapter. The activity is kept because the click
        // listener needs its main looper.
        super(new ItemTypeCallback(1));
        this.context = activity;
        this.listener = listener;
    }

    /**
     * Receives the position of a tapped type that already exists, as PianoTypeClickListener
     * decides.
     */
    public final ResultListener listener;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PianoTypeHolder holder = (PianoTypeHolder) viewHolder;
        PianoType type = (PianoType) getItems().get(position);
        ProgressPlayerBinding binding = holder.binding;
        AppCompatImageView ivSelect = binding.imageThree;
        Intrinsics.checkNotNullExpressionValue(ivSelect, "ivSelect");
        // The select mark and the download mark are always opposite: isExits true shows only the
        // select mark, and false shows only the download mark.
        ViewUtils.setVisible(ivSelect, type.isExits());
        AppCompatImageView ivDownLoad = binding.imageTwo;
        Intrinsics.checkNotNullExpressionValue(ivDownLoad, "ivDownLoad");
        ViewUtils.setVisible(ivDownLoad, true ^ type.isExits());
        CircularProgressIndicator progressBar = (CircularProgressIndicator) binding.panel;
        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
        // Spinner visibility comes from the model flag rather than from view state, so a recycled
        // row picks up the right state on rebind.
        ViewUtils.setVisible(progressBar, type.isDownloading());
        ((AppCompatTextView) binding.seekBar).setText(type.getName());
        binding.imageOne.setImageResource(type.getDrawableResId());
        // The listener captures the bind-time position and the model object itself, so flag
        // changes made on click stay on the item.
        holder.itemView.setOnClickListener(new PianoTypeClickListener(type, holder, this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_pianos_type, recyclerView, false);
        // viewId tracks the lookup in progress, so the exception below names the first child
        // missing from the inflated layout.
        int viewId = R.id.container;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.container);
        if (constraintLayout != null) {
            viewId = R.id.iconPianoType;
            AppCompatImageView iconPianoType = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.iconPianoType);
            if (iconPianoType != null) {
                viewId = R.id.ivDownLoad;
                AppCompatImageView ivDownLoad = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivDownLoad);
                if (ivDownLoad != null) {
                    viewId = R.id.ivSelect;
                    AppCompatImageView ivSelect = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivSelect);
                    if (ivSelect != null) {
                        viewId = R.id.progressBar;
                        CircularProgressIndicator progressBar = (CircularProgressIndicator) ViewBindings.findChildViewById(inflate, R.id.progressBar);
                        if (progressBar != null) {
                            viewId = R.id.tvPianoType;
                            AppCompatTextView tvPianoType = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tvPianoType);
                            if (tvPianoType != null) {
                                return new PianoTypeHolder(new ProgressPlayerBinding((ConstraintLayout) inflate, constraintLayout, iconPianoType, ivDownLoad, ivSelect, progressBar, tvPianoType));
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }
}
