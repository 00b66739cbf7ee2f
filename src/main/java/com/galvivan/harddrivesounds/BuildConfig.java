package com.galvivan.harddrivesounds;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
