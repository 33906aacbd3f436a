/*
 * Robolectric tests of the game screen's bridge to native code. Each test builds a fresh
 * NuanNuanNew, and the helpers queue work on its GL thread through runOnGLThread and then drain
 * the main looper so that UI-thread posts run. The share tests call NuanNuanNew.share from the GL
 * thread and read the outcome from the latest toast and the nuannuanshare log. The JniHelper tests
 * check that every native entry point can be called and that a picture callback raises nothing on
 * the GL thread.
 */
package com.alnelia.nuannew.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alnelia.nuannew.jni.JniHelper;
import com.alnelia.nuannew.lj.OneKeyShareCallback;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameBridgeTest {
    private NuanNuanNew game;

    @Before
    public void startGame() {
        this.game = Robolectric.buildActivity(NuanNuanNew.class).setup().get();
    }

    /** Runs work on the GL thread, waits until that thread is done and returns it. */
    private Thread onGlThread(Runnable work) throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        // A one-element array lets the anonymous Runnable hand the thread back, since captured
        // locals must be effectively final.
        final Thread[] glThread = new Thread[1];
        this.game.runOnGLThread(work);
        // This marker task is queued after work; it records the GL thread and releases the latch.
        this.game.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                glThread[0] = Thread.currentThread();
                done.countDown();
            }
        });
        // Fails the test if the marker has not run within 5 s, instead of hanging.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        return glThread[0];
    }

    private String share(final String platformName, final String text) throws InterruptedException {
        onGlThread(new Runnable() {
            @Override
            public void run() {
                NuanNuanNew.share(platformName, text);
            }
        });
        // share() posts to the UI thread; idling the main looper runs that post and anything it
        // queues, so the toast exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The latest toast may be left over from an earlier call if this share showed none.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void shareShowsSuccessToastPerPlatform() throws Exception {
        // OnekeyShare.show reports onComplete for non-empty text, so each platform gets its
        // success toast.
        assertEquals("分享成功,微博", share(SinaWeibo.NAME, "weibo text"));
        assertEquals("分享成功,微信", share(WechatMoments.NAME, "moments text"));
        // Entries accumulate over both shares in call order, so index 0 is the Weibo share and
        // index 1 the Moments share.
        List<ShadowLog.LogItem> seen = ShadowLog.getLogsForTag("nuannuanshare");
        assertEquals("SinaWeibo:text=weibo text", seen.get(0).msg);
        assertEquals("WechatMoments:text=moments text", seen.get(1).msg);
    }

    @Test
    public void shareFailureAndCancelShowTheirToasts() throws Exception {
        // Empty text makes show() call onError, which gives the failure toast.
        assertEquals("分享失败", share(SinaWeibo.NAME, ""));
        // show() calls only onComplete or onError, so cancel is driven on the callback directly;
        // the idle runs any toast it posts.
        new OneKeyShareCallback().onCancel(new WechatMoments(), 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void prePicCallBackReachesNativeOnGlThread() throws Exception {
        final List<Throwable> errors = new CopyOnWriteArrayList<>();
        // The handler that onCreate installed in startGame is saved and restored in finally.
        // Meanwhile a collecting handler records any throwable from another thread instead of
        // passing it to UncatchException.
        Thread.UncaughtExceptionHandler gameHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                errors.add(e);
            }
        });
        try {
            JniHelper.prePicCallBack(this.game, "pic.png", new byte[] {1, 2, 3}, 1700000000000L, 3);
            // An empty task queued after the callback's GL work marks when that work has run, and
            // also returns the GL thread.
            Thread glThread = onGlThread(new Runnable() {
                @Override
                public void run() {
                }
            });
            // Shows that the GL work ran off the test's own thread.
            assertNotSame(Thread.currentThread(), glThread);
            // Passing errors.toString() as the message prints any captured throwable if the check
            // fails.
            assertTrue(errors.toString(), errors.isEmpty());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(gameHandler);
        }
    }

    @Test
    public void everyJniHelperNativeLinks() throws Exception {
        int natives = 0;
        // getDeclaredMethods also returns private natives; setAccessible below lets them be
        // invoked.
        for (Method method : JniHelper.class.getDeclaredMethods()) {
            if (!Modifier.isNative(method.getModifiers())) {
                continue;
            }
            Class<?>[] types = method.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                // Dummy value by parameter type: 1 for int, 2L for long, "s" for String, and a
                // one-byte array for anything else. A native with any other parameter type would
                // make invoke throw IllegalArgumentException.
                args[i] = types[i] == int.class ? (Object) 1 : types[i] == long.class ? (Object) 2L : types[i] == String.class ? "s" : new byte[] {7};
            }
            method.setAccessible(true);
            // Static natives take null as the receiver; a native that is not linked makes invoke
            // throw, which fails the test.
            method.invoke(null, args);
            natives++;
        }
        // Pins the count, so adding or removing a native in JniHelper means updating 23.
        assertEquals(23, natives);
    }
}
