package com.alnelia.nuannew.util;

import java.io.File;

public class AndroidUtils {
    /**
     * True when the file exists and is longer than length.
     */
    public static boolean FileExist(String path, long length) {
        File file = new File(path);
        return file.exists() && file.length() > length;
    }
}
