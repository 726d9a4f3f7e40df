/*
 * Callbacks a piano view raises for a tapped key, giving its type, position and radius, and for
 * finished setup.
 */
package easy.piano.learn.grand.piano.piano.listener;

import easy.piano.learn.grand.piano.piano.entity.Piano;

public interface OnPianoListener {

    public void onPianoClick(Piano.PianoKeyType pianoKeyType, float x, float y, float radius);

    public void onPianoInitFinish();

}
