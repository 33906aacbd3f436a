/*
 * Reports the outcome of ShareSDK share actions to the user as long toasts. Each listener callback
 * goes through showToast, which packs the text under the key "msg" into a Message and sends it to
 * mHandler. handleMessage then shows that text using the NuanNuanNew context.
 */
package com.alnelia.nuannew.lj;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alnelia.nuannew.core.NuanNuanNew;

import java.util.HashMap;

public class OneKeyShareCallback implements PlatformActionListener {
    /**
     * A Handler built with no Looper argument binds to the Looper of the thread that constructs
     * this callback, so every toast is shown on that thread, whichever thread a share callback
     * arrives on.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Toast.makeText(NuanNuanNew.context, msg.getData().getString("msg"), Toast.LENGTH_LONG).show();
        }
    };

    @Override
    public void onComplete(Platform plat, int action, HashMap<String, Object> hashMap) {
        // Only Sina Weibo and WeChat Moments completions show a toast; a completion on any other
        // platform shows nothing.
        if (plat.getName() == SinaWeibo.NAME) {
            showToast("分享成功,微博");
        } else if (plat.getName() == WechatMoments.NAME) {
            showToast("分享成功,微信");
        }
    }

    @Override
    public void onError(Platform plat, int action, Throwable t) {
        t.printStackTrace();
        showToast("分享失败");
    }

    @Override
    public void onCancel(Platform plat, int action) {
        showToast("分享取消");
    }

    public void showToast(String s) {
        Message message = new Message();
        message.what = 1;
        Bundle bd = new Bundle();
        bd.putString("msg", s);
        message.setData(bd);
        this.mHandler.sendMessage(message);
    }
}
