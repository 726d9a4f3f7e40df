// Stand-in for Firebase Crashlytics (not served here): the on-demand exception counter, held only.
package com.google.firebase.crashlytics.internal.common;

public final class OnDemandCounter {
}
