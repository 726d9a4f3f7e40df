package app.keyboard;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.view.LayoutInflater;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import easy.piano.learn.grand.piano.R;
import easy.piano.learn.grand.piano.ui.activity.PianoKeyBoardActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Type 0 re-checks permissions after a request returns and ignores result. Type 1 handles the audio
 * picker result, and any other type the screen recording result. Both cast result to ActivityResult.
 */
public final class PermissionResultListener<T> implements ActivityResultCallback<T> {

    public final int type;

    public final PianoKeyBoardActivity activity;

    public PermissionResultListener(PianoKeyBoardActivity pianoKeyBoardActivity, int type) {
        this.type = type;
        this.activity = pianoKeyBoardActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(T result) {
        switch (type) {
            case 0: {
                int i = PianoKeyBoardActivity.initialValue;
                boolean audioGranted;
                // 0 is PackageManager.PERMISSION_GRANTED.
                if (ContextCompat.checkSelfPermission(activity.getActivity(), "android.permission.RECORD_AUDIO") == 0) {
                    audioGranted = true;
                } else {
                    audioGranted = false;
                }
                // The required set depends on API level. 33 and up defers to hasAllPermissions
                // with the audio result. 30 to 32 needs read storage plus audio. Below 30 also
                // needs write storage.
                int sdk = Build.VERSION.SDK_INT;
                if (sdk >= 33 ? PianoKeyBoardActivity.hasAllPermissions(activity, audioGranted)
                        : sdk >= 30 ? ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == 0 && audioGranted
                        : ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == 0
                        && ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0 && audioGranted) {
                    activity.onPermissionsGranted();
                } else {
                    // a required permission is missing: show the permission dialog
                    Function1 inflater = PermissionDialogInflater.INSTANCE;
                    Activity host = activity.getActivity();
                    Function2 setup = new PermissionDialogCallback(1, activity);
                    LayoutInflater layoutInflater = host.getLayoutInflater();
                    ViewBinding binding = (ViewBinding) inflater.invoke(layoutInflater);
                    Dialog dialog = new Dialog(host, R.style.DialogTheme);
                    // Neither back nor an outside touch closes the dialog, so it ends only through
                    // the buttons setup wires.
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setContentView(binding.getRoot());
                    // Setup runs after the content view is set and before show, so the buttons are
                    // wired before the user can see them.
                    setup.invoke(binding, dialog);
                    dialog.show();
                }
                return;
            }
            case 1:
                PianoKeyBoardActivity.onAudioPickerResult(this.activity, (ActivityResult) result);
                return;
            default:
                PianoKeyBoardActivity.onScreenRecordResult(this.activity, (ActivityResult) result);
                return;
        }
    }
}
