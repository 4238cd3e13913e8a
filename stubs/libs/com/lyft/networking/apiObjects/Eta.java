/*
 * Stand-in for the Lyft SDK's ETA answer (the Lyft SDK is not served by any registry). Only the
 * field this app reads.
 */
package com.lyft.networking.apiObjects;

public class Eta {
    public int eta_seconds;
}
