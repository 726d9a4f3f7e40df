/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification whose text is
 * the message's notification body and whose tap opens SplashActivity. The intent, pending intent,
 * builder and notify call run in sequence inside onMessageReceived, and nothing is kept between
 * messages.
 */
package easy.piano.learn.grand.piano.AlphaCommon;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import easy.piano.learn.grand.piano.R;

public class FireMsgService extends FirebaseMessagingService  {


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Context context = this;


        Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        int flags;

        // Android 12 (API 31, S) and newer require a pending intent to state its mutability, so
        // there it gets FLAG_MUTABLE alone; older versions get a one-shot, immutable intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_MUTABLE;
        } else {
            flags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE;
        }

        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1410 /* Request code */, intent, flags);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, (String) null);
        notificationBuilder.setSmallIcon(R.drawable.icon128);
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(),
                R.drawable.icon128));
        notificationBuilder.setContentTitle("Learn Piano: My Piano Keyboard");
        // getNotification() is null for a message without a notification part.
        notificationBuilder.setContentText(remoteMessage.getNotification().getBody());
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Reusing the fixed ID 1410 means a new message replaces the previous notification rather
        // than stacking beside it.
        notificationManager.notify(1410 /* ID of notification */, notificationBuilder.build());

    }

}
