// Stand-in for the Naver Map SDK's com.naver.maps.map.CameraAnimation: the Naver Map SDK (a native
// map renderer) is not served. How a camera move is animated.
package com.naver.maps.map;

/**
 * The SDK's enum also has Linear and Fly.
 */
public enum CameraAnimation {
    None,
    Easing
}
