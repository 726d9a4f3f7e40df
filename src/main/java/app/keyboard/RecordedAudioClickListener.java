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
 * selection, 1 asks to delete the selection, and any other value calls B().c() on the activity.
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
        // In case 0, i serves as the flag for whether the player is playing.
        int i = 0;
        Integer num = null;
        int i2 = action;
        RecordedAudioActivity recordedAudioActivity = this.activity;

        switch (i2) {
            case 0:
                int i3 = RecordedAudioActivity.initialValue;
                Intrinsics.checkNotNullParameter(recordedAudioActivity, "this$0");
                Fragment w_2VarFindCurrentFragment = recordedAudioActivity.findCurrentFragment();
                // Only the microphone recordings tab acts on this button. The screen recordings
                // branch does nothing.
                if (w_2VarFindCurrentFragment instanceof MicRecordedFragment) {
                    MicRecordedFragment micRecordedFragment = (MicRecordedFragment) w_2VarFindCurrentFragment;
                    MediaPlayer mediaPlayer = micRecordedFragment.mediaPlayer;
                    // Playback is released before the selection changes, so the player is never
                    // left running.
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        i = 1;
                    }
                    if (i != 0) {
                        micRecordedFragment.releasePlayer();
                        RecordAdapter recordAdapter = micRecordedFragment.recordsHolder;
                        if (recordAdapter != null) {
                            recordAdapter.notifyDataSetChanged();
                        }
                    }


                    // A missing adapter leaves both counts null.
                    RecordAdapter holder = micRecordedFragment.recordsHolder;
                    List<RecordData> itemList = null;
                    if (holder != null) {
                        itemList = holder.getItems();
                    }

                    Integer valueOf = null;
                   if (itemList != null) {
                        valueOf = itemList.size();
                   }


                    RecordAdapter activityNumber = micRecordedFragment.recordsHolder;
                    ArrayList<RecordData> selectedRecords = null;

                    if (activityNumber != null) {
                        selectedRecords = activityNumber.selectedRecords;
                    }

                    Integer valueOf2 = null;
                    if (selectedRecords != null) {
                        valueOf2 = selectedRecords.size();
                    }


                    // The two counts go to Intrinsics.areEqual. The first branch empties the selection; the
                    // second fills it with every record.
                    if (Intrinsics.areEqual(valueOf, valueOf2)) {
                        RecordAdapter recordAdapter2 = micRecordedFragment.recordsHolder;
                        if (recordAdapter2 != null) {
                            recordAdapter2.selectedRecords.clear();
                            int size = recordAdapter2.getItems().size();
                            recordAdapter2.notifyItemRangeChanged(0, size);
                        }
                    } else {
                        RecordAdapter recordAdapter3 = micRecordedFragment.recordsHolder;
                        if (recordAdapter3 != null) {
                            ArrayList arrayList = recordAdapter3.selectedRecords;
                            arrayList.clear();
                            // The selection is cleared first, so addAll leaves no duplicates.
                            arrayList.addAll(recordAdapter3.getItems());
                            int size2 = recordAdapter3.getItems().size();
                            recordAdapter3.notifyItemRangeChanged(0, size2);
                        }
                    }
                } else if (w_2VarFindCurrentFragment instanceof ScreenRecordedFragment) {
                    ((ScreenRecordedFragment) w_2VarFindCurrentFragment).getClass();
                }
                break;
            case 1:
                int i4 = RecordedAudioActivity.initialValue;
                Intrinsics.checkNotNullParameter(recordedAudioActivity, "this$0");
                Fragment w_2VarFindCurrentFragment2 = recordedAudioActivity.findCurrentFragment();
                if (w_2VarFindCurrentFragment2 instanceof MicRecordedFragment) {
                    RecordAdapter recordAdapter4 = ((MicRecordedFragment) w_2VarFindCurrentFragment2).recordsHolder;
                    if (recordAdapter4 != null) {
                      num = recordAdapter4.selectedRecords.size();
                    }

                    // A missing adapter counts as zero selected, so the dialog opens only when at
                    // least one record is selected.
                    if ((num != null ? num.intValue() : 0) > 0) {
                        Function1 l_2Var = DeleteDialogBindingInflater.inflater;
                        Activity baseActivity = recordedAudioActivity.getBaseActivity();
                        // Listener variant 0 receives the current fragment and the activity.
                        Function2 recordedAudioDialogListener = new RecordedAudioDialogListener(w_2VarFindCurrentFragment2, recordedAudioActivity, 0);
                        LayoutInflater layoutInflater = baseActivity.getLayoutInflater();
                        Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
                        ViewBinding a_2Var = (ViewBinding) l_2Var.invoke(layoutInflater);
                        Dialog dialog = new Dialog(baseActivity, R.style.DialogTheme);
                        // Back presses and touches outside the dialog do not dismiss it.
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setContentView(a_2Var.getRoot());
                        // The content view is set first, then the listener gets the binding and
                        // the dialog before it is shown.
                        recordedAudioDialogListener.invoke(a_2Var, dialog);
                        dialog.show();
                    }
                } else if (w_2VarFindCurrentFragment2 instanceof ScreenRecordedFragment) {
                    ((ScreenRecordedFragment) w_2VarFindCurrentFragment2).getClass();
                }
                break;
            default:
                int i5 = RecordedAudioActivity.initialValue;
                Intrinsics.checkNotNullParameter(recordedAudioActivity, "this$0");
                recordedAudioActivity.getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }
}
