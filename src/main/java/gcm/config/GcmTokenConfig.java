/*
 * Deprecated holder of static state: a flag read once from the FlagProvider singleton at class
 * load, a String-keyed instance cache, and seven days in milliseconds.
 */
package gcm.config;

import java.util.Map;
import java.util.concurrent.TimeUnit;

@Deprecated
public class GcmTokenConfig {

    public static final int DEFAULT_VALUE = 0;

    private static final FlagValue<Boolean> checkDifferentIidFlag =
        FlagProvider.getInstance().getFlag("gcm_check_for_different_iid_in_token", true);
    private static Map<String, GcmTokenConfig> tokenCache = new androidx.collection.ArrayMap<String, GcmTokenConfig>();

    private static final long cacheDuration = TimeUnit.DAYS.toMillis(7L);
}
