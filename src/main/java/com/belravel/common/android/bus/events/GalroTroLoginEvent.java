/*
 * Event object that carries a token string set at construction.
 */
package com.belravel.common.android.bus.events;

public class GalroTroLoginEvent {

    private String token;

    public GalroTroLoginEvent(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
