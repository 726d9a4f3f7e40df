/*
 * Inflates piano_key_board without a parent and gathers its six required children into a
 * ProgressPlayerBinding. It fails fast if any child is absent. Each lookup stores its id before
 * the null check, so the labeled block can break out while still knowing which view was missing.
 * The root is cast to ConstraintLayout, so the layout's top element must be one.
 */
package app.keyboard;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.ProgressPlayerBinding;

import easy.piano.learn.grand.piano.R;
import easy.piano.learn.grand.piano.piano.PianoKeyBoard;

/**
 * Builds ProgressPlayerBinding variant 2 for piano_key_board: one keyboard with its seek bar,
 * scroll arrows and zoom buttons.
 */
public final class PianoKeyBoardPanelInflater {

    /**
     * Used only through the static inflate; no instances are made.
     */
    private PianoKeyBoardPanelInflater() {}

    @NonNull
    public static ProgressPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.piano_key_board, null, false);
        int id;
        // Leaving this block by break means a lookup returned null. The id assigned inside each
        // lookup call then holds the id that failed.
        missingId: {
            AppCompatImageView ivLeftArrow = ViewBindings.findChildViewById(root, id = R.id.ivLeftArrow);
            if (ivLeftArrow == null) {
                break missingId;
            }
            AppCompatImageView ivRightArrow = ViewBindings.findChildViewById(root, id = R.id.ivRightArrow);
            if (ivRightArrow == null) {
                break missingId;
            }
            AppCompatImageView ivZoomIn = ViewBindings.findChildViewById(root, id = R.id.ivZoomIn);
            if (ivZoomIn == null) {
                break missingId;
            }
            AppCompatImageView ivZoomOut = ViewBindings.findChildViewById(root, id = R.id.ivZoomOut);
            if (ivZoomOut == null) {
                break missingId;
            }
            PianoKeyBoard pianoKeyboard = ViewBindings.findChildViewById(root, id = R.id.pianoKeyboard);
            if (pianoKeyboard == null) {
                break missingId;
            }
            AppCompatSeekBar pianoSeekBar = ViewBindings.findChildViewById(root, id = R.id.pianoSeekBar);
            if (pianoSeekBar == null) {
                break missingId;
            }
            // Reached only when all six views were found. The argument order must match
            // ProgressPlayerBinding's constructor, because the four image views share one type and
            // a swap would still compile.
            return new ProgressPlayerBinding((ConstraintLayout) root, ivLeftArrow, ivRightArrow, ivZoomIn, ivZoomOut, pianoKeyboard, pianoSeekBar);
        }
        // getResourceName turns the failing id into its full resource name. If the ivZoomIn lookup
        // failed, for example, the message ends in id/ivZoomIn.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
