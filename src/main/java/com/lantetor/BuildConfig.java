package com.lantetor;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
