/*
 * Acts on whichever fragment the activity reports as current. For a MicRecordedFragment, action 0
 * first stops and releases a playing player, then either selects every item or clears the
 * selection, depending on whether the item and selection counts match. Action 1 opens a delete
 * dialog that cannot be cancelled, but only when at least one record is selected. For a
 * ScreenRecordedFragment both actions only cast it; other fragment types get nothing.
 * RecordedAudioDialogListener receives the dialog binding and the dialog before it is shown.
 */
package app.keyboard;

import android.app.Activity;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import app.library.RecordAdapter;

import easy.piano.learn.grand.piano.R;
import easy.piano.learn.grand.piano.model.RecordData;
import easy.piano.learn.grand.piano.ui.activity.RecordedAudioActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import recordings.MicRecordedFragment;
import recordings.ScreenRecordedFragment;

/**
 * One listener for three buttons of the recorded audio screen, chosen by action. 0 changes the
 * selection, 1 asks to delete the selection, and any other value goes back.
 */
public final class RecordedAudioClickListener implements View.OnClickListener {

    public final RecordedAudioActivity activity;

    public final int action;


    public RecordedAudioClickListener(RecordedAudioActivity recordedAudioActivity, int action) {
        this.action = action;
        this.activity = recordedAudioActivity;
    }


    @Override
    public final void onClick(View view) {
        // In case 0, playing serves as the flag for whether the player is playing.
        int playing = 0;
        // Stays null unless action 1 finds a MicRecordedFragment with an adapter.
        Integer deleteCount = null;
        int which = action;
        RecordedAudioActivity recordedAudioActivity = this.activity;

        switch (which) {
            case 0:
                int i3 = RecordedAudioActivity.initialValue;
                Intrinsics.checkNotNullParameter(recordedAudioActivity, "this$0");
                // Looked up on each click rather than kept in the listener.
                Fragment currentFragment = recordedAudioActivity.findCurrentFragment();
                if (currentFragment instanceof MicRecordedFragment) {
                    MicRecordedFragment micRecordedFragment = (MicRecordedFragment) currentFragment;
                    MediaPlayer mediaPlayer = micRecordedFragment.mediaPlayer;
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        playing = 1;
                    }
                    // Playback is stopped before the selection changes, and notifyDataSetChanged
                    // rebinds every row.
                    if (playing != 0) {
                        micRecordedFragment.releasePlayer();
                        RecordAdapter recordAdapter = micRecordedFragment.recordAdapter;
                        if (recordAdapter != null) {
                            recordAdapter.notifyDataSetChanged();
                        }
                    }


                    RecordAdapter holder = micRecordedFragment.recordAdapter;
                    List<RecordData> itemList = null;
                    if (holder != null) {
                        itemList = holder.getItems();
                    }

                    // Both counts stay null when the adapter is null. areEqual then treats null
                    // and null as equal, so the first branch runs, and its adapter check does
                    // nothing.
                    Integer itemCount = null;
                   if (itemList != null) {
                        itemCount = itemList.size();
                   }


                    RecordAdapter selectionHolder = micRecordedFragment.recordAdapter;
                    ArrayList<RecordData> selectedRecords = null;

                    if (selectionHolder != null) {
                        selectedRecords = selectionHolder.selectedRecords;
                    }

                    Integer selectedCount = null;
                    if (selectedRecords != null) {
                        selectedCount = selectedRecords.size();
                    }


                    // The two counts go to Intrinsics.areEqual. The first branch empties the selection; the
                    // second fills it with every record.
                    if (Intrinsics.areEqual(itemCount, selectedCount)) {
                        // Example: with 5 items and 5 selected, the selection is cleared and rows
                        // 0 to 4 are rebound. With 5 items and 2 selected, the else branch raises
                        // the selection to all 5.
                        RecordAdapter adapter = micRecordedFragment.recordAdapter;
                        if (adapter != null) {
                            adapter.selectedRecords.clear();
                            int size = adapter.getItems().size();
                            adapter.notifyItemRangeChanged(0, size);
                        }
                    } else {
                        RecordAdapter adapter = micRecordedFragment.recordAdapter;
                        if (adapter != null) {
                            ArrayList selection = adapter.selectedRecords;
                            // Clearing first keeps addAll from adding a second copy of records
                            // that were already selected.
                            selection.clear();
                            selection.addAll(adapter.getItems());
                            int size2 = adapter.getItems().size();
                            adapter.notifyItemRangeChanged(0, size2);
                        }
                    }
                } else if (currentFragment instanceof ScreenRecordedFragment) {
                    ((ScreenRecordedFragment) currentFragment).getClass();
                }
                break;
            case 1:
                int i4 = RecordedAudioActivity.initialValue;
                Intrinsics.checkNotNullParameter(recordedAudioActivity, "this$0");
                Fragment visibleFragment = recordedAudioActivity.findCurrentFragment();
                if (visibleFragment instanceof MicRecordedFragment) {
                    RecordAdapter adapter = ((MicRecordedFragment) visibleFragment).recordAdapter;
                    if (adapter != null) {
                      deleteCount = adapter.selectedRecords.size();
                    }

                    // A null adapter counts as 0, so no dialog opens, the same as when nothing is
                    // selected.
                    if ((deleteCount != null ? deleteCount.intValue() : 0) > 0) {
                        Function1 bindingInflater = DeleteDialogBindingInflater.inflater;
                        Activity baseActivity = recordedAudioActivity.getBaseActivity();
                        // RecordedAudioDialogListener gets kind 0, with the current fragment and
                        // the activity. It is invoked with the inflated binding and the dialog
                        // before show, so its setup is in place when the dialog appears.
                        Function2 recordedAudioDialogListener = new RecordedAudioDialogListener(visibleFragment, recordedAudioActivity, 0);
                        LayoutInflater layoutInflater = baseActivity.getLayoutInflater();
                        Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
                        ViewBinding dialogBinding = (ViewBinding) bindingInflater.invoke(layoutInflater);
                        // With both cancel flags off, neither the back press nor a touch outside
                        // closes the dialog.
                        Dialog dialog = new Dialog(baseActivity, R.style.DialogTheme);
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setContentView(dialogBinding.getRoot());
                        recordedAudioDialogListener.invoke(dialogBinding, dialog);
                        dialog.show();
                    }
                } else if (visibleFragment instanceof ScreenRecordedFragment) {
                    ((ScreenRecordedFragment) visibleFragment).getClass();
                }
                break;
            default:
                int i5 = RecordedAudioActivity.initialValue;
                Intrinsics.checkNotNullParameter(recordedAudioActivity, "this$0");
                // Goes through the back dispatcher, so registered back callbacks run before the
                // activity's default back handling.
                recordedAudioActivity.getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }
}
