/*
 * Displays RecordData rows with a file name, a check box image and a play button, and tracks which
 * records are checked. selectedRecords is the shared selection state. RecordClickListener toggles
 * a record in it and has that row rebound. onBindViewHolder redraws the check box from it and
 * tells selectionListener whether every item is selected. onCreateViewHolder inflates
 * item_recorded_audio and gathers its six required child views into a ProgressPlayerBinding.
 */
package app.library;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import easy.piano.learn.grand.piano.R;
import easy.piano.learn.grand.piano.model.RecordData;

import java.util.ArrayList;

import app.keyboard.ActionClickListener;

import kotlin.jvm.functions.Function2;

import callback.ResultListener;

import listener.AdapterListener;

import kotlin.jvm.internal.Intrinsics;

import adapter.BaseListAdapter;

import app.ui.binding.ProgressPlayerBinding;

import utils.ViewUtils;

import androidx.viewbinding.ViewBindings;

public final class RecordAdapter extends BaseListAdapter {
    public final Activity activity;
    public final Function2 playRecording;
    public final ResultListener selectionListener;
    public AppCompatImageView playIcon;


    /**
     * View type 2 goes to the base adapter, and each new adapter starts with an empty selection.
     */
    public RecordAdapter(Activity activity, Function2 playRecording, AdapterListener listener) {
        super(new ItemTypeCallback(2));
        this.activity = activity;
        this.playRecording = playRecording;
        this.selectionListener = listener;
        this.selectedRecords = new ArrayList<>();
    }

    /**
     * Membership uses RecordData equality through contains and remove, and the toggle in
     * RecordClickListener never adds a record that is already present.
     */
    public final ArrayList selectedRecords;


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RecordHolder recordHolder = (RecordHolder) viewHolder;
        RecordData recordData = (RecordData) getItems().get(position);
        ProgressPlayerBinding binding = recordHolder.binding;
        ((AppCompatTextView) binding.seekBar).setText(recordData.getFileName());
        ArrayList list = this.selectedRecords;
        // A row shows the selected box only while its record is in selectedRecords.
        binding.imageOne.setImageResource(list.contains(recordData) ? R.drawable.ic_check_box_select : R.drawable.ic_check_box_disable);
        ResultListener listener = this.selectionListener;
        // The all-selected flag is recomputed and sent on every bind by comparing counts: with 4
        // items and 4 selected records it reports true, and with 3 selected it reports false.
        listener.onResult(Boolean.valueOf(getItems().size() == list.size()));
        // The row click toggles selection for this record at its bind-time position, and the play
        // button below gets its own listener.
        recordHolder.itemView.setOnClickListener(new RecordClickListener(this, recordData, position));
        // The four-argument ActionClickListener used below is the one imported from app.keyboard,
        // not the three-argument class in this package.
        AppCompatImageView buttonPlayPause = binding.imageTwo;
        Intrinsics.checkNotNullExpressionValue(buttonPlayPause, "buttonPlayPause");
        // The play button is made visible on every bind, so a recycled row never keeps a hidden
        // button.
        ViewUtils.setVisible(buttonPlayPause, true);
        // Play on this row is handled by ActionClickListener with kind 2.
        buttonPlayPause.setOnClickListener(new ActionClickListener(this, recordHolder, recordData, 2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_recorded_audio, recyclerView, false);
        // viewId tracks the current lookup, so the exception names the first missing child of
        // item_recorded_audio.
        int viewId = R.id.buttonChecked;
        AppCompatImageView buttonChecked = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.buttonChecked);
        if (buttonChecked != null) {
            viewId = R.id.buttonPlayPause;
            AppCompatImageView buttonPlayPause = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.buttonPlayPause);
            if (buttonPlayPause != null) {
                viewId = R.id.cardVideoThumb;
                CardView cardVideoThumb = (CardView) ViewBindings.findChildViewById(inflate, R.id.cardVideoThumb);
                if (cardVideoThumb != null) {
                    viewId = R.id.playContainer;
                    RelativeLayout playContainer = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.playContainer);
                    if (playContainer != null) {
                        viewId = R.id.tvAudioName;
                        AppCompatTextView tvAudioName = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tvAudioName);
                        if (tvAudioName != null) {
                            viewId = R.id.videoThumb;
                            AppCompatImageView videoThumb = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.videoThumb);
                            if (videoThumb != null) {
                                return new RecordHolder(new ProgressPlayerBinding((ConstraintLayout) inflate, buttonChecked, buttonPlayPause, cardVideoThumb, playContainer, tvAudioName, videoThumb));
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }
}
