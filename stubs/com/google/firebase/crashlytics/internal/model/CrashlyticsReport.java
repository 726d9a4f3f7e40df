// Stand-in for Firebase Crashlytics (not served here): the report model, used here only as a type.
package com.google.firebase.crashlytics.internal.model;

public abstract class CrashlyticsReport {
}
