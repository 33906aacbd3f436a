/*
 * Exposes the app's JPush message permission name as a constant string.
 */
package com.alnelia.nuannew.lj;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.alnelia.nuannew.lj.permission.JPUSH_MESSAGE";
    }
}
