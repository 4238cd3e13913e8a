/*
 * Exercises GalroTroGson.standardGson on polymorphic models whose JSON carries a type key. Each
 * known type reads as its registered subtype. An unknown or unregistered type reads as the model's
 * default subtype when one is registered, and as null when none is. Writing a subtype emits its
 * type key exactly once.
 */
package com.galrotro.android.gson

import com.galrotro.android.support.api.model.Action
import com.galrotro.api.model.checkout.FulfillmentShipping
import com.galrotro.api.model.sales.PayoutMethodFunding
import com.galrotro.api.model.sales.PayoutMethodFundingDefault
import com.galrotro.api.model.sales.PayoutMethodFundingType
import com.galrotro.api.model.transactions.TransactionDefault
import com.galrotro.api.model.transactions.TransactionPurchase
import com.galrotro.api.model.transactions.TransactionSale
import com.galrotro.api.model.transactions.TransactionType
import com.galrotro.api.model.transactions.TransactionsGalroTroResponse
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GalroTroGsonTest {

    private val gson = GalroTroGson.standardGson

    @Test
    fun readsTransactionsOfEachSubtype() {
        // Three entries: two with registered subtypes and one whose type matches none. The
        // purchase also nests a typed fulfillment, so the same handling must work one level down.
        val json = """
            {"meta": {"per_page": 10, "total": 3, "page": 1},
             "transactions": [
               {"type": "purchase", "data": {"id": 41, "order_id": "A-1",
                 "fulfillment": {"type": "ship", "status": "shipped",
                   "data": {"carrier": "UPS", "tracking_number": "1Z9"}}}},
               {"type": "sale", "data": {"id": "s-7", "quantity": 2, "user_id": 5}},
               {"type": "gift", "data": {"id": 1}}
             ]}
        """.trimIndent()

        val response = gson.fromJson(json, TransactionsGalroTroResponse::class.java)

        assertEquals(3, response.transactions.size)
        assertEquals(1, response.meta!!.page)
        val purchase = response.transactions[0] as TransactionPurchase
        assertEquals(TransactionType.PURCHASE, purchase.type)
        // The JSON number 41 reads into a Long id, while the sale's id is a string.
        assertEquals(41L, purchase.data.id)
        assertEquals("A-1", purchase.data.orderId)
        val shipping = purchase.data.fulfillment as FulfillmentShipping
        assertEquals("shipped", shipping.status)
        assertEquals("UPS", shipping.data.carrier)
        assertEquals("1Z9", shipping.data.trackingNumber)
        val sale = response.transactions[1] as TransactionSale
        assertEquals(TransactionType.SALE, sale.type)
        assertEquals("s-7", sale.data.id)
        assertEquals(2, sale.data.quantity)
        // "gift" is no TransactionType: the registered default subtype takes it.
        assertTrue(response.transactions[2] is TransactionDefault)
        // The default subtype's type stays null rather than keeping the raw string.
        assertNull(response.transactions[2].type)
    }

    @Test
    fun unmappedTypeFallsBackToDefaultAndWritesItsTypeOnce() {
        // VENMO is a known funding type with no subtype registered: it reads as the default.
        val venmo = gson.fromJson("""{"type": "venmo"}""", PayoutMethodFunding::class.java)
        assertTrue(venmo is PayoutMethodFundingDefault)
        // Unlike the gift case, a type the enum knows is kept on the default subtype.
        assertEquals(PayoutMethodFundingType.VENMO, venmo.type)
        // Support actions register no default subtype: an unknown type reads as null.
        assertNull(gson.fromJson("""{"type": "fax", "text": "Fax us"}""", Action::class.java))

        val purchase = gson.fromJson(
            """{"type": "purchase", "data": {"id": 3}}""",
            com.galrotro.api.model.transactions.Transaction::class.java,
        )
        // Written as the base Transaction type, the output still carries type "purchase".
        val written = JsonParser.parseString(gson.toJson(purchase, com.galrotro.api.model.transactions.Transaction::class.java)).asJsonObject
        assertEquals("purchase", written.get("type").asString)
        // Written by its runtime class, the string holds the quoted "type" key once, so the field
        // and the adapter's key are not both emitted.
        assertEquals(1, Regex("\"type\"").findAll(gson.toJson(purchase)).count())
    }
}
