/*
 * Stores a string from the game and shows it in a dialog on the UI thread; the static setExtData
 * lets ExtDataClearClickListener, run by the 清除 button, overwrite the private field.
 */
package com.torberio.game.proxy;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Keeps the ext data the game hands the channel and shows it.
 */
public class XMExtDataListenerImpl {
    private String extData;

    static void setExtData(XMExtDataListenerImpl xm, String extData) {
        xm.extData = extData;
    }

    public void setExtData(final Activity activity, String extData) {
        this.extData = extData;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Reads the field when this runs, so a later setExtData before then shows the
                // newer value.
                new AlertDialog.Builder(activity).setMessage(XMExtDataListenerImpl.this.extData).setPositiveButton("清除", new ExtDataClearClickListener(XMExtDataListenerImpl.this)).show();
            }
        });
    }
}
