/*
 * Wraps a color kept as a hex string, with no parsing or validation.
 */
package com.galrotro.venue.commerce.domain.data

data class RemoteControlledColor(val hexValue: String)
