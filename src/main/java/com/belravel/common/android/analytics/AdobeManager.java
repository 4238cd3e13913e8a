/*
 * Logs Adobe video heartbeat calls: each method only writes a verbose DLog line under the
 * AdobeManager tag. The one shared state is the channel set by setHeartbeatChannel, which each
 * later playback-time line includes.
 */
package com.belravel.common.android.analytics;

import com.belravel.common.android.util.DLog;

/**
 * Adobe video heartbeat reporting: the video loaded, its channel, playback time, seeks and unload.
 */
public class AdobeManager {

    private static final String TAG = "AdobeManager";

    /**
     * Written by setHeartbeatChannel and read by updateHeartbeatPlaybackTime; until it is first
     * set, that log line prints "null".
     */
    private static String channel;

    public static void trackHeartbeatVideoLoad(String major, String title, String adobeId, double duration, String publisher) {
        DLog.v(TAG, "heartbeat load " + major + " " + title + " " + adobeId + " " + duration + " " + publisher);
    }

    public static void setHeartbeatChannel(String heartbeatChannel) {
        channel = heartbeatChannel;
    }

    public static void updateHeartbeatPlaybackTime(int position) {
        DLog.v(TAG, "heartbeat " + channel + " at " + position);
    }

    public static void trackHeartbeatVideoSeekEnd() {
        DLog.v(TAG, "heartbeat seek end");
    }

    public static void trackHeartbeatVideoUnload() {
        DLog.v(TAG, "heartbeat unload");
    }
}
