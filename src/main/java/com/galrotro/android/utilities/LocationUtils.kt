/*
 * Maps full US and Canadian region names to postal abbreviations, and abbreviations back to a
 * country code. Both lookup tables are built once from the Canadian name map when the object first
 * loads, so Canadian names and codes live in one place. Name lookup upper-cases its input first,
 * while the country check compares abbreviations exactly as given.
 */
package com.galrotro.android.utilities

import java.util.HashMap
import java.util.Locale

/**
 * Utilities for getting certain location information needed to figure out region related info, and country code
 */
object LocationUtils {

    private const val COUNTRY_UNITED_STATES = "US"
    private const val COUNTRY_CANADA = "CA"

    /**
     * Keyed by upper-case region name; each list holds every accepted abbreviation, the preferred
     * one first.
     */
    private val canadianStateNameMap = HashMap<String, List<String>>()

    /**
     * Kotlin runs object initializers in declaration order, so this block must stay between the
     * map and the two properties below; moved after them, both would be built from an empty map.
     */
    init {
        canadianStateNameMap["ALBERTA"] = listOf("AB")
        canadianStateNameMap["BRITISH COLUMBIA"] = listOf("BC")
        canadianStateNameMap["MANITOBA"] = listOf("MB")
        canadianStateNameMap["NEW BRUNSWICK"] = listOf("NB")
        canadianStateNameMap["NEWFOUNDLAND AND LABRADOR"] = listOf("NL", "NF", "LB")
        canadianStateNameMap["NORTHWEST TERRITORIES"] = listOf("NT")
        canadianStateNameMap["NOVA SCOTIA"] = listOf("NS")
        canadianStateNameMap["NUNAVUT"] = listOf("NU")
        canadianStateNameMap["ONTARIO"] = listOf("ON")
        canadianStateNameMap["PRINCE EDWARD ISLAND"] = listOf("PE")
        canadianStateNameMap["QUEBEC"] = listOf("QC", "PQ", "QU")
        // Accented spelling listed separately because lookups match keys exactly after
        // upper-casing.
        canadianStateNameMap["QUÉBEC"] = listOf("QC", "PQ", "QU")
        canadianStateNameMap["SASKATCHEWAN"] = listOf("SK")
        canadianStateNameMap["YUKON"] = listOf("YT", "YK")
    }

    /**
     * Holds QC, PQ and QU twice because of the two Quebec entries; harmless, as it is only used
     * for membership checks.
     */
    private val canadianAllStateAbbreviations: List<String> =
        canadianStateNameMap.map { it.value }.flatten()

    private val stateAbbreviations: HashMap<String, String> = run {
        val map = HashMap<String, String>()
        // Each Canadian name maps to its first listed code only, e.g. NEWFOUNDLAND AND LABRADOR
        // gives NL, never NF or LB.
        canadianStateNameMap.forEach {
            map[it.key] = it.value.first()
        }
        map["ALABAMA"] = "AL"
        map["ALASKA"] = "AK"
        map["AMERICAN SAMOA"] = "AS"
        map["ARIZONA"] = "AZ"
        map["ARKANSAS"] = "AR"
        map["CALIFORNIA"] = "CA"
        map["COLORADO"] = "CO"
        map["CONNECTICUT"] = "CT"
        map["DELAWARE"] = "DE"
        map["DISTRICT OF COLUMBIA"] = "DC"
        map["FEDERATED STATES OF MICRONESIA"] = "FM"
        map["FLORIDA"] = "FL"
        map["GEORGIA"] = "GA"
        map["GUAM"] = "GU"
        map["HAWAII"] = "HI"
        map["IDAHO"] = "ID"
        map["ILLINOIS"] = "IL"
        map["INDIANA"] = "IN"
        map["IOWA"] = "IA"
        map["KANSAS"] = "KS"
        map["KENTUCKY"] = "KY"
        map["LOUISIANA"] = "LA"
        map["MAINE"] = "ME"
        map["MARSHALL ISLANDS"] = "MH"
        map["MARYLAND"] = "MD"
        map["MASSACHUSETTS"] = "MA"
        map["MICHIGAN"] = "MI"
        map["MINNESOTA"] = "MN"
        map["MISSISSIPPI"] = "MS"
        map["MISSOURI"] = "MO"
        map["MONTANA"] = "MT"
        map["NEBRASKA"] = "NE"
        map["NEVADA"] = "NV"
        map["NEW HAMPSHIRE"] = "NH"
        map["NEW JERSEY"] = "NJ"
        map["NEW MEXICO"] = "NM"
        map["NEW YORK"] = "NY"
        map["NORTH CAROLINA"] = "NC"
        map["NORTH DAKOTA"] = "ND"
        map["NORTHERN MARIANA ISLANDS"] = "MP"
        map["OHIO"] = "OH"
        map["OKLAHOMA"] = "OK"
        map["OREGON"] = "OR"
        map["PALAU"] = "PW"
        map["PENNSYLVANIA"] = "PA"
        map["PUERTO RICO"] = "PR"
        map["RHODE ISLAND"] = "RI"
        map["SOUTH CAROLINA"] = "SC"
        map["SOUTH DAKOTA"] = "SD"
        map["TENNESSEE"] = "TN"
        map["TEXAS"] = "TX"
        map["UTAH"] = "UT"
        map["VERMONT"] = "VT"
        map["VIRGIN ISLANDS"] = "VI"
        map["VIRGINIA"] = "VA"
        map["WASHINGTON"] = "WA"
        map["WEST VIRGINIA"] = "WV"
        map["WISCONSIN"] = "WI"
        map["WYOMING"] = "WY"
        map
    }

    /**
     * @param fullStateName the name of the state, ie. New Jersey
     * @return the state abbreviation for the given state name string OR null if none found
     */
    @JvmStatic
    fun getStateAbbreviation(fullStateName: String?): String? {
        return if (fullStateName != null) {
            // A fixed locale keeps upper-casing independent of the device locale, e.g. "New
            // Jersey" becomes "NEW JERSEY" and gives NJ, and "Québec" becomes "QUÉBEC" and gives
            // QC.
            stateAbbreviations[fullStateName.toUpperCase(Locale.US)]
        } else {
            null
        }
    }

    /**
     * @param state the state abbreviation, ie. NJ
     * @return the country code for the given state
     */
    fun getCountryCodeFromStateAbbreviation(state: String?): String {
        // Matching is exact and case-sensitive, so null, "qc" or any unknown code falls through to
        // US; "CA" also gives US, since it is California's code and not in the Canadian list.
        return if (canadianAllStateAbbreviations.contains(state)) {
            COUNTRY_CANADA
        } else {
            COUNTRY_UNITED_STATES
        }
    }
}
