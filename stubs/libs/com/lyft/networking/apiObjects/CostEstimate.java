/*
 * Stand-in for the Lyft SDK's cost estimate answer (the Lyft SDK is not served by any registry).
 * Only the field this app reads.
 */
package com.lyft.networking.apiObjects;

public class CostEstimate {
    public int estimated_cost_cents_max;
}
