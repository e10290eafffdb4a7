/*
 * Data factory that attaches nothing: every cluster group gets null data.
 */
package app.cluster;

public class NullDataFactory implements DataFactory {
    @Override
    public Object createData(ClusterGroup cluster) {
        return null;
    }
}
