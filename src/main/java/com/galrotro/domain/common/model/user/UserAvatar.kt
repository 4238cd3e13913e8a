package com.galrotro.domain.common.model.user

/**
 * What an avatar view needs to show a user: a photo, else initials.
 */
interface UserAvatar {
    /**
     * All three may be null, so callers check each before use.
     */
    val defaultPhoto: String?
    val firstName: String?
    val lastName: String?
}
