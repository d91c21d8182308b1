package com.selvitec.collagemaker;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
