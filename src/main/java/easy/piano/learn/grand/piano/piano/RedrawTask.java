/*
 * Deferred action on a keyboard view, chosen by an index fixed at construction. Indexes 0 and 1
 * only ask for a redraw, and every other value hands the board to its static progress refresh. The
 * redraw paths null-check the board first.
 */
package easy.piano.learn.grand.piano.piano;

import kotlin.jvm.internal.Intrinsics;

public final class RedrawTask implements Runnable {
    public final int index;

    public final PianoKeyBoard board;

    public RedrawTask(PianoKeyBoard pianoKeyBoard, int index) {
        this.index = index;
        this.board = pianoKeyBoard;
    }

    @Override
    public final void run() {
        int index = this.index;
        PianoKeyBoard board = this.board;
        // Indexes 0 and 1 only redraw the board; any other index delegates to the board
        switch (index) {
            case 0:
                int ignored = PianoKeyBoard.ZERO;
                Intrinsics.checkNotNullParameter(board, "this$0");
                // invalidate only marks the view dirty, and the drawing itself happens on a later
                // UI frame.
                board.invalidate();
                return;
            case 1:
                int ignoredAgain = PianoKeyBoard.ZERO;
                Intrinsics.checkNotNullParameter(board, "this$0");
                board.invalidate();
                return;
            default:
                PianoKeyBoard.refreshProgress(board);
                return;
        }
    }
}
