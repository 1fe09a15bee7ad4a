package com.cylaren.supplications;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
