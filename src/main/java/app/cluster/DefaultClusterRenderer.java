/*
 * Styles a cluster marker from its count: an icon in one of three sizes, a centred anchor, a white
 * caption with the count, and a click that zooms in.
 */
package app.cluster;

import android.graphics.Color;
import android.graphics.PointF;

import com.naver.maps.map.overlay.Align;
import com.naver.maps.map.overlay.Marker;

import icons.ApiResult;

public class DefaultClusterRenderer implements ClusterMarkerListener {
    public static final PointF CENTER_ANCHOR = new PointF(.5f, .5f);

    @Override
    public void onClusterUpdated(ClusterResult cluster, Marker marker) {
        final int count = cluster.getCount();
        // Under 10 gets the small icon, 10 to 99 the medium one, and 100 or more the large one. A
        // count of 42 gets the medium icon and the caption "42".
        if(count < 10) {
            marker.setIcon(ApiResult.SMALL_ICON);
        } else if(count < 100) {
            marker.setIcon(ApiResult.MEDIUM_ICON);
        } else {
            marker.setIcon(ApiResult.LARGE_ICON);
        }
        marker.setAnchor(CENTER_ANCHOR);
        marker.setCaptionText(Integer.toString(count));
        marker.setCaptionAligns(Align.Center);
        marker.setCaptionColor(Color.WHITE);
        marker.setCaptionHaloColor(Color.TRANSPARENT);

        // A fresh listener bound to this cluster replaces any listener left on the reused marker.
        marker.setOnClickListener(new ZoomOnClickListener(cluster));
    }
}
