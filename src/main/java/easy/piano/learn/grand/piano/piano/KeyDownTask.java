/*
 * Deferred action that, when run, launches a coroutine in GlobalScope on the main dispatcher to
 * stop one key's note on a keyboard. The board, key and index are fixed at construction. The index
 * only selects a switch branch, and both branches launch the same stop task. Because the launch
 * uses GlobalScope, the coroutine is not tied to any view or screen lifecycle, and run returns
 * without waiting for it.
 */
package easy.piano.learn.grand.piano.piano;

import easy.piano.learn.grand.piano.piano.entity.PianoKey;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.GlobalScope;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class KeyDownTask implements Runnable {

    public final int index;

    public final PianoKeyBoard board;

    public final PianoKey key;

    /**
     * The parameter order (board, key, index) differs from the field order, so callers must pass
     * the index last.
     */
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
                // These checks throw before anything is launched if the board or key is null.
                Intrinsics.checkNotNullParameter(board, "this$0");
                Intrinsics.checkNotNullParameter(key, "$key");
                // Both branches launch the same note-stop task on the main dispatcher.
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, NoteStopTaskKt.stopKeyNote(board, key));
                return;
            default:
                int ignoredAgain = PianoKeyBoard.ZERO;
                Intrinsics.checkNotNullParameter(board, "this$0");
                Intrinsics.checkNotNullParameter(key, "$key");
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, NoteStopTaskKt.stopKeyNote(board, key));
                return;
        }
    }
}
