/*
 * Turns a LayoutInflater into the microphone-recordings screen binding. It inflates the layout
 * without a parent, looks up the recycler view and the no-data text view under the root, and wraps
 * the root and both views in a ListTextBinding. MicRecordedFragment passes the shared instance H
 * to its superclass. If either view is absent, it throws a NullPointerException that names the
 * missing id's resource.
 */
package recordings;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import easy.piano.learn.grand.piano.R;

import androidx.viewbinding.ViewBindings;

import app.ui.binding.ListTextBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

public final class MicRecordedBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final MicRecordedBindingInflater H = new MicRecordedBindingInflater();

    public MicRecordedBindingInflater() {
        // Arity 1 and the target's owner class, name and signature describe this object as a
        // function reference to inflate.
        super(1, ListTextBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Leasy/piano/learn/grand/piano/databinding/FragmentMicRecordedBinding;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LayoutInflater p0 = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        // A null parent with attachToRoot false returns the layout's own root, which is cast to
        // ConstraintLayout below.
        View inflate = p0.inflate(R.layout.fragment_mic_recorded, null, false);
        // viewId always holds the id being looked up, so the exception below names the first view that
        // was not found.
        int viewId = R.id.micRecordedRecyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.micRecordedRecyclerView);
        if (recyclerView != null) {
            viewId = R.id.tvNoData;
            AppCompatTextView tvNoData = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tvNoData);
            if (tvNoData != null) {
                return new ListTextBinding((ConstraintLayout) inflate, recyclerView, tvNoData);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }
}
