/*
 * Wraps another BuzzfeedApi and assigns content types on each response in place before passing
 * that same object downstream.
 */
package com.galrotro.android.buzzfeed.api

import com.galrotro.android.buzzfeed.model.BuzzfeedContent
import com.galrotro.android.buzzfeed.model.BuzzfeedResponse
import io.reactivex.Single

class BuzzfeedApiWrapper<Response : BuzzfeedResponse, Input>(
    private val buzzfeedApi: BuzzfeedApi<Response, Input>
) : BuzzfeedApi<Response, Input> {
    override fun getResponse(input: Input, url: String): Single<Response> {
        return buzzfeedApi
            .getResponse(input, url)
            .map { response: Response ->
                (response.data as? BuzzfeedContent<*, *>)?.assignTypes()
                response.data.assignContentTypes()
                response
            }
    }
}
