package com.torberio.game.proxy;

import android.app.Activity;

/**
 * Lifecycle hooks of the host activity; the channel's implementation overrides the ones it needs.
 */
public class XMStatActivityStub {
    public void applicationInit(Activity activity) {
    }

    public void onCreate(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void applicationDestroy(Activity activity) {
    }
}
