/*
 * Completion hook handed to the engine together with added items.
 */
package app.cluster;

public interface ClusterCallback {
    void onComplete();
}
