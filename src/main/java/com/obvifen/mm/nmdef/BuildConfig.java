package com.obvifen.mm.nmdef;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
