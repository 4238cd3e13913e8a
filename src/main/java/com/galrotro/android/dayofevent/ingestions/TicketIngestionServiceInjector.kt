/*
 * Injects dependencies into a TicketIngestionService; COMPONENT_NAME is the string naming the
 * component that provides them.
 */
package com.galrotro.android.dayofevent.ingestions

interface TicketIngestionServiceInjector {

    companion object {
        const val COMPONENT_NAME = "TicketIngestionServiceInjectorComponent"
    }

    fun inject(service: TicketIngestionService)
}
