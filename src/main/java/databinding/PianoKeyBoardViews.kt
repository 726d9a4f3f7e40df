/*
 * Gives the piano screen its own names for views held by shared generic bindings, as Kotlin
 * extension getters. Each getter reads the binding's field on every access and keeps no state, so
 * the names work on whichever binding instance they are called on. A getter that casts holds only
 * for the layout variant named in the comment above it; on another variant the field can hold a
 * different view class and the cast throws ClassCastException.
 */
package databinding

import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import app.ui.binding.CardListBinding
import app.ui.binding.PianoLessonBinding
import app.ui.binding.ProgressPlayerBinding
import app.ui.binding.ToggleCardBinding
import app.ui.binding.ToggleContainerBinding
import easy.piano.learn.grand.piano.piano.PianoKeyBoard

// The piano screen's names for the views of the bindings that activity_piano_key_board and
// piano_key_board are built into (see PianoKeyBoardInflater and PianoKeyBoardPanelInflater).

// activity_piano_key_board (PianoLessonBinding)
val PianoLessonBinding.actionBarView get() = headerPanel
/**
 * These are plain renames without casts, so each keeps the type PianoLessonBinding declares for
 * its field.
 */
val PianoLessonBinding.bubbleView get() = bubble
val PianoLessonBinding.ivBack get() = closeIcon
val PianoLessonBinding.tvAudioName get() = content
val PianoLessonBinding.buttonKeyLabel get() = optionOne
val PianoLessonBinding.buttonScroll get() = optionTwo
val PianoLessonBinding.ivMyCreation get() = hintText
val PianoLessonBinding.buttonPianoMode get() = optionThree
val PianoLessonBinding.buttonPianosType1 get() = optionFour
val PianoLessonBinding.buttonPianosType2 get() = optionFive
val PianoLessonBinding.ivAudioPlay get() = arrowIcon
val PianoLessonBinding.tvRecord get() = titleText
val PianoLessonBinding.ivSetting get() = optionSix
val PianoLessonBinding.keyLabelLayout get() = leftPanel
val PianoLessonBinding.metronomeLayout get() = rightPanel
val PianoLessonBinding.line4 get() = dividerFour
val PianoLessonBinding.ivMetronome get() = hintIcon
val PianoLessonBinding.pianoContainer get() = leftCard
val PianoLessonBinding.pianoContainer2 get() = rightCard
val PianoLessonBinding.pianoModeLayout get() = cardList
val PianoLessonBinding.pianoTypesLayout get() = optionList
val PianoLessonBinding.recordLayout get() = secondCardList
val PianoLessonBinding.buttonShortPlay get() = footerOption

// Key-label card (ToggleContainerBinding variant 0)
val ToggleContainerBinding.buttonAllKeys get() = divider as AppCompatCheckedTextView
/**
 * Every field in this group is cast to AppCompatCheckedTextView, which gives checked-state access
 * on each label option.
 */
val ToggleContainerBinding.buttonPianoVoice get() = firstLabel as AppCompatCheckedTextView
val ToggleContainerBinding.buttonNone get() = secondLabel as AppCompatCheckedTextView
val ToggleContainerBinding.buttonNumberKey get() = thirdLabel as AppCompatCheckedTextView
val ToggleContainerBinding.buttonOnlyC get() = footer as AppCompatCheckedTextView

// Mode card (ToggleCardBinding variant 0)
val ToggleCardBinding.buttonDualRow get() = divider as AppCompatCheckedTextView
val ToggleCardBinding.buttonFallPiano get() = labelOne as AppCompatCheckedTextView
val ToggleCardBinding.buttonSingleRow get() = labelTwo as AppCompatCheckedTextView
val ToggleCardBinding.buttonTwoPlayer get() = labelThree as AppCompatCheckedTextView

// Recording selector (ToggleCardBinding variant 1)
val ToggleCardBinding.ivClose get() = divider as AppCompatImageView
/**
 * These read the same ToggleCardBinding fields as the mode card getters but cast them differently,
 * so only one of the two sets fits a given binding.
 */
val ToggleCardBinding.tvMicRecord get() = labelOne as AppCompatTextView
val ToggleCardBinding.tvScreenRecord get() = labelTwo as AppCompatTextView

// Instrument list
val CardListBinding.rvPianoTypes get() = list

// One keyboard with its seek bar, arrows and zoom buttons (ProgressPlayerBinding variant 2)
val ProgressPlayerBinding.ivLeftArrow get() = imageOne
val ProgressPlayerBinding.ivRightArrow get() = imageTwo
val ProgressPlayerBinding.ivZoomIn get() = imageThree
/**
 * cardView, panel and seekBar are cast to image view, PianoKeyBoard and seek bar, and these must
 * match this layout variant; imageOne to imageThree are used as declared, as is CardListBinding's
 * list above.
 */
val ProgressPlayerBinding.ivZoomOut get() = cardView as AppCompatImageView
val ProgressPlayerBinding.pianoKeyboard get() = panel as PianoKeyBoard
val ProgressPlayerBinding.pianoSeekBar get() = seekBar as AppCompatSeekBar
