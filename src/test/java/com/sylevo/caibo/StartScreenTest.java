package com.sylevo.caibo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.caibo.standin.StandInServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (the host's part and no more):
 * <pre>mvn test -Dtest=StartScreenTest [-Dscreen=ACTIVITY_CLASS] [-Dextras=k=v,k:int=1,k:boolean=true] [-Dseconds=N]</pre>
 * starts the stand-in server on 127.0.0.1 (StandInServer.shared), which points the app's base URLs
 * at it (system properties caibo.api.url and caibo.config.url), starts the activity (default the launcher CaiboActivity)
 * with its extras, lets the main looper run for N seconds (default 6; 12 without -Dscreen, splash to home),
 * following the activities each one starts and running the services started, and writes target/start/NAME.png (screenshot) and
 * target/start/NAME.txt (the visible texts) for every screen shown, numbered in order. Without
 * -Dscreen it is the start's own short test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartScreenTest {

    private static final String LAUNCHER = "com.sylevo.caibo.CaiboActivity";
    /** The runtime permissions that the app's code asks for. */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE, Manifest.permission.READ_CONTACTS,
            Manifest.permission.SEND_SMS};

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.shared();
    }

    @Test
    public void start() throws Exception {
        String screen = System.getProperty("screen", "");
        String name = screen.isEmpty() ? LAUNCHER : screen;
        Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
        long millis = TimeUnit.SECONDS.toMillis(Long.getLong("seconds", screen.isEmpty() ? 12 : 6));
        // The user of the device allows what the app asks for.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), type);
        putExtras(intent, System.getProperty("extras", ""));

        File dir = new File("target/start");
        dir.mkdirs();
        long end = System.currentTimeMillis() + millis;
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        int shown = 0;
        while (true) {
            Activity activity = controller.get();
            while (System.currentTimeMillis() < end && !activity.isFinishing()) {
                run(100);
            }
            run(0);
            shown++;
            write(activity, dir, shown + "-" + activity.getClass().getSimpleName());
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (!activity.isFinishing() || next == null || System.currentTimeMillis() >= end) {
                break;
            }
            controller = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        }
        System.out.println("stand-in server requests: " + server.log());
        if (!server.unhandled().isEmpty()) {
            System.out.println("stand-in server had no answer for: " + server.unhandled());
        }
        assertTrue(new File(dir, "1-" + type.getSimpleName() + ".png").length() > 0);
    }

    /** Lets replies of the network threads arrive, runs the main looper's due tasks and the started services. */
    private static void run(long sleepMillis) throws Exception {
        if (sleepMillis > 0) {
            Thread.sleep(sleepMillis);
        }
        shadowOf(Looper.getMainLooper()).idleFor(sleepMillis, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        HostServices.runStarted();
        HostWebViews.reportLoaded();
    }

    /** "k=v,k:int=1,k:long=2,k:boolean=true": string extras unless a type is named. */
    private static void putExtras(Intent intent, String extras) {
        for (String pair : extras.split(",")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String key = pair.substring(0, eq).trim();
            String value = pair.substring(eq + 1);
            if (key.endsWith(":int")) {
                intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
            } else if (key.endsWith(":long")) {
                intent.putExtra(key.substring(0, key.length() - 5), Long.parseLong(value));
            } else if (key.endsWith(":boolean")) {
                intent.putExtra(key.substring(0, key.length() - 8), Boolean.parseBoolean(value));
            } else {
                intent.putExtra(key, value);
            }
        }
    }

    private static void write(Activity activity, File dir, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter out = new PrintWriter(new File(dir, name + ".txt"), "UTF-8")) {
            texts(root, out);
        }
        System.out.println("screen written: " + new File(dir, name + ".png").getPath());
    }

    private static void texts(View view, PrintWriter out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.println(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }
}
