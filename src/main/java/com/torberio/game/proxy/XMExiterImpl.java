/*
 * Runs the game's exit flow. Once the SDK has reported successful init, exit hands off to
 * BDGameSDK.gameExit. Otherwise it shows a dialog with a confirm button whose
 * ChannelExitClickListener opens a second dialog with confirm and cancel buttons. The layout and
 * button fields are state shared between this class and that listener through the static
 * accessors, and each call to setDialog replaces buttonLayout.
 */
package com.torberio.game.proxy;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.OnGameExitListener;

public class XMExiterImpl implements XMExiter {
    private LinearLayout rootLayout;
    private LinearLayout.LayoutParams rootLayoutParams;
    private LinearLayout buttonLayout;
    private Button confirmButton;
    private Button cancelButton;

    @Override
    public void exit(Activity activity, final XMExitCallback callback) {
        // callback must be non-null. onExit runs when the SDK reports the game exit or, while the
        // SDK is not inited, when the channel exit dialog is confirmed.
        if (!XMActivityStubImpl.isInited) {
            Dialog dialog = new Dialog(activity);
            // Must run before buttonLayout is used, since setDialog is what creates it.
            setDialog(activity, "退出游戏", "确认退出游戏么？");
            this.confirmButton = new Button(activity);
            this.confirmButton.setText("确认");
            this.confirmButton.setOnClickListener(new ChannelExitClickListener(this, dialog, activity, callback));
            this.buttonLayout.addView(this.confirmButton);
            // The first dialog uses buttonLayout directly as its content, holding the title, the
            // message and then the confirm button.
            dialog.setContentView(this.buttonLayout);
            dialog.show();
            return;
        }
        // In this path the callback runs only when the SDK fires onGameExit.
        BDGameSDK.gameExit(activity, new OnGameExitListener() {
            public void onGameExit() {
                callback.onExit();
            }
        });
    }

    /**
     * Starts a fresh buttonLayout holding the title and the message.
     */
    void setDialog(Activity activity, String title, String message) {
        this.buttonLayout = new LinearLayout(activity);
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        TextView messageView = new TextView(activity);
        messageView.setText(message);
        this.buttonLayout.addView(titleView);
        this.buttonLayout.addView(messageView);
    }

    /**
     * These accessors let ChannelExitClickListener read and replace the private view fields. Each
     * getter returns null until its field has been set.
     */
    static void setRootLayout(XMExiterImpl xm, LinearLayout layout) {
        xm.rootLayout = layout;
    }

    static LinearLayout getRootLayout(XMExiterImpl xm) {
        return xm.rootLayout;
    }

    static void setRootLayoutParams(XMExiterImpl xm, LinearLayout.LayoutParams params) {
        xm.rootLayoutParams = params;
    }

    static LinearLayout.LayoutParams getRootLayoutParams(XMExiterImpl xm) {
        return xm.rootLayoutParams;
    }

    static LinearLayout getButtonLayout(XMExiterImpl xm) {
        return xm.buttonLayout;
    }

    static void setConfirmButton(XMExiterImpl xm, Button button) {
        xm.confirmButton = button;
    }

    static Button getConfirmButton(XMExiterImpl xm) {
        return xm.confirmButton;
    }

    static void setCancelButton(XMExiterImpl xm, Button button) {
        xm.cancelButton = button;
    }

    static Button getCancelButton(XMExiterImpl xm) {
        return xm.cancelButton;
    }
}
