/*
 * Maps a class to its fully qualified name as text.
 */
package com.galrotro.android.support.ui

object ClassNameMapper : (Class<Any>) -> CharSequence {
    override fun invoke(clazz: Class<Any>) = clazz.name
}
