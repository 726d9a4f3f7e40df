/*
 * Java bindings for native synthesizer calls in native-lib, which each new instance loads in its
 * constructor.
 */
package easy.piano.learn.grand.piano.view_model;

public final class FluidSynthNative {

    public FluidSynthNative() {
        System.loadLibrary("native-lib");
    }

    public final native void cleanup();

    public final native void init(String font1, String font2);

    public final native void playNote(int channel, int key);

    public final native void stopNote(int channel, int key);
}
