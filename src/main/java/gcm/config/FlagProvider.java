package gcm.config;

/**
 * Provides a way to get values for flags
 */
public abstract class FlagProvider {

  private static FlagProvider instance;

  /**
   * Lazily creates a DefaultFlagProvider on first call; synchronized so that concurrent first
   * calls share one instance.
   */
  public static synchronized FlagProvider getInstance() {
    if (instance == null) {
      instance = new DefaultFlagProvider();
    }
    return instance;
  }

  /**
   * Returns the flag with the given name.
   */
  public abstract FlagValue<Boolean> getFlag(String name, boolean default_value);
}
