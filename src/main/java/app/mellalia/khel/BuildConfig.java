package app.mellalia.khel;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
