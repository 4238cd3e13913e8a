/*
 * Collects the fields of an account update in a map under their wire keys. An instance comes only
 * from create(), and each setter returns that same instance so calls can be chained. Only the
 * fields that were set appear in the result, so build() yields a partial update, and setting a
 * field twice keeps the last value. build() copies the map, so later setters don't change a map
 * already handed to the API.
 */
package com.galrotro.android.users

class UpdateAccountParams private constructor() {
    /**
     * This is the primary source for storing the params we'll send over the wire, used to build a Map at the
     * end.
     */
    private val map: MutableMap<String, Any> = HashMap()
    fun setFirstName(firstName: String): UpdateAccountParams {
        map["first_name"] = firstName
        return this
    }

    fun setLastName(lastName: String): UpdateAccountParams {
        map["last_name"] = lastName
        return this
    }

    fun setCity(city: String): UpdateAccountParams {
        map["city"] = city
        return this
    }

    fun setState(state: String): UpdateAccountParams {
        map["state"] = state
        return this
    }

    fun setPostalCode(postalCode: String): UpdateAccountParams {
        map["postal_code"] = postalCode
        return this
    }

    fun setCountry(country: String): UpdateAccountParams {
        map["country"] = country
        return this
    }

    fun setLocation(location: String): UpdateAccountParams {
        map["location"] = location
        return this
    }

    fun setEmailPreferences(
        eventAlerts: Boolean,
        ticketAlerts: Boolean,
        productNews: Boolean,
        galrotroSpotlight: Boolean
    ): UpdateAccountParams {
        // The preferences are written as four flat dotted keys rather than a nested map, so all
        // four are sent together.
        map["email_preferences.event_alerts"] = eventAlerts
        map["email_preferences.ticket_alerts"] = ticketAlerts
        map["email_preferences.product_news"] = productNews
        map["email_preferences.galrotro_spotlight"] = galrotroSpotlight
        return this
    }

    fun setPromoCode(promoCode: String): UpdateAccountParams {
        map["promo_code"] = promoCode
        return this
    }

    fun setUsername(username: String): UpdateAccountParams {
        map["username"] = username
        return this
    }

    fun setMobilePhone(mobilePhone: String): UpdateAccountParams {
        map["mobile_phone"] = mobilePhone
        return this
    }

    /**
     * The return type allows null values, but the setters only store non-null ones.
     */
    fun build(): Map<String, Any?> {
        return HashMap(map)
    }

    companion object {
        fun create(): UpdateAccountParams {
            return UpdateAccountParams()
        }
    }
}
