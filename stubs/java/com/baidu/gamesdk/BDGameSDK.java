/*
 * Stand-in for the Baidu game SDK (no account service, no pages). init answers 0 when the AppID is
 * above 0 and the AppKey is not empty, else -10. The listeners it is given are kept here so that a
 * run can fire them; gameExit reports the exit at once; the rest log.
 */
package com.baidu.gamesdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class BDGameSDK {
    private static final String TAG = "BDGameSDK";
    public static IResponse<Void> initListener;
    public static IResponse<Void> changeAccountListener;
    public static IResponse<Void> sessionInvalidListener;

    public static void init(Activity activity, BDGameSDKSetting setting, IResponse<Void> listener) {
        initListener = listener;
        if (setting.appId > 0 && setting.appKey != null && !setting.appKey.isEmpty()) {
            listener.onResponse(0, "init success", null);
        } else {
            listener.onResponse(-10, "init fail", null);
        }
    }

    public static void oldDKSdkSetting(String appId, String appKey) {
        Log.i(TAG, "oldDKSdkSetting " + appId);
    }

    public static void setSuspendWindowChangeAccountListener(Activity activity, IResponse<Void> listener) {
        changeAccountListener = listener;
    }

    public static void setSessionInvalidListener(IResponse<Void> listener) {
        sessionInvalidListener = listener;
    }

    public static void getAnnouncementInfo(Context context) {
        Log.i(TAG, "getAnnouncementInfo");
    }

    public static void gameExit(Activity activity, OnGameExitListener listener) {
        Log.i(TAG, "gameExit");
        listener.onGameExit();
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    public static void closeFloatView(Activity activity) {
        Log.i(TAG, "closeFloatView");
    }

    public static void destroy() {
        Log.i(TAG, "destroy");
    }
}
