package com.alnelia.nuannew.util;

import android.os.Environment;
import android.os.StatFs;

public class StorageUtil {
    /**
     * Free space of the data directory, in MB.
     */
    public static long getAvailableInternalMemorySize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong() / 1024 / 1024;
    }
}
