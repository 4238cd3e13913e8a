package com.belravel.nba.mobile.home.data

import com.belravel.nba.mobile.infogate.data.InfoGateFieldData

/**
 * The profile image card's (H15) source: its title, the profile segment the picked image is
 * uploaded to and the profile key its address is saved under.
 */
class SSOProfileCardData(val title: String?, val segment: String, val imageKey: String)

/**
 * The profile form card's (H16) source: its title, its fields, and the profile keys each segment
 * holds (read to fill the fields, and where an edited key is saved).
 */
class SSOFormCardData(val title: String?, val fields: List<InfoGateFieldData>, val segments: Map<String, List<String>>)
