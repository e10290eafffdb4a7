// Stand-in for the Naver Map SDK's com.naver.maps.map.overlay.Align: the Naver Map SDK (a native
// map renderer) is not served. Where a caption sits relative to its marker.
package com.naver.maps.map.overlay;

/**
 * The SDK's Align also has Left, Right, Top and the four corners.
 */
public enum Align {
    Center,
    Bottom
}
