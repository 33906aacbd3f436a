/*
 * Runs a whole launch under Robolectric and prints what happens at each step. It opens the
 * package's launch activity and gives the splash up to about 5 s. It then lists the files
 * directory and opens whatever screen the splash started. With crash set, an exception on a new
 * thread reaches the game's default handler, the report screen that handler starts is opened, and
 * the output says whether a bugReport log line appeared.
 */
package com.alnelia.nuannew.lj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.torberio.game.proxy.XMSplashActivity;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;

/**
 * Starts the app as Android does (not a test: surefire runs it only when named, see README). The
 * device's free internal storage is the system property free.mb (MB, default 1024); with
 * -Dcrash=true the game screen then crashes and the crash report is sent to report.url.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private static Activity open(Intent intent) throws Exception {
        // The class comes from the intent's component name, so any activity the app starts can be
        // opened; setup runs create through resume.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        System.out.println("screen: " + activity.getClass().getSimpleName());
        return activity;
    }

    @Test
    public void start() throws Exception {
        long freeMb = Long.getLong("free.mb", 1024L);
        // freeMb * 256 blocks of 4096 bytes make freeMb MB; the default 1024 gives 262144 blocks.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), (int) (freeMb * 256), (int) (freeMb * 256), (int) (freeMb * 256));
        System.out.println("device: " + freeMb + " MB free internal storage");
        Activity splash = open(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.alnelia.nuannew.lj"));
        // The cast requires the launch activity to be an XMSplashActivity.
        System.out.println("splash background #" + Integer.toHexString(((XMSplashActivity) splash).getBackgroundColor()));
        Intent next = null;
        // Up to 50 rounds of 100 ms sleep plus 100 ms of looper time; the 2 s splash delay has
        // passed by round 20 if nothing stops it.
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            next = shadowOf(splash).getNextStartedActivity();
        }
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // Only a dialog that is still showing is printed.
        if (alert != null && alert.isShowing()) {
            System.out.println("alert: " + shadowOf(alert).getMessage());
        }
        System.out.println("files dir:");
        for (File file : splash.getFilesDir().listFiles()) {
            System.out.println("  " + file.getName() + ": " + file.length() + " bytes");
        }
        // No next screen, as after a storage or copy alert, ends the run here.
        if (next == null) {
            return;
        }
        Activity game = open(next);
        if (!Boolean.getBoolean("crash")) {
            return;
        }
        // An exception thrown on a new thread goes to the default handler that the game screen's
        // onCreate installed; join waits for it to be handled.
        Thread crash = new Thread(new Runnable() {
            @Override
            public void run() {
                throw new IllegalStateException("the game crashed");
            }
        });
        crash.start();
        crash.join();
        // The handler is expected to have started the report screen from the game activity.
        open(shadowOf(game).getNextStartedActivity());
        // Waits up to 5 s for the report screen to log under bugReport; the first such message is
        // printed as the count.
        for (int i = 0; i < 50 && ShadowLog.getLogsForTag("bugReport").isEmpty(); i++) {
            Thread.sleep(100);
        }
        System.out.println(ShadowLog.getLogsForTag("bugReport").isEmpty() ? "report: no answer from " + System.getProperty("report.url")
                : "report sent; the server holds " + ShadowLog.getLogsForTag("bugReport").get(0).msg + " reports");
    }
}
