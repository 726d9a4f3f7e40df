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

import androidx.viewbinding.ViewBindings;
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
    public final Object invoke(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflated without a parent, so the caller must attach the returned root view itself.
        View inflate = layoutInflater.inflate(R.layout.activity_audio_picker, null, false);
        // i always holds the id being checked, so the failure message names the first required
        // view that is absent. The ad container is required but not kept in the binding.
        int i = R.id.adView;
        if (ViewBindings.findChildViewById(inflate, R.id.adView) != null) {
            i = R.id.buttonBack;
            AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(inflate, R.id.buttonBack);
            if (appCompatImageView != null) {
                i = R.id.musicListRecyclerView;
                RecyclerView recyclerView = ViewBindings.findChildViewById(inflate, R.id.musicListRecyclerView);
                if (recyclerView != null) {
                    return new RecyclerListBinding((ConstraintLayout) inflate, appCompatImageView, recyclerView);
                }
            }
        }
        // For example, if buttonBack is absent, i still holds R.id.buttonBack, so its resource
        // name ends the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
