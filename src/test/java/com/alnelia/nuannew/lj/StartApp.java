package com.alnelia.nuannew.lj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import com.torberio.game.proxy.XMSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowStatFs;

/**
 * Starts the app as Android does (not a test: surefire runs it only when named, see README). The
 * device's free internal storage is the system property free.mb (MB, default 1024).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        long freeMb = Long.getLong("free.mb", 1024L);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), (int) (freeMb * 256), (int) (freeMb * 256), (int) (freeMb * 256));
        System.out.println("device: " + freeMb + " MB free internal storage");
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.alnelia.nuannew.lj");
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("screen: " + splash.getClass().getSimpleName() + ", background #" + Integer.toHexString(((XMSplashActivity) splash).getBackgroundColor()));
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            next = shadowOf(splash).getNextStartedActivity();
        }
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        if (alert != null && alert.isShowing()) {
            System.out.println("alert: " + shadowOf(alert).getMessage());
        }
        if (next != null) {
            Activity game = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            System.out.println("screen: " + game.getClass().getSimpleName());
        }
        System.out.println("files dir:");
        for (File file : splash.getFilesDir().listFiles()) {
            System.out.println("  " + file.getName() + ": " + file.length() + " bytes");
        }
    }
}
