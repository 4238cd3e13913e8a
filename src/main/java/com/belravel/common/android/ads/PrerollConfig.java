package com.belravel.common.android.ads;

import java.util.Map;

/**
 * The video preroll settings (JSON): the ad unit, how many plays between ads per channel (else
 * the default), whether the play counter persists, and the plays before the first ad.
 */
public class PrerollConfig {
    public String ad_unit_id;
    public String size;
    public Map<String, Integer> channel_interval;
    /**
     * Boxed, so null when the JSON omits it, where primitive fields default to 0 and false.
     */
    public Integer default_interval;
    public boolean persist_counter;
    public int initial_grace_period;
}
