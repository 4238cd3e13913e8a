/*
 * Lets an error response expose its errors as a list of T.
 */
package com.galrotro.domain.common.model.error

interface ApiErrorProvider<T> {

    val errors: List<T>

}
