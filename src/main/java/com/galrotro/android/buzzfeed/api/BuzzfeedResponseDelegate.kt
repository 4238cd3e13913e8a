/*
 * Delegate that produces responses: an empty version of a given response, an empty placeholder for
 * a nullable root URL, and an initial response built from a content list.
 */
package com.galrotro.android.buzzfeed.api

import com.galrotro.android.buzzfeed.model.BuzzfeedContentList
import com.galrotro.android.buzzfeed.model.BuzzfeedResponse

interface BuzzfeedResponseDelegate<Response : BuzzfeedResponse> {
    fun empty(response: Response): Response

    fun mockEmpty(rootUrl: String?): Response

    fun generateInitialResponse(buzzfeedContentList: BuzzfeedContentList<*, *>): Response
}
