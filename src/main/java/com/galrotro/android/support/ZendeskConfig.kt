/*
 * Value holder for Zendesk account, app and client identifiers, URL and flags.
 */
package com.galrotro.android.support

data class ZendeskConfig(
  val accountKey: String,
  val alwaysEnableChat: Boolean,
  val url: String,
  val appId: String,
  val clientId: String,
  val loggingEnabled: Boolean
)
