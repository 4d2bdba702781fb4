package com.garnedor.bestbudget;

public final class BuildConfig {
  /** The OAuth server client id Google ID tokens are requested for: the setting google.server.client.id. */
  public static final String googleServerClientId = System.getProperty("google.server.client.id");
}
