/*
 * A single View.OnClickListener stands in for twenty separate click handlers on the piano screen,
 * chosen by the type given at construction. Most cases forward to a static handler on
 * PianoKeyBoardActivity. The rest act directly on the activity's binding, cast to
 * PianoLessonBinding, by showing or hiding panels and clearing option checkboxes. The cases that
 * touch views read the binding through getBinding at click time, so the listener holds only the
 * activity.
 */
package app.keyboard;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import app.ui.binding.PianoLessonBinding;
import easy.piano.learn.grand.piano.ui.activity.PianoKeyBoardActivity;

import utils.ViewUtils;

public final class PianoKeyBoardClickListener implements View.OnClickListener {

    /**
     * Set once per instance; types 0 to 19 have their own cases and every other value runs the
     * falling zoom-out handler.
     */
    public final int type;

    public final PianoKeyBoardActivity activity;

    public PianoKeyBoardClickListener(PianoKeyBoardActivity pianoKeyBoardActivity, int type) {
        this.type = type;
        this.activity = pianoKeyBoardActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // type selects which of the activity's click handlers this listener runs
        switch (type) {
            case 0: {
                int i = PianoKeyBoardActivity.initialValue;
                // Case 0 hides the right panel; case 12 is the one that shows it again.
                RelativeLayout optionsPanel = ((PianoLessonBinding) activity.getBinding()).rightPanel.rootView;
                ViewUtils.setVisible(optionsPanel, false);
                return;
            }
            case 1: {
                int i = PianoKeyBoardActivity.initialValue;
                // Going through the dispatcher lets any registered OnBackPressedCallback handle
                // the press before the default back behaviour runs.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 2:
                PianoKeyBoardActivity.onSongPlayClick(this.activity);
                return;
            // Unchecks and hides the first and third options before calling
            // togglePianoModeLayout, so the handler runs with only the second option left active.
            case 3: {
                int i = PianoKeyBoardActivity.initialValue;
                ((PianoLessonBinding) activity.getBinding()).optionOne.setChecked(false);
                ((PianoLessonBinding) activity.getBinding()).optionFour.setChecked(false);
                // The first option pairs optionOne with leftPanel, the second optionThree with
                // cardList, the third optionFour with optionList; cases 3, 12 and 15 all rely on
                // these pairings.
                CardView firstCard = (CardView) ((PianoLessonBinding) activity.getBinding()).leftPanel.rootView;
                ViewUtils.setVisible(firstCard, false);
                CardView thirdCard = ((PianoLessonBinding) activity.getBinding()).optionList.rootView;
                ViewUtils.setVisible(thirdCard, false);
                // The toggle comes after the hides, so it runs with the first and third options
                // already unchecked and their cards gone.
                activity.togglePianoModeLayout();
                return;
            }
            case 4:
                // Like cases 10 and 13, this passes the clicked view through to the handler.
                PianoKeyBoardActivity.onSettingsClick(this.activity, view);
                return;
            case 5: {
                int i = PianoKeyBoardActivity.initialValue;
                // This panel's root is cast to RelativeLayout, while the option cards are
                // CardViews.
                RelativeLayout overlayPanel = (RelativeLayout) ((PianoLessonBinding) activity.getBinding()).secondCardList.rootView;
                ViewUtils.setVisible(overlayPanel, false);
                return;
            }
            case 6:
                // Cases 6 and 16 form the zoom out and zoom in pair for the keyboard.
                PianoKeyBoardActivity.onZoomOutClick(this.activity);
                return;
            case 7:
                PianoKeyBoardActivity.onPianoType1Click(this.activity);
                return;
            case 8:
                PianoKeyBoardActivity.onMicRecordingClick(this.activity);
                return;
            case 9:
                PianoKeyBoardActivity.onScreenRecordingClick(this.activity);
                return;
            case 10:
                PianoKeyBoardActivity.onAudioPickerClick(this.activity, view);
                return;
            case 11:
                PianoKeyBoardActivity.onPianoType2Click(this.activity);
                return;
            case 12: {
                int i = PianoKeyBoardActivity.initialValue;
                // Case 12 opens the right panel and then closes all three options, so the panel
                // always opens with every option unchecked and every option card hidden.
                RelativeLayout optionsPanel = ((PianoLessonBinding) activity.getBinding()).rightPanel.rootView;
                ViewUtils.setVisible(optionsPanel, true);
                ((PianoLessonBinding) activity.getBinding()).optionOne.setChecked(false);
                CardView firstCard = (CardView) ((PianoLessonBinding) activity.getBinding()).leftPanel.rootView;
                ViewUtils.setVisible(firstCard, false);
                ((PianoLessonBinding) activity.getBinding()).optionThree.setChecked(false);
                CardView secondCard = (CardView) ((PianoLessonBinding) activity.getBinding()).cardList.rootView;
                ViewUtils.setVisible(secondCard, false);
                ((PianoLessonBinding) activity.getBinding()).optionFour.setChecked(false);
                CardView thirdCard = ((PianoLessonBinding) activity.getBinding()).optionList.rootView;
                ViewUtils.setVisible(thirdCard, false);
                return;
            }
            case 13:
                PianoKeyBoardActivity.onMyCreationsClick(this.activity, view);
                return;
            case 14:
                PianoKeyBoardActivity.onRecordButtonClick(this.activity);
                return;
            // Mirrors case 3 for the first option: the second and third are cleared and hidden
            // before toggleKeyLabelLayout runs.
            case 15: {
                int i = PianoKeyBoardActivity.initialValue;
                ((PianoLessonBinding) activity.getBinding()).optionThree.setChecked(false);
                ((PianoLessonBinding) activity.getBinding()).optionFour.setChecked(false);
                // Only the second and third cards are hidden here; leftPanel stays as it is for
                // toggleKeyLabelLayout to manage.
                CardView secondCard = (CardView) ((PianoLessonBinding) activity.getBinding()).cardList.rootView;
                ViewUtils.setVisible(secondCard, false);
                CardView thirdCard = ((PianoLessonBinding) activity.getBinding()).optionList.rootView;
                ViewUtils.setVisible(thirdCard, false);
                activity.toggleKeyLabelLayout();
                return;
            }
            case 16:
                PianoKeyBoardActivity.onZoomInClick(this.activity);
                return;
            case 17:
                PianoKeyBoardActivity.onShortPlayClick(this.activity);
                return;
            case 18:
                PianoKeyBoardActivity.onScrollClick(this.activity);
                return;
            case 19:
                // Cases 19 and the default form the zoom in and zoom out pair for the
                // falling-notes view.
                PianoKeyBoardActivity.onFallingZoomInClick(this.activity);
                return;
            default:
                // Reached for type 20 and for any value outside 0 to 19.
                PianoKeyBoardActivity.onFallingZoomOutClick(this.activity);
                return;
        }
    }
}
