/*
 * Inflates the piano keyboard screen, then runs its views through one fixed chain of nested null
 * checks. Along the way it builds four kinds of group binding from five subtrees before assembling
 * the final PianoLessonBinding. A single local, missingId, is set to each ID just before that ID
 * is checked. When a check returns null, control drops out of every enclosing if to the two
 * closing lines, which turn missingId into the exception message. Children of displayKeyView,
 * layoutMetronome, pianoModeView, pianoTypeView and recordingSelector are checked by passing that
 * group view rather than root to hb.j_2.i.
 */
package app.keyboard;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;

import app.ui.binding.PianoLessonBinding;
import app.ui.binding.CardListBinding;
import app.ui.binding.KeysPanelBinding;
import app.ui.binding.ToggleCardBinding;
import app.ui.binding.ToggleContainerBinding;

import easy.piano.learn.grand.piano.R;
import easy.piano.learn.grand.piano.view.BubbleView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns a LayoutInflater into a PianoLessonBinding for activity_piano_key_board. The
 * layout must contain every view the binding holds, plus a few that are only checked, with the
 * exact ID and widget type used below. Otherwise inflation throws instead of returning a partial
 * binding.
 */
public final class PianoKeyBoardInflater extends FunctionReferenceImpl implements Function1 {
   /**
    * The object holds no state, so one shared instance serves every caller. Each invoke call still
    * inflates a fresh view tree and returns a new binding.
    */
   public static final PianoKeyBoardInflater INSTANCE = new PianoKeyBoardInflater();

   /**
    * The arity 1, owning class, the name inflate and its JVM signature describe this object as a
    * Kotlin function reference. They are metadata only; invoke below does all the work by itself.
    */
   public PianoKeyBoardInflater() {
      super(1, PianoLessonBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lapp/ui/binding/PianoLessonBinding;", 0);
   }

   /**
    * Function1 is raw here, so the argument arrives as Object. A non-LayoutInflater argument fails
    * at the cast with ClassCastException before anything is inflated.
    */
   @Override
   public final Object invoke(Object p0) {
      LayoutInflater inflater = (LayoutInflater) p0;
      // A null argument passes the cast but is rejected here with a NullPointerException, still
      // before inflation.
      Intrinsics.checkNotNullParameter(inflater, "p0");
      // A null parent with attachToRoot false gives a detached tree, so the caller must attach the
      // returned root itself. The whole layout is inflated before any check runs, so a missing
      // view is reported only after the full inflation.
      View root = inflater.inflate(R.layout.activity_piano_key_board, null, false);
      // Seeded with the first ID to be checked. Each step below overwrites it before its own
      // check. Because control leaves the chain at the first null, it still holds exactly that ID
      // when the closing lines read it.
      int missingId = R.id.actionBarView;
      // hb.j_2.i receives root and an ID, and only its null or non-null result steers the chain.
      // If it returns a view of another type, the ConstraintLayout cast throws ClassCastException
      // rather than the missing-view error.
      ConstraintLayout actionBarView = (ConstraintLayout) hb.j_2.i(root, R.id.actionBarView);
      if (actionBarView != null) {
         missingId = R.id.bubbleView;
         // The order of the checks decides which ID is reported when several are absent. With
         // bubbleView and buttonKeys both missing, this check fails first, so the message names
         // bubbleView and buttonKeys is never looked up.
         BubbleView bubbleView = (BubbleView) hb.j_2.i(root, R.id.bubbleView);
         if (bubbleView != null) {
            missingId = R.id.buttonBack;
            // buttonBack, like buttonPlayPause further down, must be an AppCompatImageView.
            // Changing either to a text widget in the layout needs a matching cast change here.
            AppCompatImageView buttonBack = (AppCompatImageView) hb.j_2.i(root, R.id.buttonBack);
            if (buttonBack != null) {
               missingId = R.id.buttonDefaultSong;
               // buttonDefaultSong, buttonMyRecorded and buttonRecord are cast to plain
               // AppCompatTextView. The keyboard toggles around them are the checked variant.
               AppCompatTextView buttonDefaultSong = (AppCompatTextView) hb.j_2.i(root, R.id.buttonDefaultSong);
               if (buttonDefaultSong != null) {
                  missingId = R.id.buttonKeys;
                  // buttonKeys, buttonMoveKeyboard, buttonPianoMode, both buttonPianosType views
                  // and buttonSetting must be AppCompatCheckedTextView. A plain AppCompatTextView
                  // with one of these IDs fails its cast.
                  AppCompatCheckedTextView buttonKeys = (AppCompatCheckedTextView) hb.j_2.i(root, R.id.buttonKeys);
                  if (buttonKeys != null) {
                     missingId = R.id.buttonMoveKeyboard;
                     AppCompatCheckedTextView buttonMoveKeyboard = (AppCompatCheckedTextView) hb.j_2.i(root, R.id.buttonMoveKeyboard);
                     if (buttonMoveKeyboard != null) {
                        missingId = R.id.buttonMyRecorded;
                        AppCompatTextView buttonMyRecorded = (AppCompatTextView) hb.j_2.i(root, R.id.buttonMyRecorded);
                        if (buttonMyRecorded != null) {
                           missingId = R.id.buttonPianoMode;
                           AppCompatCheckedTextView buttonPianoMode = (AppCompatCheckedTextView) hb.j_2.i(root, R.id.buttonPianoMode);
                           if (buttonPianoMode != null) {
                              missingId = R.id.buttonPianosType1;
                              // Two separate piano-type toggles follow, each with its own ID. Both
                              // must be present, and buttonPianosType1 is checked first.
                              AppCompatCheckedTextView buttonPianosType1 = (AppCompatCheckedTextView) hb.j_2.i(root, R.id.buttonPianosType1);
                              if (buttonPianosType1 != null) {
                                 missingId = R.id.buttonPianosType2;
                                 AppCompatCheckedTextView buttonPianosType2 = (AppCompatCheckedTextView) hb.j_2.i(root, R.id.buttonPianosType2);
                                 if (buttonPianosType2 != null) {
                                    missingId = R.id.buttonPlayPause;
                                    AppCompatImageView buttonPlayPause = (AppCompatImageView) hb.j_2.i(root, R.id.buttonPlayPause);
                                    if (buttonPlayPause != null) {
                                       missingId = R.id.buttonRecord;
                                       AppCompatTextView buttonRecord = (AppCompatTextView) hb.j_2.i(root, R.id.buttonRecord);
                                       if (buttonRecord != null) {
                                          missingId = R.id.buttonSetting;
                                          AppCompatCheckedTextView buttonSetting = (AppCompatCheckedTextView) hb.j_2.i(root, R.id.buttonSetting);
                                          if (buttonSetting != null) {
                                             missingId = R.id.displayKeyView;
                                             // Kept as a plain View because it is only the start
                                             // of its five child checks. The cast to CardView
                                             // happens later, when the group binding is built.
                                             View displayKeyView = hb.j_2.i(root, R.id.displayKeyView);
                                             if (displayKeyView != null) {
                                                missingId = R.id.c4d5Keys;
                                                // From here through onlyCKeys, the first argument is
                                                // displayKeyView instead of root, so these five IDs
                                                // are checked within that group.
                                                AppCompatCheckedTextView c4d5Keys = (AppCompatCheckedTextView) hb.j_2.i(displayKeyView, R.id.c4d5Keys);
                                                if (c4d5Keys != null) {
                                                   missingId = R.id.d0ReKeys;
                                                   AppCompatCheckedTextView d0ReKeys = (AppCompatCheckedTextView) hb.j_2.i(displayKeyView, R.id.d0ReKeys);
                                                   if (d0ReKeys != null) {
                                                      missingId = R.id.disableKeys;
                                                      // disableKeys, numberKeys and onlyCKeys continue the
                                                      // same group, and all are AppCompatCheckedTextView.
                                                      AppCompatCheckedTextView disableKeys = (AppCompatCheckedTextView) hb.j_2.i(displayKeyView, R.id.disableKeys);
                                                      if (disableKeys != null) {
                                                         missingId = R.id.numberKeys;
                                                         AppCompatCheckedTextView numberKeys = (AppCompatCheckedTextView) hb.j_2.i(displayKeyView, R.id.numberKeys);
                                                         if (numberKeys != null) {
                                                            missingId = R.id.onlyCKeys;
                                                            AppCompatCheckedTextView onlyCKeys = (AppCompatCheckedTextView) hb.j_2.i(displayKeyView, R.id.onlyCKeys);
                                                            if (onlyCKeys != null) {
                                                               // The CardView cast runs only after all five
                                                               // children are found. A displayKeyView of the wrong
                                                               // type therefore surfaces as ClassCastException, not
                                                               // as a missing-ID message. The arguments must stay
                                                               // in ToggleContainerBinding's constructor order.
                                                               ToggleContainerBinding displayKeyBinding = new ToggleContainerBinding((CardView) displayKeyView, c4d5Keys, d0ReKeys, disableKeys, numberKeys, onlyCKeys, 0);
                                                               missingId = R.id.layoutMetronome;
                                                               // Opens the metronome group: the thirteen checks
                                                               // that follow, through tvSubdivisionsLabel, all pass
                                                               // layoutMetronome instead of root.
                                                               View layoutMetronome = hb.j_2.i(root, R.id.layoutMetronome);
                                                               if (layoutMetronome != null) {
                                                                  missingId = R.id.beatProgress;
                                                                  // beatProgress and bpmProgress are text views, both
                                                                  // stored in the metronome binding.
                                                                  AppCompatTextView beatProgress = (AppCompatTextView) hb.j_2.i(layoutMetronome, R.id.beatProgress);
                                                                  if (beatProgress != null) {
                                                                     missingId = R.id.bpmProgress;
                                                                     AppCompatTextView bpmProgress = (AppCompatTextView) hb.j_2.i(layoutMetronome, R.id.bpmProgress);
                                                                     if (bpmProgress != null) {
                                                                        missingId = R.id.buttonMetronomePlayPause;
                                                                        // buttonMetronomePlayPause is an image view. The
                                                                        // main screen's separate buttonPlayPause was checked
                                                                        // against root earlier.
                                                                        AppCompatImageView buttonMetronomePlayPause = (AppCompatImageView) hb.j_2.i(layoutMetronome, R.id.buttonMetronomePlayPause);
                                                                        if (buttonMetronomePlayPause != null) {
                                                                           // This cast runs mid-chain, before metronomeClose is
                                                                           // checked. A layoutMetronome that is not a
                                                                           // RelativeLayout throws ClassCastException here,
                                                                           // even when later metronome IDs are also missing.
                                                                           RelativeLayout metronomeRoot = (RelativeLayout) layoutMetronome;
                                                                           missingId = R.id.metronomeClose;
                                                                           AppCompatImageView metronomeClose = (AppCompatImageView) hb.j_2.i(layoutMetronome, R.id.metronomeClose);
                                                                           if (metronomeClose != null) {
                                                                              missingId = R.id.sliderBarBpm;
                                                                              // sliderBarBpm, sliderBeats and sliderSubdivisions
                                                                              // must each be a Material Slider, or their casts
                                                                              // fail.
                                                                              Slider sliderBarBpm = (Slider) hb.j_2.i(layoutMetronome, R.id.sliderBarBpm);
                                                                              if (sliderBarBpm != null) {
                                                                                 missingId = R.id.sliderBeats;
                                                                                 Slider sliderBeats = (Slider) hb.j_2.i(layoutMetronome, R.id.sliderBeats);
                                                                                 if (sliderBeats != null) {
                                                                                    missingId = R.id.sliderSubdivisions;
                                                                                    Slider sliderSubdivisions = (Slider) hb.j_2.i(layoutMetronome, R.id.sliderSubdivisions);
                                                                                    if (sliderSubdivisions != null) {
                                                                                       missingId = R.id.subdivisionsProgress;
                                                                                       // subdivisionsProgress is the last stored view
                                                                                       // before the label checks.
                                                                                       AppCompatTextView subdivisionsProgress = (AppCompatTextView) hb.j_2.i(layoutMetronome, R.id.subdivisionsProgress);
                                                                                       if (subdivisionsProgress != null) {
                                                                                          missingId = R.id.tvBeatsLabel;
                                                                                          // tvBeatsLabel, tvBpmLabel, tvMetronomeSettings and
                                                                                          // tvSubdivisionsLabel are checked and then
                                                                                          // discarded. Each must exist and be an
                                                                                          // AppCompatTextView, yet KeysPanelBinding receives
                                                                                          // none of them.
                                                                                          if ((AppCompatTextView) hb.j_2.i(layoutMetronome, R.id.tvBeatsLabel) != null) {
                                                                                             missingId = R.id.tvBpmLabel;
                                                                                             if ((AppCompatTextView) hb.j_2.i(layoutMetronome, R.id.tvBpmLabel) != null) {
                                                                                                missingId = R.id.tvBpmMarking;
                                                                                                // tvBpmMarking sits between the discarded labels but
                                                                                                // is kept; it becomes KeysPanelBinding's last
                                                                                                // argument.
                                                                                                AppCompatTextView tvBpmMarking = (AppCompatTextView) hb.j_2.i(layoutMetronome, R.id.tvBpmMarking);
                                                                                                if (tvBpmMarking != null) {
                                                                                                   missingId = R.id.tvMetronomeSettings;
                                                                                                   if ((AppCompatTextView) hb.j_2.i(layoutMetronome, R.id.tvMetronomeSettings) != null) {
                                                                                                      missingId = R.id.tvSubdivisionsLabel;
                                                                                                      if ((AppCompatTextView) hb.j_2.i(layoutMetronome, R.id.tvSubdivisionsLabel) != null) {
                                                                                                         // The ten arguments follow KeysPanelBinding's
                                                                                                         // constructor order: the RelativeLayout root first,
                                                                                                         // then the nine stored children, without the four
                                                                                                         // labels.
                                                                                                         KeysPanelBinding metronomeBinding = new KeysPanelBinding(metronomeRoot, beatProgress, bpmProgress, buttonMetronomePlayPause, metronomeClose, sliderBarBpm, sliderBeats, sliderSubdivisions, subdivisionsProgress, tvBpmMarking);
                                                                                                         missingId = R.id.line1;
                                                                                                         // Checks return to root. line1 through line4 stay
                                                                                                         // typed as View, so any widget class with these IDs
                                                                                                         // passes; only their presence is enforced.
                                                                                                         View line1 = hb.j_2.i(root, R.id.line1);
                                                                                                         if (line1 != null) {
                                                                                                            missingId = R.id.line2;
                                                                                                            View line2 = hb.j_2.i(root, R.id.line2);
                                                                                                            if (line2 != null) {
                                                                                                               missingId = R.id.line3;
                                                                                                               // If line3 is absent, missingId goes to line1, then
                                                                                                               // line2, then line3. The third check returns null
                                                                                                               // and the exception names line3, while line4 and
                                                                                                               // everything after it are never checked.
                                                                                                               View line3 = hb.j_2.i(root, R.id.line3);
                                                                                                               if (line3 != null) {
                                                                                                                  missingId = R.id.line4;
                                                                                                                  View line4 = hb.j_2.i(root, R.id.line4);
                                                                                                                  if (line4 != null) {
                                                                                                                     missingId = R.id.metronomeChecked;
                                                                                                                     // metronomeChecked is an AppCompatImageView checked
                                                                                                                     // against root, outside the metronome group.
                                                                                                                     AppCompatImageView metronomeChecked = (AppCompatImageView) hb.j_2.i(root, R.id.metronomeChecked);
                                                                                                                     if (metronomeChecked != null) {
                                                                                                                        missingId = R.id.pianoContainer1;
                                                                                                                        // pianoContainer1 and pianoContainer2 must both be
                                                                                                                        // ConstraintLayout. They are stored as separate
                                                                                                                        // binding fields.
                                                                                                                        ConstraintLayout pianoContainer1 = (ConstraintLayout) hb.j_2.i(root, R.id.pianoContainer1);
                                                                                                                        if (pianoContainer1 != null) {
                                                                                                                           missingId = R.id.pianoContainer2;
                                                                                                                           ConstraintLayout pianoContainer2 = (ConstraintLayout) hb.j_2.i(root, R.id.pianoContainer2);
                                                                                                                           if (pianoContainer2 != null) {
                                                                                                                              missingId = R.id.pianoModeView;
                                                                                                                              // Like displayKeyView, this group view stays a plain
                                                                                                                              // View until all four of its mode children are
                                                                                                                              // found, and is cast to CardView only when grouped.
                                                                                                                              View pianoModeView = hb.j_2.i(root, R.id.pianoModeView);
                                                                                                                              if (pianoModeView != null) {
                                                                                                                                 missingId = R.id.dualMode;
                                                                                                                                 // dualMode, fallPianoMode, singleMode and
                                                                                                                                 // twoPlayerMode are all checked against
                                                                                                                                 // pianoModeView and are AppCompatCheckedTextView.
                                                                                                                                 AppCompatCheckedTextView dualMode = (AppCompatCheckedTextView) hb.j_2.i(pianoModeView, R.id.dualMode);
                                                                                                                                 if (dualMode != null) {
                                                                                                                                    missingId = R.id.fallPianoMode;
                                                                                                                                    AppCompatCheckedTextView fallPianoMode = (AppCompatCheckedTextView) hb.j_2.i(pianoModeView, R.id.fallPianoMode);
                                                                                                                                    if (fallPianoMode != null) {
                                                                                                                                       missingId = R.id.singleMode;
                                                                                                                                       AppCompatCheckedTextView singleMode = (AppCompatCheckedTextView) hb.j_2.i(pianoModeView, R.id.singleMode);
                                                                                                                                       if (singleMode != null) {
                                                                                                                                          missingId = R.id.twoPlayerMode;
                                                                                                                                          AppCompatCheckedTextView twoPlayerMode = (AppCompatCheckedTextView) hb.j_2.i(pianoModeView, R.id.twoPlayerMode);
                                                                                                                                          if (twoPlayerMode != null) {
                                                                                                                                             // Uses the same ToggleCardBinding class as the
                                                                                                                                             // recording selector below, but built from a
                                                                                                                                             // CardView root with a trailing 0. That one gets a
                                                                                                                                             // RelativeLayout root and a trailing 1.
                                                                                                                                             ToggleCardBinding pianoModeBinding = new ToggleCardBinding((CardView) pianoModeView, dualMode, fallPianoMode, singleMode, twoPlayerMode, 0);
                                                                                                                                             missingId = R.id.pianoTypeView;
                                                                                                                                             // pianoTypeView holds a single checked child.
                                                                                                                                             View pianoTypeView = hb.j_2.i(root, R.id.pianoTypeView);
                                                                                                                                             if (pianoTypeView != null) {
                                                                                                                                                missingId = R.id.pianoInstrument;
                                                                                                                                                // pianoInstrument must be a RecyclerView. It is the
                                                                                                                                                // only child CardListBinding receives besides the
                                                                                                                                                // card itself.
                                                                                                                                                RecyclerView pianoInstrument = (RecyclerView) hb.j_2.i(pianoTypeView, R.id.pianoInstrument);
                                                                                                                                                if (pianoInstrument != null) {
                                                                                                                                                   CardListBinding pianoTypeBinding = new CardListBinding((CardView) pianoTypeView, pianoInstrument);
                                                                                                                                                   missingId = R.id.pianoTypesContainer;
                                                                                                                                                   // pianoTypesContainer must exist as a LinearLayout
                                                                                                                                                   // but is not kept. A failure here still stops the
                                                                                                                                                   // chain and reports this ID.
                                                                                                                                                   if ((LinearLayout) hb.j_2.i(root, R.id.pianoTypesContainer) != null) {
                                                                                                                                                      missingId = R.id.recordingSelector;
                                                                                                                                                      // recordingSelector's four children, buttonClose
                                                                                                                                                      // through tvSelectRecording, are checked against
                                                                                                                                                      // this view rather than root.
                                                                                                                                                      View recordingSelector = hb.j_2.i(root, R.id.recordingSelector);
                                                                                                                                                      if (recordingSelector != null) {
                                                                                                                                                         missingId = R.id.buttonClose;
                                                                                                                                                         // buttonClose is an image view; the three that
                                                                                                                                                         // follow are text views.
                                                                                                                                                         AppCompatImageView buttonClose = (AppCompatImageView) hb.j_2.i(recordingSelector, R.id.buttonClose);
                                                                                                                                                         if (buttonClose != null) {
                                                                                                                                                            missingId = R.id.micRecording;
                                                                                                                                                            AppCompatTextView micRecording = (AppCompatTextView) hb.j_2.i(recordingSelector, R.id.micRecording);
                                                                                                                                                            if (micRecording != null) {
                                                                                                                                                               missingId = R.id.screenRecording;
                                                                                                                                                               AppCompatTextView screenRecording = (AppCompatTextView) hb.j_2.i(recordingSelector, R.id.screenRecording);
                                                                                                                                                               if (screenRecording != null) {
                                                                                                                                                                  missingId = R.id.tvSelectRecording;
                                                                                                                                                                  AppCompatTextView tvSelectRecording = (AppCompatTextView) hb.j_2.i(recordingSelector, R.id.tvSelectRecording);
                                                                                                                                                                  if (tvSelectRecording != null) {
                                                                                                                                                                     // The recordingSelector cast to RelativeLayout runs
                                                                                                                                                                     // only here, after its children pass. A different
                                                                                                                                                                     // root type would throw ClassCastException at this
                                                                                                                                                                     // point.
                                                                                                                                                                     ToggleCardBinding recordingSelectorBinding = new ToggleCardBinding((RelativeLayout) recordingSelector, buttonClose, micRecording, screenRecording, tvSelectRecording, 1);
                                                                                                                                                                     missingId = R.id.shortPressChecked;
                                                                                                                                                                     // The last check in the chain. shortPressChecked is
                                                                                                                                                                     // checked against root and becomes the binding's
                                                                                                                                                                     // final argument.
                                                                                                                                                                     AppCompatCheckedTextView shortPressChecked = (AppCompatCheckedTextView) hb.j_2.i(root, R.id.shortPressChecked);
                                                                                                                                                                     if (shortPressChecked != null) {
                                                                                                                                                                        // This is the only path that returns. Arguments must
                                                                                                                                                                        // follow PianoLessonBinding's constructor
                                                                                                                                                                        // order, with the five group bindings placed among
                                                                                                                                                                        // the plain views exactly as shown.
                                                                                                                                                                        return
                                                                                                                                                                          new PianoLessonBinding(
                                                                                                                                                                                (ConstraintLayout) root,
                                                                                                                                                                                actionBarView,
                                                                                                                                                                                bubbleView,
                                                                                                                                                                                buttonBack,
                                                                                                                                                                                buttonDefaultSong,
                                                                                                                                                                                buttonKeys,
                                                                                                                                                                                buttonMoveKeyboard,
                                                                                                                                                                                buttonMyRecorded,
                                                                                                                                                                                buttonPianoMode,
                                                                                                                                                                                buttonPianosType1,
                                                                                                                                                                                buttonPianosType2,
                                                                                                                                                                                buttonPlayPause,
                                                                                                                                                                                buttonRecord,
                                                                                                                                                                                buttonSetting,
                                                                                                                                                                                displayKeyBinding,
                                                                                                                                                                                metronomeBinding,
                                                                                                                                                                                line1,
                                                                                                                                                                                line2,
                                                                                                                                                                                line3,
                                                                                                                                                                                line4,
                                                                                                                                                                                metronomeChecked,
                                                                                                                                                                                pianoContainer1,
                                                                                                                                                                                pianoContainer2,
                                                                                                                                                                                pianoModeBinding,
                                                                                                                                                                                pianoTypeBinding,
                                                                                                                                                                                recordingSelectorBinding,
                                                                                                                                                                                shortPressChecked
                                                                                                                                                                             );
                                                                                                                                                                     }
                                                                                                                                                                  }
                                                                                                                                                               }
                                                                                                                                                            }
                                                                                                                                                         }
                                                                                                                                                      }
                                                                                                                                                   }
                                                                                                                                                }
                                                                                                                                             }
                                                                                                                                          }
                                                                                                                                       }
                                                                                                                                    }
                                                                                                                                 }
                                                                                                                              }
                                                                                                                           }
                                                                                                                        }
                                                                                                                     }
                                                                                                                  }
                                                                                                               }
                                                                                                            }
                                                                                                         }
                                                                                                      }
                                                                                                   }
                                                                                                }
                                                                                             }
                                                                                          }
                                                                                       }
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only after a check returned null, with missingId naming that view. getResourceName
      // returns the full package:type/entry form, so a missing line3 yields a message ending in
      // :id/line3.
      String resourceName = root.getResources().getResourceName(missingId);
      // Thrown as a NullPointerException, as in DialogNoSpaceInflater, so callers can tell which
      // view was absent only from the message text.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
