/*
 * Stand-in for ShareSDK's one-key share (no network, no share page): show() hands the platform and
 * params to the customize callback, then reports onComplete when there is text, onError when none.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;

public class OnekeyShare {
    private String platform;
    private final Platform.ShareParams params = new Platform.ShareParams();
    private PlatformActionListener callback;
    private ShareContentCustomizeCallback customizeCallback;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setText(String text) {
        this.params.setText(text);
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback customizeCallback) {
        this.customizeCallback = customizeCallback;
    }

    /**
     * In this stub context is ignored and the listener is called before show() returns, unlike
     * ShareSDK, which uses context for its share page and reports the result later.
     */
    public void show(Context context) {
        Platform plat;
        if (SinaWeibo.NAME.equals(this.platform)) {
            plat = new SinaWeibo();
        } else if (WechatMoments.NAME.equals(this.platform)) {
            plat = new WechatMoments();
        } else {
            plat = new Platform(this.platform);
        }
        this.customizeCallback.onShare(plat, this.params);
        String text = this.params.getText();
        if (text != null && !text.isEmpty()) {
            this.callback.onComplete(plat, 0, new HashMap<String, Object>());
        } else {
            this.callback.onError(plat, 0, new IllegalArgumentException("nothing to share"));
        }
    }
}
