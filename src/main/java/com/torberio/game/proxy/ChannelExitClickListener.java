/*
 * Handles a tap on the confirm button of the first exit dialog built by XMExiterImpl.exit. It
 * closes that dialog and builds a second, titleless, fullscreen dialog from views it stores back
 * into the XMExiterImpl through its static accessors. Confirming the second dialog calls
 * XMExitCallback.onExit, while cancelling only dismisses it. setDialog has to run first, because
 * it creates the buttonLayout that the later steps fetch and fill.
 */
package com.torberio.game.proxy;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

class ChannelExitClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final Activity context;
    private final XMExitCallback callback;
    final XMExiterImpl exiter;

    ChannelExitClickListener(XMExiterImpl xm, Dialog dialog, Activity context, XMExitCallback callback) {
        this.exiter = xm;
        this.dialog = dialog;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        Log.i("XM", "doExit--->>onExit");
        // The first dialog is dismissed before the second is built, so only one exit dialog is on
        // screen at a time.
        this.dialog.dismiss();
        // Replaces the exiter's buttonLayout with a fresh one holding the new title and message.
        // The old layout stays attached to the dismissed dialog.
        this.exiter.setDialog(this.context, "渠道退出界面", "确认退出游戏么？");
        XMExiterImpl.setRootLayout(this.exiter, new LinearLayout(this.context));
        // The root gets a 15dp margin on every side.
        XMExiterImpl.setRootLayoutParams(this.exiter, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        XMExiterImpl.getRootLayoutParams(this.exiter).setMargins(XMUtils.dip2px(this.context, 15.0f), XMUtils.dip2px(this.context, 15.0f), XMUtils.dip2px(this.context, 15.0f), XMUtils.dip2px(this.context, 15.0f));
        // Horizontal orientation on the layout from setDialog puts the title, the message and both
        // buttons in one row.
        XMExiterImpl.getButtonLayout(this.exiter).setOrientation(LinearLayout.HORIZONTAL);
        XMExiterImpl.setConfirmButton(this.exiter, new Button(this.context));
        XMExiterImpl.getConfirmButton(this.exiter).setText("确认");
        // Width 0 with weight 1.0 on both buttons makes them split the row's leftover width
        // equally.
        XMExiterImpl.getConfirmButton(this.exiter).setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        XMExiterImpl.setCancelButton(this.exiter, new Button(this.context));
        XMExiterImpl.getCancelButton(this.exiter).setText("取消");
        LinearLayout.LayoutParams channelCancelParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        // Only the cancel button gets a 15dp left margin, which separates it from the confirm
        // button.
        channelCancelParams.setMargins(XMUtils.dip2px(this.context, 15.0f), 0, 0, 0);
        XMExiterImpl.getButtonLayout(this.exiter).addView(XMExiterImpl.getConfirmButton(this.exiter));
        XMExiterImpl.getButtonLayout(this.exiter).addView(XMExiterImpl.getCancelButton(this.exiter), channelCancelParams);
        XMExiterImpl.getRootLayout(this.exiter).addView(XMExiterImpl.getButtonLayout(this.exiter), XMExiterImpl.getRootLayoutParams(this.exiter));
        final Dialog channelDialog = new Dialog(this.context);
        // It must be requested before content is set.
        channelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window win = channelDialog.getWindow();
        // Hides the status bar while the dialog shows.
        win.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        win.setContentView(XMExiterImpl.getRootLayout(this.exiter));
        // Confirm does not dismiss channelDialog; it only hands control to the callback.
        XMExiterImpl.getConfirmButton(this.exiter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v2) {
                ChannelExitClickListener.this.callback.onExit();
            }
        });
        XMExiterImpl.getCancelButton(this.exiter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v2) {
                channelDialog.dismiss();
            }
        });
        channelDialog.show();
    }
}
