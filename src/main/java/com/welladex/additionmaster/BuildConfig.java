package com.welladex.additionmaster;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
