package com.selrodor.flashlight3d;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
