/*
 * Displays a list of MediaStoreData rows and reports the path of a tapped row to the listener
 * given at construction. onCreateViewHolder inflates item_audio_list and wraps its required child
 * views in a ToggleContainerBinding held by an AudioListHolder. onBindViewHolder fills that
 * binding from the item at the position and attaches a kind-0 ActionClickListener, which calls
 * back into this adapter's listener field.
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

import easy.piano.learn.grand.piano.R;
import easy.piano.learn.grand.piano.model.MediaStoreData;

import kotlin.jvm.internal.Intrinsics;

import adapter.BaseListAdapter;

import callback.ResultListener;

import listener.AdapterListener;

import app.ui.binding.ToggleContainerBinding;

import utils.ViewUtils;

import androidx.viewbinding.ViewBindings;

public final class AudioListAdapter extends BaseListAdapter {
    public final ResultListener listener;

    public AudioListAdapter(Activity activity, AdapterListener listener) {
        // The activity argument is not stored. Only the listener is kept, and view type 0 is
        // handed to the base adapter through ItemTypeCallback.
        super(new ItemTypeCallback(0));
        this.listener = listener;
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AudioListHolder audioListHolder = (AudioListHolder) viewHolder;
        MediaStoreData mediaStoreModel = (MediaStoreData) getItems().get(position);
        ToggleContainerBinding audioListItemBinding = audioListHolder.binding;
        ((AppCompatTextView) audioListItemBinding.firstLabel).setText(mediaStoreModel.getDuration());
        ((AppCompatTextView) audioListItemBinding.secondLabel).setText(mediaStoreModel.getName());
        ((AppCompatTextView) audioListItemBinding.thirdLabel).setText(mediaStoreModel.getSize());
        View view = audioListItemBinding.footer;
        Intrinsics.checkNotNullExpressionValue(view, "view");
        // The footer shows on every row except the last: with three items, positions 0 and 1 show
        // it and position 2 hides it.
        ViewUtils.setVisible(view, position != getItems().size() - 1);
        // A new listener is attached on each bind, so a recycled row view reports the item it
        // currently shows.
        audioListHolder.itemView.setOnClickListener(new ActionClickListener(this, 0, mediaStoreModel));
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audio_list, parent, false);
        // viewId always holds the id being looked up, so when a lookup returns null the exception
        // below names that first missing view.
        int viewId = R.id.musicIcon;
        AppCompatImageView musicIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.musicIcon);
        if (musicIcon != null) {
            viewId = R.id.tvMusicDuration;
            AppCompatTextView tvMusicDuration = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvMusicDuration);
            if (tvMusicDuration != null) {
                viewId = R.id.tvMusicName;
                AppCompatTextView tvMusicName = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvMusicName);
                if (tvMusicName != null) {
                    viewId = R.id.tvMusicSize;
                    AppCompatTextView tvMusicSize = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvMusicSize);
                    if (tvMusicSize != null) {
                        viewId = R.id.view;
                        View footerView = ViewBindings.findChildViewById(view, R.id.view);
                        if (footerView != null) {
                            return new AudioListHolder(new ToggleContainerBinding((ConstraintLayout) view, musicIcon, tvMusicDuration, tvMusicName, tvMusicSize, footerView, 1));
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
