/*
 * Base splash screen; subclasses supply the color and what happens next. The delayed call is never
 * removed, so it still fires if the activity finishes before the 2 s pass.
 */
package com.torberio.game.proxy;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

/**
 * Shows a plain view in getBackgroundColor() and calls onSplashStop() after 2 s.
 */
public abstract class XMSplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = new View(this);
        view.setBackgroundColor(getBackgroundColor());
        setContentView(view);
        // new Handler() binds to the looper of the thread running onCreate, the main thread, so
        // onSplashStop runs there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onSplashStop();
            }
        }, 2000L);
    }

    public abstract int getBackgroundColor();

    public abstract void onSplashStop();
}
