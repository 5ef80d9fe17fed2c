/*
 * The three network states the watchers report: none, Wi-Fi or mobile.
 */
package com.belbefen.ttq.modules.liveroom.kits.net;

public enum NetState {
    NONE,
    WIFI,
    MOBILE
}
