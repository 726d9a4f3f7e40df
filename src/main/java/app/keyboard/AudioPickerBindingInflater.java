package app.keyboard;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RecyclerListBinding;

import easy.piano.learn.grand.piano.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the binding for the audio picker layout. It holds no state, so one shared instance serves
 * every caller.
 */
public final class AudioPickerBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final AudioPickerBindingInflater inflater = new AudioPickerBindingInflater();

    public AudioPickerBindingInflater() {
        super(1, RecyclerListBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Leasy/piano/learn/grand/piano/databinding/ActivityAudioPickerBinding;", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        LayoutInflater layoutInflater = (LayoutInflater) p0;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflated without a parent, so the caller must attach the returned root view itself.
        View root = layoutInflater.inflate(R.layout.activity_audio_picker, null, false);
        // missingId always holds the id being checked, so the failure message names the first required
        // view that is absent. The ad container is required but not kept in the binding.
        int missingId = R.id.adView;
        if (((RelativeLayout) hb.j_2.i(root, R.id.adView)) != null) {
            missingId = R.id.buttonBack;
            AppCompatImageView buttonBack = (AppCompatImageView) hb.j_2.i(root, R.id.buttonBack);
            if (buttonBack != null) {
                missingId = R.id.musicListRecyclerView;
                RecyclerView musicListRecyclerView = (RecyclerView) hb.j_2.i(root, R.id.musicListRecyclerView);
                if (musicListRecyclerView != null) {
                    return new RecyclerListBinding((ConstraintLayout) root, buttonBack, musicListRecyclerView);
                }
            }
        }
        // For example, if buttonBack is absent, missingId still holds R.id.buttonBack, so its resource
        // name ends the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
