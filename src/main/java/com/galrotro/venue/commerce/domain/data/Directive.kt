/*
 * Lists the in-app destinations a directive can open. The singleton objects carry no data. The
 * data classes carry the menu, item, event or order ids that their screen needs.
 */
package com.galrotro.venue.commerce.domain.data

sealed class Directive {

    object Experiences : Directive()

    data class ExperienceMenu(val menuId: String) : Directive()

    data class ExperienceDetail(
        val eventId: String,
        val itemId: String,
        val menuId: String,
    ) : Directive()

    data class TransferredExperienceRedemption(
        val itemId: String,
    ) : Directive()

    object Wallet : Directive()

    object Food : Directive()

    data class FoodReceipt(
        val orderId: String,
    ) : Directive()

    object MyOrders : Directive()

    data class ExperienceRedemption(
        val orderId: String,
    ) : Directive()
}
