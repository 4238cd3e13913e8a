package com.belravel.common.android.bus.events;

/**
 * Posted on the RxBus when a Belravel sign-in completed.
 */
public class YCLoginCompleteEvent {
}
