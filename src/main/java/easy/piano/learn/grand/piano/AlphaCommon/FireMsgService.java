package easy.piano.learn.grand.piano.AlphaCommon;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;

import easy.piano.learn.grand.piano.R;

import f0.s_2;

import k8.f_2;

import o9.t_2;

public class FireMsgService extends FirebaseMessagingService  {


    /**
     * Every message posts notification ID 1410, so a newer message replaces the one still shown.
     */
    @Override
    public void c(t_2 remoteMessage) {
        Context context = this;


        Intent intent = new Intent(context, SplashActivity.class);
        // CLEAR_TOP brings back an existing SplashActivity and clears activities above it, instead
        // of stacking another one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        int flags;

        // From Android 12 (S), a PendingIntent must state its mutability.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_MUTABLE;
        } else {
            flags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE;
        }

        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1410 /* Request code */, intent, flags);

        s_2 notificationBuilder = new s_2(this, null);
        notificationBuilder.u.icon = R.drawable.icon128;
        notificationBuilder.e(BitmapFactory.decodeResource(getResources(),
                R.drawable.icon128));
        notificationBuilder.c("Learn Piano: My Piano Keyboard");
        // Builds the notification part of the message on first access
        if (remoteMessage.A == null) {
            // A is filled only when the data bundle passes f_2.m.
            Bundle data = remoteMessage.z;
            if (f_2.m(data)) {
                remoteMessage.A = new o9.s_2(new f_2(data));
            }
        }
        notificationBuilder.f = s_2.b(remoteMessage.A.a);
        notificationBuilder.d(16, true);
        notificationBuilder.g = pendingIntent;

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(1410 /* ID of notification */, notificationBuilder.a());

    }

}
