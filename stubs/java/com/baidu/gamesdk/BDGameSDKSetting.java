/*
 * Stand-in for the Baidu game SDK's init settings.
 */
package com.baidu.gamesdk;

public class BDGameSDKSetting {
    public enum Orientation { LANDSCAPE, PORTRAIT }

    public enum Domain { RELEASE }

    int appId;
    String appKey;

    public void setAppID(int appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    /**
     * Ignored here; Baidu's SDK applies the domain.
     */
    public void setDomain(Domain domain) {
    }

    public void setOrientation(Orientation orientation) {
    }
}
