/*
 * Adapts the generic Buzzfeed paging machinery to the my-tickets feed by supplying three delegate
 * objects. The state delegate builds state instances and decides when more pages load
 * automatically. The URL delegate reads the head and next URLs out of the response metadata. The
 * response delegate wraps, clears or fakes responses. Two helpers build an empty response and an
 * empty output for when there are no tickets.
 */
package com.galrotro.android.dayofevent.mytickets.api

import com.galrotro.android.buzzfeed.api.BuzzfeedResponseDelegate
import com.galrotro.android.buzzfeed.api.BuzzfeedUrlDelegate
import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.buzzfeed.api.model.BuzzfeedStateDelegate
import com.galrotro.android.buzzfeed.model.BuzzfeedContentList
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentList
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedList
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState

object MyTicketsBuzzfeedDelegate {
  /**
   * Each getter below builds a new state instance on every access rather than sharing one.
   */
  val stateDelegate = object : BuzzfeedStateDelegate<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedState> {
    override val none: MyTicketsBuzzfeedState.None
      get() = MyTicketsBuzzfeedState.None()

    override val loading: MyTicketsBuzzfeedState.Loading
      get() = MyTicketsBuzzfeedState.Loading()

    override val complete: MyTicketsBuzzfeedState.Complete
      get() = MyTicketsBuzzfeedState.Complete()

    override val noMoreNext: MyTicketsBuzzfeedState.NoMoreNext
      get() = MyTicketsBuzzfeedState.NoMoreNext()

    override fun getErrorReloading(throwable: Throwable): MyTicketsBuzzfeedState.ErrorReloading {
      return MyTicketsBuzzfeedState.ErrorReloading(throwable = throwable)
    }

    override fun getErrorLoadingMore(throwable: Throwable): MyTicketsBuzzfeedState.ErrorLoadingMore {
      return MyTicketsBuzzfeedState.ErrorLoadingMore(throwable = throwable)
    }

    // Auto-loading happens only in the None, Loading and Complete states, and only when the first
    // response's content list reports isLastInParent as true. A null flag or an empty list gives
    // false, and error or NoMoreNext states always stop it.
    override fun shouldAutoLoadMore(
      responses: List<MyTicketsBuzzfeedResponse>,
      state: MyTicketsBuzzfeedState,
    ): Boolean {
      return when (state) {
        is MyTicketsBuzzfeedState.None,
        is MyTicketsBuzzfeedState.Loading,
        is MyTicketsBuzzfeedState.Complete -> responses.firstOrNull()?.data?.isLastInParent == true
        is MyTicketsBuzzfeedState.ErrorReloading,
        is MyTicketsBuzzfeedState.ErrorLoadingMore,
        is MyTicketsBuzzfeedState.NoMoreNext -> false
      }
    }
  }

  val urlDelegate = object : BuzzfeedUrlDelegate<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput> {
    override fun getHeadUrl(input: MyTicketsBuzzfeedInput, priorOutput: BuzzfeedContentList<*, *>): String {
      // The cast throws ClassCastException if the prior output is another content list type. A
      // missing meta or headUrl becomes an empty string.
      return (priorOutput as MyTicketsBuzzfeedContentList).meta?.headUrl.orEmpty()
    }

    // Reads the next URL from the most recent response's metadata, so paging follows the last page
    // fetched. It returns null when there are no prior responses or no nextUrl.
    override fun getNextUrl(
      input: MyTicketsBuzzfeedInput,
      priorResponses: List<MyTicketsBuzzfeedResponse>,
    ): String? = priorResponses.lastOrNull()?.data?.meta?.nextUrl
  }

  val responseDelegate = object : BuzzfeedResponseDelegate<MyTicketsBuzzfeedResponse> {
    @Suppress("UNCHECKED_CAST")
    override fun generateInitialResponse(buzzfeedContentList: BuzzfeedContentList<*, *>): MyTicketsBuzzfeedResponse {
      return MyTicketsBuzzfeedResponse(buzzfeedContentList as MyTicketsBuzzfeedContentList)
    }

    // Copies the nested structure and clears only the content items, keeping id, type, meta and
    // display info.
    override fun empty(response: MyTicketsBuzzfeedResponse): MyTicketsBuzzfeedResponse {
      val contentList = response.data
      return response.copy(
        data = contentList.copy(
          data = contentList.data.copy(content = emptyList())
        )
      )
    }

    override fun mockEmpty(rootUrl: String?): MyTicketsBuzzfeedResponse {
      return defaultEmptyResponse(rootUrl)
    }
  }

  /**
   * The root URL becomes the headUrl in meta, so getHeadUrl called with this response as prior
   * output returns that root URL.
   */
  fun defaultEmptyResponse(rootUrl: String?): MyTicketsBuzzfeedResponse {
    return MyTicketsBuzzfeedResponse(
      MyTicketsBuzzfeedContentList(
        id = "",
        type = "",
        data = MyTicketsBuzzfeedList(
          content = emptyList(),
          displayInfo = MyTicketsBuzzfeedList.DisplayInfo()
        ),
        meta = MyTicketsBuzzfeedContentList.Meta(
          headUrl = rootUrl
        ),
        localMetadata = null
      )
    )
  }

  /**
   * It defaults to NoMoreNext with no responses, a state in which shouldAutoLoadMore returns
   * false.
   */
  fun noTickets(
    input: MyTicketsBuzzfeedInput = MyTicketsBuzzfeedInput(),
    state: MyTicketsBuzzfeedState = MyTicketsBuzzfeedState.NoMoreNext()
  ): BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState> {

    return BuzzfeedOutput(
      input = input,
      state = state,
      topLevelResponses = emptyList(),
      innersResponses = emptyList()
    )
  }
}
