@file:JvmName("IntentUtils")

package com.galrotro.android.utilities.content

import android.content.Context
import android.content.Intent
import kotlin.reflect.KClass

/**
 * returns true if the Intent action is ACTION_VIEW and the data path does not contain "xxextraxx"
 */
fun Intent.isDeeplink(): Boolean =
  action == Intent.ACTION_VIEW && data?.path?.contains("xxextraxx") != true

/**
 * Convenience method for the most verbose Intent operation ever, you know the pain
 */
fun Intent.setClass(context: Context, kClass: KClass<*>): Intent {
  return setClass(context, kClass.java)
}

/**
 * Convenience method for retrieving an Enum from an intent, making getEnum<T>("enum") actually work, finally!
 *
 * The extra is read as an ordinal. If the extra doesn't exist or no constant of [T] has that ordinal, then this
 * will return [defaultValue] (which may be null).
 */
inline fun <reified T : Enum<T>> Intent.getEnumExtra(name: String, defaultValue: T? = null): T? {
  // The -1 default is never a valid ordinal, so getOrNull turns a missing extra into null and then
  // defaultValue.
  return enumValues<T>()
    .getOrNull(getIntExtra(name, -1))
    .let { it ?: defaultValue }
}

/**
 * Basically the same as putExtra(name, int) except it forces you to pass a Enum and pre-converts it to an Int
 */
fun <T : Enum<*>> Intent.putEnumExtra(name: String, value: T): Intent {
  // Stored as an ordinal, so reordering or inserting constants in T changes what previously
  // written extras decode to.
  return putExtra(name, value.ordinal)
}
