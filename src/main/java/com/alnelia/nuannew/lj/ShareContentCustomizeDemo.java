/*
 * Logs the platform name and share parameters each time ShareSDK's one-key share calls onShare,
 * leaving the parameters unchanged.
 */
package com.alnelia.nuannew.lj;

import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

public class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {
    @Override
    public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
        Log.i("nuannuanshare", platform.getName() + ":" + paramsToShare.toString());
    }
}
