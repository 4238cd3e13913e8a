/*
 * Injection target for LiveChatBar, found through its canonical class name.
 */
package com.galrotro.android.dayofevent.chat

interface LiveChatBarViewInjector {
    fun inject(view: LiveChatBar)

    companion object {
        val COMPONENT_NAME: String = LiveChatBarViewInjector::class.java.canonicalName!!
    }
}
