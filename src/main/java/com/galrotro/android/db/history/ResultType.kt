/*
 * Lists the seven result kinds, PERFORMER through DEFAULT, as enum constants.
 */
package com.galrotro.android.db.history

enum class ResultType {
    PERFORMER,
    PASS,
    EVENT,
    VENUE,
    LIST,
    SUGGESTION,
    DEFAULT,
}
