package com.garnedor.bestbudget;

public final class BuildConfig {
  /** This build's version code, which the in-app update check compares with the remote thresholds. */
  public static final int VERSION_CODE = 122;

  /** The OAuth server client id Google ID tokens are requested for: the setting google.server.client.id. */
  public static final String googleServerClientId = System.getProperty("google.server.client.id");
}
