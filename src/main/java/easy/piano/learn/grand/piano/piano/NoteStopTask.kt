package easy.piano.learn.grand.piano.piano

import easy.piano.learn.grand.piano.piano.entity.PianoKey
import kotlinx.coroutines.CoroutineScope

/** Launched by KeyDownTask for a black or a white key once the short-play delay has passed. */
fun stopKeyNote(board: PianoKeyBoard, key: PianoKey): suspend CoroutineScope.() -> Unit =
    { PianoKeyBoard.getMidiSynthesizer(board)?.stopNote(PianoKeyBoard.getPianoChannel(board), key.note) }
