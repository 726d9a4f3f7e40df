/*
 * Steps through the app from its launcher intent. Each loop starts the activity named by the last
 * intent, pumps the main looper, saves a picture and follows the next activity that one started.
 * The walk stops when nothing more is started or when six screens are reached, which bounds
 * screens that keep starting each other. Native graphics mode and the landscape 800×400 dp
 * qualifier make the pictures real pixels at a fixed size.
 */
package easy.piano.learn.grand.piano;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

/**
 * Starts the app as a user does (the README's start command): the application, then the launcher
 * activity; grants what it asks for, lets time pass, follows each screen it moves on to, and writes a
 * picture of every screen to target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h400dp-land")
public class StartAppTest {

    @Test
    public void launcherMovesOnToThePianoScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the device has room for the instruments
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 500 * 256, 500 * 256, 500 * 256);
        // This is the manifest's launcher activity; a null intent skips the loop and leaves the
        // final assertion to fail.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<String> reached = new ArrayList<>();
        File dir = new File("target/screens");
        dir.mkdirs();
        while (intent != null && reached.size() < 6) {
            Activity activity = start(intent);
            String name = activity.getClass().getSimpleName();
            reached.add(name);
            ShadowActivity shadow = shadowOf(activity);
            // Ten seconds of main-looper time lets work posted with a delay run before the picture
            // is taken.
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
            // Files are numbered in the order reached, for example 2-PianoKeyBoardActivity.png
            // when the piano is the second screen.
            shot(activity, new File(dir, reached.size() + "-" + name + ".png"));
            do {  // a permission request is no screen of the app's: it was answered in start()
                intent = shadow.getNextStartedActivity();
            } while (intent != null && intent.getComponent() == null);
        }
        System.out.println("Screens reached: " + reached + " (pictures in " + dir.getAbsolutePath() + ")");
        assertTrue(reached.toString(), reached.contains("PianoKeyBoardActivity"));
    }

    /** Creates and shows the activity; a permission request it makes is granted as a user would. */
    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // visible() attaches the window, so the decor view is laid out and has a size to draw.
        Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null) {
            shadowOf((Application) activity.getApplicationContext()).grantPermissions(request.requestedPermissions);
            // A new int array is all zeros, which is PackageManager.PERMISSION_GRANTED for each
            // permission.
            int[] granted = new int[request.requestedPermissions.length];
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        }
        // Each round sleeps 100 ms of real time for background threads and then runs 100 ms of
        // looper time for what they posted; 30 rounds give about 3 s of each.
        for (int i = 0; i < 30; i++) {  // work off the main thread (unpacking an instrument) takes real time
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        return activity;
    }

    private static void shot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, which a view that was never laid out
        // would have.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
