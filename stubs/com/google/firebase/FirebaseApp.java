// Stand-in for Firebase (not served here): the default app, started once per process.
package com.google.firebase;

import android.content.Context;
import android.util.Log;

public class FirebaseApp {
    private static FirebaseApp instance;
    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // In this stub, no options are read from resources and the app is always built, whereas
        // Firebase's initializeApp returns null when no options are found.
        if (instance == null || instance.applicationContext != app) {
            instance = new FirebaseApp(app);
            Log.i("FirebaseApp", "Default FirebaseApp initialized for " + app.getPackageName());
        }
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
