// Stand-in for the Naver Map SDK's com.naver.maps.map.overlay.Marker: the Naver Map SDK (a native
// map renderer) is not served. A marker's position, icon and caption as set by the app.
package com.naver.maps.map.overlay;

import android.graphics.Color;
import android.graphics.PointF;

import com.naver.maps.geometry.LatLng;

public final class Marker extends Overlay {
    public static final OverlayImage DEFAULT_ICON = new OverlayImage("default");
    /** The icon's bottom centre sits on the position. */
    public static final PointF DEFAULT_ANCHOR = new PointF(0.5f, 1.0f);

    /**
     * Starts null, and setMap accepts a marker without one; the SDK throws when a marker with no
     * position is added to a map.
     */
    private LatLng position;
    private OverlayImage icon = DEFAULT_ICON;
    private PointF anchor = DEFAULT_ANCHOR;
    private String captionText = "";
    private Align[] captionAligns = {Align.Bottom};
    private int captionColor = Color.BLACK;
    private int captionHaloColor = Color.WHITE;

    public Marker() {
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public OverlayImage getIcon() {
        return icon;
    }

    public void setIcon(OverlayImage icon) {
        this.icon = icon;
    }

    public PointF getAnchor() {
        return anchor;
    }

    public void setAnchor(PointF anchor) {
        this.anchor = anchor;
    }

    public String getCaptionText() {
        return captionText;
    }

    public void setCaptionText(String captionText) {
        this.captionText = captionText;
    }

    public Align[] getCaptionAligns() {
        return captionAligns.clone();
    }

    public void setCaptionAligns(Align... aligns) {
        this.captionAligns = aligns.clone();
    }

    public int getCaptionColor() {
        return captionColor;
    }

    public void setCaptionColor(int captionColor) {
        this.captionColor = captionColor;
    }

    public int getCaptionHaloColor() {
        return captionHaloColor;
    }

    public void setCaptionHaloColor(int captionHaloColor) {
        this.captionHaloColor = captionHaloColor;
    }
}
