/*
 * Holds one fixed value, given at construction, as a FlagValue.
 */
package gcm.config;

final class ConstantFlag<T> implements FlagValue<T> {

  private final T value;

  ConstantFlag(final T value) {
    this.value = value;
  }
}
