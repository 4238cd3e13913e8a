/*
 * Appends each class it is given to a caller-owned list.
 */
package com.galrotro.android.support.ui

class VisitedClassCollector(
    private val visited: MutableList<Class<*>>
) : (Class<*>) -> Unit {

    override fun invoke(clazz: Class<*>) {
        visited.add(clazz)
    }

}
