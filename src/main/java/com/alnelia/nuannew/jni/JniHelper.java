/*
 * Declares Java entry points for functions the native game code implements: memory, update data,
 * app exit, progress, pausing and resuming, server time, loading overlays, purchases, sharing,
 * diamonds, picture results and channel login. They are static native calls that hold no Java
 * state. The only Java body, prePicCallBack, moves the private picCallBack onto the Cocos2d-x GL
 * thread of the given activity, so the native side gets the picture data on that thread rather
 * than on the caller's.
 */
package com.alnelia.nuannew.jni;

import org.cocos2dx.lib.Cocos2dxActivity;

public class JniHelper {

    public static final native void setRAM(int ram);
    public static final native void setUpdateData(int size, String url, int type, String md5);
    public static final native void exitApp();
    public static final native void setDownUrl(String url);
    public static final native void publishProgress(int progress);
    public static final native void pauseCocos2dx();
    public static final native void resumeCocos2dx();
    public static final native void setServerTimeDiff(long time);
    public static final native void disconnected();

    public static final native void iapSuccess(int shopType, int index, int buyCount,
            int costMoney);

    public static final native void hideLoading();

    public static final native void showLoading();

    public static final native void backToTitle();

    public static final native void toTitle();

    public static final native void shareComplete(int i2, int i3);

    public static final native void doDelay();

    public static final native void addDiamond(int n);

    public static final native void showEndDialog();

    public static final native void backgroundLogout();

    /**
     * Private, so Java code reaches it only through prePicCallBack, which decides the thread it
     * runs on.
     */
    private static final native void picCallBack(String filename, byte[] data, long date, int length);

    public static final native void tmallCallBack(int id, String orderId, int isOK, String msg);

    public static final native void tmallCallBack2(int id, String orderId, int isOK);

    public static final native void channelLoginSuccess(String tokenid, String userid, int type);

    public static void prePicCallBack(Cocos2dxActivity context, final String filename, final byte[] data, final long date, final int length) {
        // The arguments are final so the Runnable can capture them, and they are passed to
        // picCallBack unchanged once the GL thread runs it.
        context.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                picCallBack(filename, data, date, length);
            }
        });
    }
}
