package com.example.riyazipaye;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
