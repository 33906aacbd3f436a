package com.torberio.game.proxy;

import com.alnelia.nuannew.jni.JniHelper;

public class XMUserManagerImpl {
    private static final XMUserManagerImpl instance = new XMUserManagerImpl();

    public static XMUserManagerImpl getInstance() {
        return instance;
    }

    /**
     * The Baidu login has ended: tells the game.
     */
    public void onBaiDuLogout() {
        JniHelper.backgroundLogout();
    }
}
