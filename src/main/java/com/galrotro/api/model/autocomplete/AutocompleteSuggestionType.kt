/*
 * Suggestion kinds; AutocompleteSuggestion parcels these constants by their names.
 */
package com.galrotro.api.model.autocomplete

enum class AutocompleteSuggestionType {
    POPULAR,
    EVENTS_BY_MY_PERFORMERS,
    JUST_ANNOUNCED_BY_MY_PERFORMERS
}
