package gcm.config;

final class DefaultFlagProvider extends FlagProvider {

  /**
   * Always returns a new flag holding true, whatever name or default is passed in.
   */
  @Override
  public final FlagValue<Boolean> getFlag(final String name, final boolean defaultValue) {
    // defaultValue is ignored; the flag is always true
    return new ConstantFlag<Boolean>(true);
  }
}
