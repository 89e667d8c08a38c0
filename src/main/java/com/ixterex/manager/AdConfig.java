package com.ixterex.manager;

/**
 * Library-wide switches. testMode makes PrefsManager use the provider-backed store; debugMode lets
 * every log level through, and otherwise Logger needs a level of at least maxRetries (5, warn).
 */
public final class AdConfig {
   public static boolean testMode = false;
   public static boolean debugMode = false;
   /**
    * Logger also reads this as its minimum log level when debugMode is off.
    */
   public static int maxRetries = 5;
}
