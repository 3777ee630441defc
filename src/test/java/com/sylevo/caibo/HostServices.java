package com.sylevo.caibo;

import static org.robolectric.Shadows.shadowOf;

import android.app.IntentService;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The host's part that Robolectric leaves out: a device runs the services that the app starts.
 * Each started IntentService handles its intent on a worker thread of its own (as on a device, so that
 * it may wait for replies delivered on the main thread, which runs meanwhile); any other service gets
 * onCreate and onStartCommand.
 */
public final class HostServices {

    private HostServices() {
    }

    /** Runs every service started since the last call, in order, and those they start in turn. */
    public static void runStarted() throws ClassNotFoundException {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (intent.getComponent() == null) {
                continue;
            }
            Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            if (IntentService.class.isAssignableFrom(type)) {
                IntentService service = Robolectric.buildIntentService(type.asSubclass(IntentService.class), intent).create().get();
                final Intent handled = intent;
                Thread worker = new Thread(() -> ReflectionHelpers.callInstanceMethod(service, "onHandleIntent",
                        ClassParameter.from(Intent.class, handled)));
                worker.start();
                while (worker.isAlive()) {
                    shadowOf(Looper.getMainLooper()).idle();
                    try {
                        worker.join(10);
                    } catch (InterruptedException e) {
                        throw new IllegalStateException(e);
                    }
                }
            } else {
                Robolectric.buildService(type, intent).create().startCommand(0, 1);
            }
        }
    }
}
