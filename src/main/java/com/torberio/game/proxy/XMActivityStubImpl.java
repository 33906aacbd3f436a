/*
 * Connects the game activity's lifecycle to BDGameSDK and to its analytics and ad-page helpers.
 * applicationInit reads ids and flags through XMUtils.getXMConfig, requests SDK init and creates
 * the helpers. The init callback sets the static isInited flag, which XMExiterImpl reads to choose
 * between the SDK exit and its own dialog. After init code 0, it schedules an announcement fetch
 * 2000 ms later and registers account-switch and session-invalid listeners that log the user out
 * through XMUserManagerImpl. Lifecycle methods call the superclass first, then forward to the
 * helpers when they exist.
 */
package com.torberio.game.proxy;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.ActivityAnalytics;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;
import com.torberio.game.proxy.util.LogUtils;

public class XMActivityStubImpl extends XMStatActivityStub {
    /**
     * Set in applicationInit and read by the handler, so the announcement fetch uses the activity
     * that requested init.
     */
    private Activity context;
    private ActivityAnalytics mActivityAnalytics;
    private ActivityAdPage mActivityAdPage;
    /**
     * Public and static so that XMExiterImpl can read it. It stays false until the init callback
     * reports code 0, and it is set back to false on -10.
     */
    public static boolean isInited = false;
    private boolean isSupportScreenRecord = true;
    // Fetches the announcement info once initialization has completed
    private Handler handler = new Handler() {
        // Ignores the message's what value and contents, so any message posted here triggers an
        // announcement fetch.
        @Override
        public void handleMessage(Message msg) {
            BDGameSDK.getAnnouncementInfo(XMActivityStubImpl.this.context);
        }
    };

    @Override
    public void applicationInit(Activity activity) {
        super.applicationInit(activity);
        this.context = activity;
        String dkAppId = XMUtils.getXMConfig(activity, "dkAppId");
        String dkAppKey = XMUtils.getXMConfig(activity, "dkAppKey");
        // Integer.parseInt throws NumberFormatException if dkAppId is missing or not numeric. A
        // value of "0" skips the legacy setting.
        if (Integer.parseInt(dkAppId) != 0) {
            BDGameSDK.oldDKSdkSetting(dkAppId, dkAppKey);
        }
        LogUtils.i("dkAppId is " + dkAppId);
        // Logs only whether the key is null and masks its value.
        LogUtils.i("dkAppKey is" + (dkAppKey == null ? null : "****"));
        initBDGameSDK(activity);
        // Ad helpers are created here, so before applicationInit runs the lifecycle methods find
        // them null and skip them.
        initAdActivity(activity);
    }

    @Override
    public void onCreate(Activity activity) {
        super.onCreate(activity);
        LogUtils.i("~~~~onCreate");
    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        LogUtils.i("~~~~onResume");
        if (this.mActivityAnalytics != null) {
            this.mActivityAnalytics.onResume();
        }
        if (this.mActivityAdPage != null) {
            this.mActivityAdPage.onResume();
        }
        BDGameSDK.onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        super.onPause(activity);
        LogUtils.i("~~~~onPause");
        if (this.mActivityAnalytics != null) {
            this.mActivityAnalytics.onPause();
        }
        if (this.mActivityAdPage != null) {
            this.mActivityAdPage.onPause();
        }
        BDGameSDK.onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {
        super.onStop(activity);
        LogUtils.i("~~~~onStop");
        // onStop and onDestroy forward only to the ad page, not to analytics or BDGameSDK.
        if (this.mActivityAdPage != null) {
            this.mActivityAdPage.onStop();
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        super.onDestroy(activity);
        if (this.mActivityAdPage != null) {
            this.mActivityAdPage.onDestroy();
        }
    }

    @Override
    public void applicationDestroy(Activity activity) {
        super.applicationDestroy(activity);
        // The float view is closed before BDGameSDK.destroy runs.
        BDGameSDK.closeFloatView(activity);
        BDGameSDK.destroy();
    }

    private void initBDGameSDK(final Activity activity) {
        // AppId must be numeric text; otherwise parseInt throws NumberFormatException and
        // BDGameSDK.init is never reached.
        int appId = Integer.parseInt(XMUtils.getXMConfig(activity, "AppId"));
        String appKey = XMUtils.getXMConfig(activity, "AppKey");
        LogUtils.i("AppId is " + appId);
        LogUtils.i("AppKey is" + (appKey == null ? null : "****"));
        // Boolean.parseBoolean yields false for null or any text other than "true" (case ignored),
        // so the default is portrait.
        boolean isLandscape = Boolean.parseBoolean(XMUtils.getXMConfig(activity, "isLandscape"));
        BDGameSDKSetting.Orientation orientation;
        if (isLandscape) {
            orientation = BDGameSDKSetting.Orientation.LANDSCAPE;
        } else {
            orientation = BDGameSDKSetting.Orientation.PORTRAIT;
        }
        this.isSupportScreenRecord = Boolean.parseBoolean(XMUtils.getXMConfig(activity, "isSupportScreenRecord"));
        LogUtils.i("isLandscape is " + isLandscape);
        LogUtils.i("Orientation is " + orientation);
        BDGameSDKSetting setting = new BDGameSDKSetting();
        setting.setAppID(appId);
        setting.setAppKey(appKey);
        // The domain is fixed to RELEASE and is not read from config.
        setting.setDomain(BDGameSDKSetting.Domain.RELEASE);
        setting.setOrientation(orientation);
        BDGameSDK.init(activity, setting, new IResponse<Void>() {
            public void onResponse(int resultCode, String resultDesc, Void extraData) {
                LogUtils.i("init resultCode=" + resultCode + ";resultDesc=" + resultDesc);
                // Only codes 0 and -10 change isInited; any other code is logged and leaves the
                // flag as it was.
                switch (resultCode) {
                    case -10:
                        XMActivityStubImpl.isInited = false;
                        LogUtils.i("ResultCode.INIT_FAIL");
                        return;
                    case 0:
                        XMActivityStubImpl.isInited = true;
                        LogUtils.i("ResultCode.INIT_SUCCESS");
                        // Posts a message with what set to 10000 after 2000 ms; the handler
                        // ignores the what value and fetches announcements.
                        XMActivityStubImpl.this.handler.sendEmptyMessageDelayed(10000, 2000L);
                        // Listeners are registered only after code 0, so after any other init
                        // result, account-switch and session events get no handler from this
                        // class.
                        XMActivityStubImpl.this.setCallbackListener(activity);
                        return;
                    default:
                        return;
                }
            }
        });
    }

    private void setCallbackListener(Activity activity) {
        setSuspendWindowChangeAccountListener(activity);
        setSessionInvalidListener();
    }

    private void setSuspendWindowChangeAccountListener(final Activity activity) {
        BDGameSDK.setSuspendWindowChangeAccountListener(activity, new IResponse<Void>() {
            public void onResponse(int resultCode, String resultDesc, Void extraData) {
                // Codes 0 and -21 both end the local session through onBaiDuLogout. Any other code
                // leaves the session alone and shows a long toast.
                switch (resultCode) {
                    case 0:
                        LogUtils.i("logout 1" + resultDesc);
                        XMUserManagerImpl.getInstance().onBaiDuLogout();
                        return;
                    case -21:
                        LogUtils.i("logout 2" + resultDesc);
                        XMUserManagerImpl.getInstance().onBaiDuLogout();
                        return;
                    default:
                        Toast.makeText(activity, "切换帐号失败", Toast.LENGTH_LONG).show();
                        return;
                }
            }
        });
    }

    private void setSessionInvalidListener() {
        BDGameSDK.setSessionInvalidListener(new IResponse<Void>() {
            public void onResponse(int resultCode, String resultDesc, Void extraData) {
                // Non-zero codes are ignored without logging.
                if (resultCode == 0) {
                    LogUtils.i("Session is Invalid 1" + resultDesc);
                    XMUserManagerImpl.getInstance().onBaiDuLogout();
                }
            }
        });
    }

    private void initAdActivity(Activity activity) {
        this.mActivityAnalytics = new ActivityAnalytics(activity);
        // The close callback is empty, so closing the ad page triggers nothing here.
        this.mActivityAdPage = new ActivityAdPage(activity, new ActivityAdPage.Listener() {
            @Override
            public void onClose() {
            }
        });
    }
}
