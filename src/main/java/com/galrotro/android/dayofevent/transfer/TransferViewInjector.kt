/*
 * Declares the injection targets for the transfer views, and its canonical name is the key used to
 * look up the view component.
 */
package com.galrotro.android.dayofevent.transfer

interface TransferViewInjector {
    companion object {
        val COMPONENT_NAME: String = TransferViewInjector::class.java.canonicalName!!
    }

    fun inject(view: TransferTicketView)
    fun inject(view: TransferSuggestionViewHolder)
    fun inject(transferUserView: TransferUserView)
}
