/*
 * Builds the screen-recordings binding from a LayoutInflater. It inflates the layout without a
 * parent, requires both the recycler view and the no-data text view to exist, and wraps the root
 * and the text view in a FragmentScreenRecordedBinding. ScreenRecordedFragment hands the shared
 * instance H to its superclass.
 */
package recordings;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import easy.piano.learn.grand.piano.R;

import androidx.viewbinding.ViewBindings;

import databinding.FragmentScreenRecordedBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenRecordedBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final ScreenRecordedBindingInflater H = new ScreenRecordedBindingInflater();

    public ScreenRecordedBindingInflater() {
        super(1, FragmentScreenRecordedBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Leasy/piano/learn/grand/piano/databinding/FragmentScreenRecordedBinding;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LayoutInflater p0 = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        View inflate = p0.inflate(R.layout.fragment_screen_recorded, null, false);
        // viewId follows the id being looked up, so the exception names the first view that was
        // missing.
        int viewId = R.id.screenRecordedRecyclerView;
        // The recycler view is only checked for presence; it is not passed into the binding.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.screenRecordedRecyclerView);
        if (recyclerView != null) {
            viewId = R.id.tvNoData;
            AppCompatTextView tvNoData = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tvNoData);
            if (tvNoData != null) {
                return new FragmentScreenRecordedBinding((ConstraintLayout) inflate, tvNoData);
            }
        }
        // Reached when either lookup fails; the resource name is read through the inflated view's
        // resources.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }
}
