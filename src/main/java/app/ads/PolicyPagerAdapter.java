package app.ads;

import android.view.ViewGroup;

import androidx.fragment.app.r0_2;
import androidx.fragment.app.w_2;
import androidx.fragment.app.y0_2;

import java.util.ArrayList;

/**
 * Fragment pager adapter. Removals are batched into one transaction, created on first use and
 * reused while non-null.
 */
public final class PolicyPagerAdapter extends s2.a_2 {
    public final ArrayList fragments;
    public final r0_2 fragmentManager;
    public androidx.fragment.app.a_2 currentTransaction = null;
    public final ArrayList savedStates;
    public w_2 currentPrimary = null;
    public boolean flag;

    public PolicyPagerAdapter(r0_2 manager) {
        this.fragmentManager = manager;
        this.savedStates = new ArrayList();
        this.fragments = new ArrayList();
    }

    @Override // s2.a_2
    public final void a(w_2 fragment) {
        if (this.currentTransaction == null) {
            r0_2 manager = this.fragmentManager;
            manager.getClass();
            this.currentTransaction = new androidx.fragment.app.a_2(manager);
        }
        this.currentTransaction.getClass();
        r0_2 attachedManager = fragment.R;
        androidx.fragment.app.a_2 transaction = this.currentTransaction;
        // A fragment owned by another manager cannot be removed through this transaction. An
        // unattached fragment (null manager) passes.
        if (attachedManager != null && attachedManager != transaction.p) {
            throw new IllegalStateException("Cannot detach Fragment attached to a different FragmentManager. Fragment "
                    + fragment.toString() + " is already attached to a FragmentManager.");
        }
        // Only queued here; nothing takes effect until the transaction is committed.
        transaction.b(new y0_2(6, fragment));
        // Prevents currentPrimary from pointing at a fragment that has been removed.
        if (fragment.equals(this.currentPrimary)) {
            this.currentPrimary = null;
        }
    }

    @Override // s2.a_2
    public final int b() {
        // The page count follows the fragments list exactly.
        return this.fragments.size();
    }

    @Override // s2.a_2
    public final void c(ViewGroup container) {
        // -1 is View.NO_ID. The container needs an id before it can host fragment pages.
        if (container.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }
}
