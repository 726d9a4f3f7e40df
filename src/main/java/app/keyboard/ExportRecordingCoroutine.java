package app.keyboard;

import easy.piano.learn.grand.piano.ui.activity.PianoKeyBoardActivity;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

/**
 * Unzips songName for the activity into the path of file. Each run works on its own copy built by
 * create().
 */
public final class ExportRecordingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final PianoKeyBoardActivity activity;
   public final Function0 callback;
   public final File file;
   public final String songName;

   public ExportRecordingCoroutine(PianoKeyBoardActivity activity, String songName, File file, Function0 callback, Continuation completion) {
      super(2, completion);
      this.activity = activity;
      this.songName = songName;
      this.file = file;
      this.callback = callback;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The incoming value is ignored. Only the completion changes, and the four fields carry over
      // unchanged.
      return new ExportRecordingCoroutine(this.activity, this.songName, this.file, this.callback, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Always builds a fresh instance rather than resuming this one, then runs its body at once.
      ExportRecordingCoroutine coroutine = (ExportRecordingCoroutine) create(scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      String absolutePath = this.file.getAbsolutePath();
      Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
      // Whatever the unzip produces reaches the caller only through the given callback. This
      // method returns the same unit value either way.
      PianoKeyBoardActivity.unzipAssetToDirectory(this.activity, this.songName, absolutePath, this.callback);
      return Unit.INSTANCE;
   }
}
