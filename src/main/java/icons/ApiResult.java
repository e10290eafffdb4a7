package icons;

import com.bradarex.albamowner.R;
import com.naver.maps.map.overlay.OverlayImage;

/**
 * Cluster marker icons by how many items a cluster holds.
 */
public final class ApiResult {
    public static final OverlayImage SMALL_ICON = OverlayImage.fromResource(R.drawable.cluster_icon_small);
    public static final OverlayImage MEDIUM_ICON = OverlayImage.fromResource(R.drawable.cluster_icon_medium);
    public static final OverlayImage LARGE_ICON = OverlayImage.fromResource(R.drawable.cluster_icon_large);

    private ApiResult() {
    }
}
