/*
 * Shows a static page inflated from the fragment_pemission layout and adds no behaviour of its
 * own; attach is false, so the fragment manager adds the view to the container.
 */
package app.ads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import easy.piano.learn.grand.piano.R;

public class PermissionFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_pemission, viewGroup, false);
    }
}
