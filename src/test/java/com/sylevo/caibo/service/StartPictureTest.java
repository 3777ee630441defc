/*
 * Handles LoadingService's intent directly and then polls SettingsPrefs until "startpicurl" is
 * saved, because the answer comes on another thread. The test then checks that status "1" was
 * saved and that DownLoadZip was the next service started. That recorded intent goes to a newly
 * built DownLoadZip, and a non-empty start.png under its external cache dir shows that the
 * download and unpack both ran.
 */
package com.sylevo.caibo.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.sylevo.caibo.activity.SettingsPrefs;
import com.sylevo.caibo.standin.StandInServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The start picture: LoadingService asks for it, keeps the zip's address and starts DownLoadZip,
 * which downloads the zip from the stand-in server and unpacks it into the cache folder.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPictureTest {

    @Test
    public void newerStartPictureIsDownloadedAndUnpacked() throws Exception {
        // shared() is called first so that the server is running before LoadingService sends its
        // request.
        StandInServer.shared();
        // DownLoadZip writes under the external cache dir, so external storage is reported as
        // mounted before any service runs.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();
        LoadingService loading = Robolectric.buildIntentService(LoadingService.class).create().get();
        loading.onHandleIntent(new Intent());
        // This polls for up to 100 rounds of 100 ms, about ten seconds, and idles the main looper
        // each round so that callbacks posted there run. If the key never appears, the loop simply
        // ends and the assertions below fail.
        for (int i = 0; i < 100 && SettingsPrefs.getStringOrNull(app, "startpicurl") == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("1", SettingsPrefs.getStringOrNull(app, "startpicstatus"));
        // getNextStartedService returns the intent LoadingService passed to startService; it
        // carries whatever extras the zip download needs.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DownLoadZip.class.getName(), started.getComponent().getClassName());

        DownLoadZip zip = Robolectric.buildIntentService(DownLoadZip.class).create().get();
        // onHandleIntent runs synchronously on the test thread, so the file is checked right after
        // it without waiting.
        zip.onHandleIntent(started);
        assertTrue(new File(zip.getExternalCacheDir(), "sylevo/caibo/start.png").length() > 0);
    }
}
