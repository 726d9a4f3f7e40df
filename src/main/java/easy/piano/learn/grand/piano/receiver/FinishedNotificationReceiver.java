/*
 * Broadcast receiver for a recording notification. It resolves the intent's fileName extra inside
 * a fixed folder under the public movies directory, creating that folder if needed. It deletes the
 * file only when the action extra is DELETE and the resolved path stays inside that folder. It
 * then dismisses notification id 2. A missing fileName ends the call at once, so in that case the
 * notification is not cancelled either.
 */
package easy.piano.learn.grand.piano.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import androidx.core.app.NotificationManagerCompat;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the notification action for finished screen recordings saved in the shared movies folder.
 */
public final class FinishedNotificationReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        String fileName = intent.getStringExtra("fileName");
        if (fileName == null) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES));
        stringBuilder.append(File.separator);
        stringBuilder.append("My Piano Keyboard");
        String path = stringBuilder.toString();
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        // new File(dir, name) does not normalise the name, so a name such as "../x" would point
        // outside the folder until the canonical check rejects it.
        File target = new File(file, fileName);
        String action = intent.getStringExtra("action");
        // Deletion also needs the target to resolve inside the folder.
        if (action != null && action.equals("DELETE") && isInside(file, target)) {
            target.delete();
        }
        // This runs for any action, including a DELETE whose path failed the check, so the
        // notification is dismissed whenever a fileName was given.
        NotificationManagerCompat.from(context).cancel(2);
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links, and requires a separator
     * after the base. For example, base /m/My Piano Keyboard with name a.mp4 gives true, while the
     * base itself or a sibling folder such as "My Piano Keyboard2" gives false. An I/O error while
     * resolving counts as outside.
     */
    private static boolean isInside(File base, File target) {
        try {
            String basePath = base.getCanonicalPath();
            String targetPath = target.getCanonicalPath();
            return targetPath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
