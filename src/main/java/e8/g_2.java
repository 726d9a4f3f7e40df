package e8;

import android.content.Context;

import com.google.firebase.FirebaseApp;

/**
 * FirebaseApp.initializeApp under its decompiled short name.
 */
public final class g_2 {
    private g_2() {
    }

    public static FirebaseApp f(Context context) {
        return FirebaseApp.initializeApp(context);
    }
}
