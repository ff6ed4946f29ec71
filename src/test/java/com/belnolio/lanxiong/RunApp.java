/*
 * Starts AppServer, points the app at it, and walks the app as a first-time user from
 * LaunchActivity through each screen that the previous one starts, up to five hops. For each
 * screen and the consent dialog, print writes the visible texts in view order to standard output
 * and saves a PNG of the window under target/screens, using native graphics at a fixed 360×720 dp
 * size. Each hop takes the next started-activity intent from the current screen's shadow and
 * builds that class with it.
 */
package com.belnolio.lanxiong;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.belnolio.lanxiong.ui.activity.launch.LaunchActivity;
import config.NetConfig;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import server.AppServer;

/**
 * Starts the app on its host here: `mvn -B -o test -Dtest=RunApp` (the name keeps it out of the test run).
 * Runs the server stand-in, opens LaunchActivity, agrees to the terms as a first-time user, follows each
 * screen the app opens and prints the text that screen shows; a picture of each, as a phone shows it, goes
 * to target/screens/<screen>.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class RunApp {
    @Test
    public void run() throws Exception {
        AppServer server = new AppServer().start();
        // The base-URL property is how the app is pointed at the local server; it must be set
        // before any screen makes a request.
        System.setProperty(NetConfig.BASE_URL_PROPERTY, server.url());
        // a device has an ANDROID_ID, which the app signs in with; the host has none until it is set
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-run");
        Activity screen = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        print(screen);
        // The consent dialog is captured before it is accepted, from its own window's decor view.
        print("dialog", ShadowDialog.getLatestDialog().getWindow().getDecorView());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        // Each hop waits up to about 20 seconds for the current screen to start another; if
        // nothing starts, the walk ends early.
        for (int hops = 0; hops < 5; hops++) {
            Intent next = null;
            for (int i = 0; i < 800 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(screen).getNextStartedActivity();
                Thread.sleep(25);
            }
            if (next == null) break;
            // Builds whichever activity class the intent names, passing the intent so that its
            // extras reach the new screen.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
            // Gives the new screen about a second of looper time and server replies before it is
            // captured.
            for (int i = 0; i < 40; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
            }
            print(screen);
        }
        server.stop();
    }

    private static void print(Activity screen) {
        print(screen.getClass().getSimpleName(), screen.getWindow().getDecorView());
    }

    private static void print(String title, View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        System.out.println("== " + title + ":" + out);
        // createBitmap rejects a zero width or height, so a view that was never laid out gets a
        // 1×1 picture.
        Bitmap picture = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // Pictures are named by title, so a screen class that appears twice overwrites its earlier
        // picture.
        File file = new File("target/screens", title + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream png = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        } catch (IOException e) {
            // A failed write is only noted; the walk goes on.
            System.out.println("   (no picture: " + e + ")");
        }
    }

    private static void collect(View view, StringBuilder out) {
        // Any view that is not VISIBLE, GONE or INVISIBLE, is skipped with its whole subtree. The
        // output is depth-first in child order.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
