// Stand-in for OneSignal's com.onesignal.OSOutcomeEvent (4.x): the real SDK refuses to start
// without the maker's app configuration. An outcome that was sent, as OutcomeCallback reports it.
package com.onesignal;

/**
 * The SDK's event also carries the session and notification ids.
 */
public class OSOutcomeEvent {
    private final String name;
    private final float weight;
    private final long timestamp;

    public OSOutcomeEvent(String name, float weight, long timestamp) {
        this.name = name;
        this.weight = weight;
        this.timestamp = timestamp;
    }

    public String getName() {
        return name;
    }

    public float getWeight() {
        return weight;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
