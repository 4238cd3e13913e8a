package com.belravel.common.android.bus.events;

/**
 * Posted on the RxBus when the GalroTro sign-in was cancelled or ended.
 */
public class GalroTroLogoutEvent {
}
