package gcm.config;

public interface FlagValue<T> {
}
