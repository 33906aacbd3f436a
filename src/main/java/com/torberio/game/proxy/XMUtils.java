/*
 * Static helpers that look up a key in a bundled properties asset and convert dp to pixels.
 */
package com.torberio.game.proxy;

import android.content.Context;

import com.torberio.game.proxy.util.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class XMUtils {
    /**
     * The value of key in assets/xmconfig.properties, or null when the key or the file is absent.
     */
    public static String getXMConfig(Context context, String key) {
        Properties properties = new Properties();
        try {
            // The asset is opened and parsed again on every call.
            InputStream in = context.getAssets().open("xmconfig.properties");
            properties.load(in);
            in.close();
        } catch (IOException e) {
            // A missing or unreadable file is only logged, which leaves properties empty.
            LogUtils.i("xmconfig.properties not read: " + e);
        }
        return properties.getProperty(key);
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 3 dp at
        // density 1.5 is 4.5, plus 0.5 gives 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
