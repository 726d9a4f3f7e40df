// Stand-in for Firebase Messaging (not served here): a delivered message, read from the
// delivery's extras ("from", "google.message_id", notification keys "gcm.n.*" or
// "gcm.notification.*"; the rest is data).
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Bundle bundle;
    private Notification notification;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    public String getMessageId() {
        String id = bundle.getString("google.message_id");
        return id != null ? id : bundle.getString("message_id");
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    /** Null unless the message carries a notification ("gcm.n.e" = "1"). */
    public Notification getNotification() {
        if (notification == null && "1".equals(param(bundle, "e"))) {
            notification = new Notification(bundle);
        }
        return notification;
    }

    static String param(Bundle bundle, String key) {
        String value = bundle.getString("gcm.n." + key);
        return value != null ? value : bundle.getString("gcm.notification." + key);
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(Bundle bundle) {
            // Only title and body are read in this stub, whereas the SDK's Notification also
            // carries icon, image, channel and localized-text keys.
            this.title = param(bundle, "title");
            this.body = param(bundle, "body");
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
