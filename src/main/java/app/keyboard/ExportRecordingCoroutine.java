package app.keyboard;

import easy.piano.learn.grand.piano.ui.activity.PianoKeyBoardActivity;

import java.io.File;

import q6.n2;

/**
 * Unzips songName for the activity into the path of file. Each run works on its own copy built by
 * a().
 */
public final class ExportRecordingCoroutine extends ja.h_2 implements oa.p_2 {
   public final PianoKeyBoardActivity activity;
   public final oa.a_2 callback;
   public final File file;
   public final String songName;

   public ExportRecordingCoroutine(PianoKeyBoardActivity activity, String songName, File file, oa.a_2 callback, ha.d_2 completion) {
      super(2, completion);
      this.activity = activity;
      this.songName = songName;
      this.file = file;
      this.callback = callback;
   }

   @Override
   public final ha.d_2 a(Object value, ha.d_2 completion) {
      // The incoming value is ignored. Only the completion changes, and the four fields carry over
      // unchanged.
      return new ExportRecordingCoroutine(this.activity, this.songName, this.file, this.callback, completion);
   }

   @Override
   public final Object g(Object scope, Object completion) {
      // Always builds a fresh instance rather than resuming this one, then runs its body at once.
      ExportRecordingCoroutine coroutine = (ExportRecordingCoroutine) a(scope, (ha.d_2) completion);
      fa.h_2 unit = fa.h_2.a;
      coroutine.o(unit);
      return unit;
   }

   @Override
   public final Object o(Object result) {
      ia.a_2 suspended = ia.a_2.COROUTINE_SUSPENDED;
      n2.Z(result);
      String absolutePath = this.file.getAbsolutePath();
      n2.h(absolutePath, "getAbsolutePath(...)");
      // Whatever the unzip produces reaches the caller only through the wrapped callback. This
      // method returns the same unit value either way.
      PianoKeyBoardActivity.unzipAssetToDirectory(this.activity, this.songName, absolutePath, new c1.d_2(this.callback, 1));
      return fa.h_2.a;
   }
}
