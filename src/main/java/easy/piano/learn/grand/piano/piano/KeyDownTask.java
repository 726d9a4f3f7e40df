package easy.piano.learn.grand.piano.piano;

import easy.piano.learn.grand.piano.piano.entity.PianoKey;

import q6.n2;

import kotlinx.coroutines.GlobalScope;

import ya.d0_2;

/**
 * Runnable that starts the press handler for one key. The board, the key and the black-or-white
 * choice are all fixed at construction.
 */
public final class KeyDownTask implements Runnable {

    public final int index;

    public final PianoKeyBoard board;

    public final PianoKey key;

    public KeyDownTask(PianoKeyBoard pianoKeyBoard, PianoKey pianoKey, int index) {
        this.index = index;
        this.board = pianoKeyBoard;
        this.key = pianoKey;
    }

    @Override
    public final void run() {
        GlobalScope scope = GlobalScope.INSTANCE;
        int index = this.index;
        PianoKey key = this.key;
        PianoKeyBoard board = this.board;
        // Index 0 handles a black key, any other index a white key
        switch (index) {
            case 0:
                int ignored = PianoKeyBoard.ZERO;
                n2.i(board, "this$0");
                n2.i(key, "$key");
                // Both branches launch the same note-stop task on the main dispatcher.
                j7.a_2.J(scope, d0_2.a, NoteStopTaskKt.stopKeyNote(board, key), 2);
                return;
            default:
                int ignoredAgain = PianoKeyBoard.ZERO;
                n2.i(board, "this$0");
                n2.i(key, "$key");
                j7.a_2.J(scope, d0_2.a, NoteStopTaskKt.stopKeyNote(board, key), 2);
                return;
        }
    }
}
