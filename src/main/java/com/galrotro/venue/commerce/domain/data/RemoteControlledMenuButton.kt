/*
 * Immutable menu button value holding its title, text and background colours and directive, with
 * the session and both authorizations it carries.
 */
package com.galrotro.venue.commerce.domain.data

data class RemoteControlledMenuButton(
    val id: String,
    val session: Session,
    val userAuthorization: UserAuthorization,
    val clientAuthorization: ClientAuthorization,
    val textColor: RemoteControlledColor,
    val backgroundColor: RemoteControlledColor,
    val title: String,
    val directive: Directive,
)
