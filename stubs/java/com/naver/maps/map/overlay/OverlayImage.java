// Stand-in for the Naver Map SDK's com.naver.maps.map.overlay.OverlayImage: the Naver Map SDK (a
// native map renderer) is not served. Names the image a marker is drawn with.
package com.naver.maps.map.overlay;

public final class OverlayImage {
    private final String id;

    OverlayImage(String id) {
        this.id = id;
    }

    public static OverlayImage fromResource(int resourceId) {
        // Never loads the drawable, so any id passes; the SDK loads it.
        return new OverlayImage("resource:" + resourceId);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof OverlayImage && id.equals(((OverlayImage) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return "OverlayImage{" + id + "}";
    }
}
