/*
 * Dialog button handler that sets the listener's stored ext data to null through
 * XMExtDataListenerImpl's static setter, then dismisses the dialog.
 */
package com.torberio.game.proxy;

import android.content.DialogInterface;

class ExtDataClearClickListener implements DialogInterface.OnClickListener {
    final XMExtDataListenerImpl listener;

    ExtDataClearClickListener(XMExtDataListenerImpl xm) {
        this.listener = xm;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        XMExtDataListenerImpl.setExtData(this.listener, null);
        dialog.dismiss();
    }
}
