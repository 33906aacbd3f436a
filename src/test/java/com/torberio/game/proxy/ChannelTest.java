/*
 * Tests how the game screen drives the Baidu channel layer. BDGameSDK logs its calls under its own
 * tag and keeps its listeners in static fields, so startGame resets those statics and
 * XMActivityStubImpl.isInited before each build. The tests compare log sequences across the
 * lifecycle and call the stored listeners directly. They also press back with and without an
 * inited SDK and check the ext data dialog and its clear button.
 */
package com.torberio.game.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.alnelia.nuannew.core.NuanNuanNew;
import com.baidu.gamesdk.BDGameSDK;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {
    private ActivityController<NuanNuanNew> controller;
    private NuanNuanNew game;

    @Before
    public void startGame() {
        // Static state is reset so that a flag or listener left by another test cannot carry over
        // into this build.
        XMActivityStubImpl.isInited = false;
        BDGameSDK.changeAccountListener = null;
        BDGameSDK.sessionInvalidListener = null;
        this.controller = Robolectric.buildActivity(NuanNuanNew.class).setup();
        this.game = this.controller.get();
    }

    private static List<String> logs(String tag) {
        // Messages are returned in the order they were logged, which lets tests compare whole
        // sequences.
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static Button button(Dialog dialog, String text) {
        ArrayList<View> views = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the given text, ignoring case;
        // the first Button found is returned.
        dialog.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : views) {
            if (view instanceof Button) {
                return (Button) view;
            }
        }
        throw new AssertionError("no button " + text);
    }

    private void pressBack() {
        // Only ACTION_DOWN is sent, which is enough because onKeyDown handles back.
        this.game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void gameScreenRunsSdkSession() {
        assertTrue(XMActivityStubImpl.isInited);
        assertTrue(BDGameSDK.changeAccountListener != null && BDGameSDK.sessionInvalidListener != null);
        // Right after setup only onResume is logged; getAnnouncementInfo appears after 2 s of
        // looper time, so it is posted with a delay.
        assertEquals(Arrays.asList("onResume"), logs("BDGameSDK"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Arrays.asList("onResume", "getAnnouncementInfo"), logs("BDGameSDK"));
        // The three logs show which lifecycle steps each channel part receives from
        // XMActivityStubImpl.
        this.controller.pause().stop().destroy();
        assertEquals(Arrays.asList("onResume", "getAnnouncementInfo", "onPause", "closeFloatView", "destroy"), logs("BDGameSDK"));
        assertEquals(Arrays.asList("onResume", "onPause"), logs("ActivityAnalytics"));
        assertEquals(Arrays.asList("onResume", "onPause", "onStop", "onDestroy"), logs("ActivityAdPage"));
    }

    @Test
    public void initFailureLeavesSdkNotInited() {
        // setup already inited the SDK, so this shows that a failure response sets isInited back
        // to false.
        BDGameSDK.initListener.onResponse(-10, "init fail", null);
        assertFalse(XMActivityStubImpl.isInited);
    }

    @Test
    public void accountSwitchAndInvalidSessionLogOut() {
        // Codes 0 and -21 on account change, and any code on session invalid, log out without a
        // toast; only -20 on account change toasts.
        BDGameSDK.changeAccountListener.onResponse(0, "", null);
        BDGameSDK.changeAccountListener.onResponse(-21, "", null);
        BDGameSDK.sessionInvalidListener.onResponse(0, "", null);
        BDGameSDK.sessionInvalidListener.onResponse(-1, "", null);
        assertNull(ShadowToast.getLatestToast());
        // containsAll ignores order and other XM lines, so only these three messages must be
        // present.
        assertTrue(logs("XM").containsAll(Arrays.asList("logout 1", "logout 2", "Session is Invalid 1")));
        BDGameSDK.changeAccountListener.onResponse(-20, "", null);
        assertEquals("切换帐号失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backKeyExitsThroughSdk() {
        // With the SDK inited by setup, back goes to the SDK's exit and the activity finishes with
        // no dialog clicks.
        pressBack();
        assertTrue(logs("BDGameSDK").contains("gameExit"));
        assertTrue(this.game.isFinishing());
    }

    @Test
    public void backKeyWithoutSdkShowsChannelExitDialogs() {
        // With isInited cleared, back shows the game's own confirm dialog and then the channel's,
        // and each needs 确认 to go on.
        XMActivityStubImpl.isInited = false;
        pressBack();
        Dialog own = ShadowDialog.getLatestDialog();
        button(own, "确认").performClick();
        assertFalse(own.isShowing());
        Dialog channel = ShadowDialog.getLatestDialog();
        assertTrue(channel.isShowing());
        // Cancelling the second dialog closes it and keeps the game running.
        button(channel, "取消").performClick();
        assertFalse(channel.isShowing());
        assertFalse(this.game.isFinishing());

        pressBack();
        button(ShadowDialog.getLatestDialog(), "确认").performClick();
        button(ShadowDialog.getLatestDialog(), "确认").performClick();
        assertTrue(this.game.isFinishing());
        // gameExit missing from the log shows that this path skipped the SDK's exit.
        assertFalse(logs("BDGameSDK").contains("gameExit"));
    }

    @Test
    public void extDataDialogButtonClearsData() throws Exception {
        final XMExtDataListenerImpl listener = new XMExtDataListenerImpl();
        // setExtData is called off the UI thread; join and then idle make sure the dialog it posts
        // is showing before the checks.
        Thread gameThread = new Thread(new Runnable() {
            @Override
            public void run() {
                listener.setExtData(ChannelTest.this.game, "{\"level\":3}");
            }
        });
        gameThread.start();
        gameThread.join();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("{\"level\":3}", shadowOf(dialog).getMessage().toString());
        // extData is private with no getter, so reflection reads it.
        Field extData = XMExtDataListenerImpl.class.getDeclaredField("extData");
        extData.setAccessible(true);
        assertEquals("{\"level\":3}", extData.get(listener));
        // The positive button is 清除; after its click runs, extData must be null and the dialog
        // closed.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(extData.get(listener));
    }
}
