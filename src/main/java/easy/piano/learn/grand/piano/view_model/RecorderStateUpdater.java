package easy.piano.learn.grand.piano.view_model;

import easy.piano.learn.grand.piano.model.RecorderState;

import fa.h_2;

import oa.l_2;

import pa.g_2;

import q6.n2;

/**
 * State callback handed to the recorder service. Every state it reports is stored in the model.
 */
final class RecorderStateUpdater extends g_2 implements l_2 {
    final RecorderModel recorderModel;

    @Override
    public final Object i(Object obj) {
        RecorderState state = (RecorderState) obj;
        n2.i(state, "it");
        this.recorderModel.setRecorderState(state);
        return h_2.a;
    }

    public RecorderStateUpdater(RecorderModel model) {
        super(1);
        this.recorderModel = model;
    }
}
