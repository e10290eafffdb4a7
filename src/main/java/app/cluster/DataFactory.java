/*
 * Builds the extra data object for a cluster group; the default implementation returns null.
 */
package app.cluster;

public interface DataFactory {
    Object createData(ClusterGroup cluster);
}
