/*
 * Supplies unique string identifiers; the injectable implementation returns a fresh random UUID
 * string.
 */
package com.galrotro.identifying

import java.util.UUID
import javax.inject.Inject

interface IdFactory {

  fun getUniqueId(): String

  class Impl @Inject constructor() : IdFactory {
    override fun getUniqueId(): String = UUID.randomUUID().toString()
  }
}
