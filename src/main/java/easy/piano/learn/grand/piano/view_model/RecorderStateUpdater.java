/*
 * State-change callback handed to a recorder service. Each invoke casts its argument to
 * RecorderState, stores it in the owning RecorderModel, and returns Unit. An argument of any other
 * type throws ClassCastException.
 */
package easy.piano.learn.grand.piano.view_model;

import easy.piano.learn.grand.piano.model.RecorderState;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

final class RecorderStateUpdater extends Lambda implements Function1 {
    final RecorderModel recorderModel;

    @Override
    public final Object invoke(Object obj) {
        RecorderState state = (RecorderState) obj;
        Intrinsics.checkNotNullParameter(state, "it");
        this.recorderModel.setRecorderState(state);
        return Unit.INSTANCE;
    }

    public RecorderStateUpdater(RecorderModel model) {
        // The 1 passed to Lambda is the function's arity, matching Function1.
        super(1);
        this.recorderModel = model;
    }
}
