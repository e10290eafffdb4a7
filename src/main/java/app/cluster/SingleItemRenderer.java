/*
 * Resets a pooled marker to plain item style, with the default icon and anchor, an empty bottom
 * caption and no click listener, clearing anything left from cluster styling.
 */
package app.cluster;

import android.graphics.Color;

import com.naver.maps.map.overlay.Align;
import com.naver.maps.map.overlay.Marker;

public class SingleItemRenderer implements ItemRenderer {
    @Override
    public void render(ItemClusterKey key, Marker marker) {
        marker.setIcon(Marker.DEFAULT_ICON);
        marker.setAnchor(Marker.DEFAULT_ANCHOR);
        marker.setCaptionText("");
        marker.setCaptionAligns(Align.Bottom);
        marker.setCaptionColor(Color.BLACK);
        marker.setCaptionHaloColor(Color.WHITE);
        marker.setOnClickListener(null);
    }
}
