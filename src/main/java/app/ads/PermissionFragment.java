package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.w_2;

import easy.piano.learn.grand.piano.R;

public class PermissionFragment extends w_2 {
    @Override // androidx.fragment.app.w_2
    public final View v(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing false leaves the view unattached; the fragment framework adds the returned view
        // to the container.
        return layoutInflater.inflate(R.layout.fragment_pemission, viewGroup, false);
    }
}
