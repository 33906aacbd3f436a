/*
 * Tests the lj SplashActivity at start-up. With enough free internal storage it copies three
 * database assets into the app's files directory and then opens the game screen, and it keeps a
 * file that is already longer than its threshold. It stops with an alert when storage is short or
 * a copy fails. The start helper sets free storage through ShadowStatFs and polls the splash's
 * copyDataFinishCount until it reaches 3 or an alert appears.
 */
package com.alnelia.nuannew.lj;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.alnelia.nuannew.core.NuanNuanNew;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final File filesDir = RuntimeEnvironment.getApplication().getFilesDir();

    /** Starts the splash with freeMb of free storage, waits for the copies or an alert, then lets 2 s pass. */
    private SplashActivity start(int freeMb) throws InterruptedException {
        // With ShadowStatFs's 4096-byte blocks, 256 blocks make 1 MB; 500 MB gives 128000 blocks,
        // and 128000 * 4096 / 1024 / 1024 is 500 again.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), freeMb * 256, freeMb * 256, freeMb * 256);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At most 100 rounds of 50 ms, about 5 s; sleeping gives background work time, and idling
        // runs what it posted to the main looper.
        for (int i = 0; i < 100 && splash.copyDataFinishCount < 3 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // SplashActivity is an XMSplashActivity, whose onSplashStop is due 2 s after onCreate;
        // advancing the looper clock 2 s lets it run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return splash;
    }

    private static byte[] read(InputStream in) throws Exception {
        // try-with-resources closes the asset stream after reading.
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }

    private byte[] copied(String name) throws Exception {
        return Files.readAllBytes(new File(this.filesDir, name).toPath());
    }

    private static String alertText() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void copiesThreeDatabasesThenOpensGameScreen() throws Exception {
        SplashActivity splash = start(500);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(NuanNuanNew.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Each copy must match its asset byte for byte; the asset picdata.db is saved as
        // picData_ro.db.
        assertArrayEquals(read(splash.getAssets().open("nuannuan2_v2.db")), copied("nuannuan2_v2.db"));
        assertArrayEquals(read(splash.getAssets().open("picData_rw.db")), copied("picData_rw.db"));
        assertArrayEquals(read(splash.getAssets().open("picdata.db")), copied("picData_ro.db"));
    }

    @Test
    public void keepsFileLongerThanItsThreshold() throws Exception {
        // The test expects 4096 bytes to exceed picData_rw.db's threshold, so the file must
        // survive unchanged rather than be overwritten by the asset.
        byte[] kept = new byte[4096];
        Arrays.fill(kept, (byte) 'x');
        Files.write(new File(this.filesDir, "picData_rw.db").toPath(), kept);
        SplashActivity splash = start(500);
        assertArrayEquals(kept, copied("picData_rw.db"));
        assertEquals(NuanNuanNew.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storageOf100MbShowsAlertAndCopiesNothing() throws Exception {
        // At 100 MB free the splash shows its storage alert, copies nothing and starts no next
        // screen.
        SplashActivity splash = start(100);
        assertEquals("内部存储空间不足", alertText());
        // A length of 0 means the files directory has no entries at all.
        assertEquals(0, this.filesDir.list().length);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void failedCopyShowsInitFailureAlert() throws Exception {
        // A directory in the way of the first copy makes it fail.
        File blocked = new File(this.filesDir, "nuannuan2_v2.db");
        blocked.mkdirs();
        // The child file makes the path a non-empty directory, so writing a file at that path
        // fails.
        new File(blocked, "inside").createNewFile();
        SplashActivity splash = start(500);
        assertEquals("初始化数据失败，请后台退出并重启游戏", alertText());
        // The other two copies still finish, but the failure keeps the game screen from opening.
        assertEquals(2, splash.copyDataFinishCount);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
