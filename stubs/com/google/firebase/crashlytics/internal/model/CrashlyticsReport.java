// Stand-in for Firebase Crashlytics (not served here): the report model, here only the event payload type.
package com.google.firebase.crashlytics.internal.model;

public abstract class CrashlyticsReport {
}
