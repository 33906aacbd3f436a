/*
 * Stand-in for the cocos2d-x engine's helper: reads the game's SharedPreferences.
 */
package org.cocos2dx.lib;

public class Cocos2dxHelper {
    public static String getStringForKey(String key, String defaultValue) {
        return Cocos2dxActivity.sContext.getSharedPreferences("Cocos2dxPrefsFile", 0).getString(key, defaultValue);
    }
}
