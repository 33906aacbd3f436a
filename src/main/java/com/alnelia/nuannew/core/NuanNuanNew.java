/*
 * Hosts the Cocos2d-x game screen and passes each lifecycle step to an XMActivityStubImpl, which
 * onCreate creates and onDestroy tears down. onCreate also stores the activity in the static
 * context, which share() later uses to reach the UI thread. It also installs an UncatchException
 * as the default handler for uncaught exceptions. The back key goes to XMExiterImpl, and this
 * class calls finish only from that exiter's onExit callback.
 */
package com.alnelia.nuannew.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alnelia.nuannew.lj.OneKeyShareCallback;
import com.alnelia.nuannew.lj.ShareContentCustomizeDemo;
import com.alnelia.nuannew.lj.UncatchException;
import com.torberio.game.proxy.XMActivityStubImpl;
import com.torberio.game.proxy.XMExitCallback;
import com.torberio.game.proxy.XMExiterImpl;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game screen. It ties its lifecycle to the channel proxy.
 */
public class NuanNuanNew extends Cocos2dxActivity {
    /**
     * share() casts this to Activity, so onCreate must have run before any share() call.
     */
    public static Context context;
    private XMActivityStubImpl activityStub;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Replaces the default handler for every thread of the process, not just the UI thread.
        Thread.setDefaultUncaughtExceptionHandler(new UncatchException(this));
        this.activityStub = new XMActivityStubImpl();
        // applicationInit runs before onCreate; onDestroy undoes them in reverse order.
        this.activityStub.applicationInit(this);
        this.activityStub.onCreate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.activityStub.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.activityStub.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.activityStub.onStop(this);
    }

    @Override
    protected void onDestroy() {
        // Reverse of onCreate: the stub's onDestroy, then applicationDestroy, both before
        // super.onDestroy.
        this.activityStub.onDestroy(this);
        this.activityStub.applicationDestroy(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys other than back keep the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        new XMExiterImpl().exit(this, new XMExitCallback() {
            @Override
            public void onExit() {
                NuanNuanNew.this.finish();
            }
        });
        // Back is consumed at once, but finishing waits for the exiter; an exit flow that never
        // calls onExit leaves the game open.
        return true;
    }

    /**
     * Called by the game from its GL thread; the share runs on the UI thread.
     */
    public static void share(final String platformName, final String text) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A new OnekeyShare is built for each call, so settings from an earlier share do
                // not carry over.
                OnekeyShare oks = new OnekeyShare();
                oks.setPlatform(platformName);
                oks.setText(text);
                // Both callbacks must be set before show(), which is the call that uses them.
                oks.setCallback(new OneKeyShareCallback());
                oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
                oks.show(context);
            }
        });
    }
}
