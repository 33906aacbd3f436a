package com.torberio.game.proxy;

import android.app.Activity;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.OnGameExitListener;

public class XMExiterImpl implements XMExiter {
    @Override
    public void exit(Activity activity, final XMExitCallback callback) {
        // callback must be non-null. onExit runs only when the SDK reports the game exit.
        BDGameSDK.gameExit(activity, new OnGameExitListener() {
            public void onGameExit() {
                callback.onExit();
            }
        });
    }
}
