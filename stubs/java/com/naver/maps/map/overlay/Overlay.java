// Stand-in for the Naver Map SDK's com.naver.maps.map.overlay.Overlay: the Naver Map SDK (a native
// map renderer) is not served. Something shown on a map, which may take clicks.
package com.naver.maps.map.overlay;

import com.naver.maps.map.NaverMap;

public abstract class Overlay {
    public interface OnClickListener {
        /** Returns true when the click is handled. */
        boolean onClick(Overlay overlay);
    }

    private NaverMap map;
    private OnClickListener onClickListener;

    public NaverMap getMap() {
        return map;
    }

    /** Shows the overlay on the map, or removes it from its map with null. */
    public void setMap(NaverMap map) {
        // Only stores the reference; nothing is drawn and the map is not told, unlike the SDK.
        this.map = map;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    /** A click on the overlay as shown on its map. */
    public boolean performClick() {
        return map != null && onClickListener != null && onClickListener.onClick(this);
    }
}
