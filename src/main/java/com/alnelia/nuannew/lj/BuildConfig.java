package com.alnelia.nuannew.lj;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
