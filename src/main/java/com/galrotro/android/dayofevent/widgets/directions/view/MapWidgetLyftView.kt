/*
 * A card offering a Lyft ride: it shows a header, description and image from widget data, plus
 * either a "get a ride" prompt or a price and ETA. The first call to setData without loaded data
 * goes to loadLyftData, which configures and loads the embedded LyftButton. The button's callbacks
 * push cost and ETA into two relays. While attached, the view zips those relays and reports each
 * pair to the listener, so a caller can pass the values back through setData with hasLoaded true.
 * The previous* fields hold the last text shown, so unchanged text is not reassigned.
 */
package com.galrotro.android.dayofevent.widgets.directions.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import arrow.core.None
import arrow.core.Option
import arrow.core.toOption
import com.jakewharton.rxrelay2.BehaviorRelay
import com.lyft.lyftbutton.LyftButton
import com.lyft.lyftbutton.RideParams
import com.lyft.networking.ApiConfig
import com.lyft.networking.apiObjects.CostEstimate
import com.lyft.networking.apiObjects.Eta
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.widgets.directions.R
import com.galrotro.android.dayofevent.widgets.directions.initializeCustomView
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftCostEstimate
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftEta
import com.galrotro.android.ui.utilities.loadBlankSafe
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.utilities.isNotNullOrBlank
import com.galrotro.domain.common.model.LatLonLocation
import com.galrotro.domain.common.model.hasLatLon
import com.sebchlan.picassocompat.PicassoCompat
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.ViewScopeProvider
import io.reactivex.rxkotlin.Observables
import javax.inject.Inject
import kotlinx.android.synthetic.main.sg_map_widget_lyft_view.view.*

class MapWidgetLyftView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var picasso: PicassoCompat

    // Last cost and ETA text written to the views, compared against in setData.
    var previousCostText: CharSequence? = null
    var previousEtaText: CharSequence? = null

    // zip pairs the nth emission of each relay, so every load has to push exactly one value into
    // both relays to keep cost and ETA in step.
    private val costRelay = BehaviorRelay.create<Option<LyftCostEstimate>>()
    private val etaRelay = BehaviorRelay.create<Option<LyftEta>>()

    private var listener: Listener? = null

    init {
        // Injection only runs when initializeCustomView returns non-null. picasso is read later in
        // setData.
        initializeCustomView(R.layout.sg_map_widget_lyft_view)?.inject(this)
        get_a_ride_text.isVisible = true
        price_text.isVisible = false
        time_estimate.isVisible = false
    }

    fun getListener(): Listener? {
        return listener
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // AutoDispose ends this subscription on detach, and each attach starts a new one. Because
        // BehaviorRelay replays its latest value, a reattached view can re-report the last pair.
        Observables.zip(costRelay, etaRelay)
                .`as`(AutoDispose.autoDisposable(ViewScopeProvider.from(this)))
                .subscribe { (cost, eta) ->
                    listener?.onLyftDataLoaded(cost.orNull(), eta.orNull())
                }
    }

    // Three cases: not yet loaded starts a Lyft request, both values present shows price and ETA,
    // and anything else falls back to the prompt.
    fun setData(hasLoaded: Boolean, costEstimate: LyftCostEstimate?, eta: LyftEta?, lyft: WidgetsResponse.Widget.Directions.Data.Lyft, location: LatLonLocation?, listener: Listener?) {
        this.listener = listener
        if (!hasLoaded) {
            loadLyftData(lyft, location)
        } else if (costEstimate != null && eta != null) {
            //update ui
            if (eta.text != previousEtaText) {
                // Text is only set when it differs from what was shown last.
                time_estimate.text = eta.text
            }
            if (costEstimate.text != previousCostText) {
                price_text.text = costEstimate.text
            }

            get_a_ride_text.isVisible = false
            time_estimate.isVisible = true
            price_text.isVisible = true

            previousCostText = costEstimate.text
            previousEtaText = eta.text
        } else {
            showGetARideOnly()
        }

        // The lambda captures this call's listener parameter, not the field. performClick then
        // passes the tap on to the LyftButton's own handling.
        sg_button_lyft.setOnClickListener {
            listener?.onClickLyft()
            button_lyft.performClick()
        }

        text_header.setTextOrGoneIfEmpty(lyft.header)
        text_description.setTextOrGoneIfEmpty(lyft.description)
        image_lyft.loadBlankSafe(picasso, lyft.image?.value?.url)
        image_lyft.contentDescription = lyft.image?.value?.accessibilityText
    }

    fun loadLyftData(lyft: WidgetsResponse.Widget.Directions.Data.Lyft, location: LatLonLocation?) {
        val clientId = lyft.clientId
        val token = lyft.token

        // Without API credentials only the generic prompt can be shown
        if (clientId == null || token == null) {
            showGetARideOnly()
            return
        }

        // The client id and token from the widget data authorise the button's requests.
        val config = ApiConfig.Builder()
                .setClientId(clientId)
                .setClientToken(token)
                .build()

        //set data
        val rideParamsBuilder = RideParams.Builder()
        // Pickup is left unset when the location is null or lacks coordinates.
        if (location != null && location.hasLatLon()) {
            rideParamsBuilder.setPickupLocation(location.lat, location.lon)
        }

        lyft.location?.coordinates?.let {
            rideParamsBuilder.setDropoffLocation(it.lat, it.lon)
        }

        // The promo code is applied only when the coupon is non-blank.
        if (lyft.coupon.isNotNullOrBlank()) {
            rideParamsBuilder.setPromoCode(lyft.coupon)
        }

        val rideParams = rideParamsBuilder.build()

        button_lyft.setApiConfig(config)
        button_lyft.setRideParams(rideParams)

        button_lyft.setResultLoadedCallback(object : LyftButton.ResultLoadedCallback {
            override fun onSuccess(eta: Eta?) {
                // An eta_seconds of 0 counts as no ride in the area. The displayed text is read
                // from the LyftButton's own rendered TextView rather than formatted here.
                if (eta != null && eta.eta_seconds != 0) {
                    val etaText = button_lyft?.findViewById<TextView>(R.id.ridetype_eta_text)?.text
                    etaText?.let {
                        etaRelay.accept(LyftEta(it).toOption())
                    }
                } else {
                    //there is none available in this area so just show 'get a ride'
                    etaRelay.accept(None)
                }
            }

            override fun onSuccess(costEstimate: CostEstimate?) {
                // Same rule for cost: an estimated_cost_cents_max of 0 means no estimate, so the
                // prompt is shown.
                if (costEstimate != null && costEstimate.estimated_cost_cents_max != 0) {
                    val costText = button_lyft?.findViewById<TextView>(R.id.cost_text)?.text
                    costText?.let {
                        costRelay.accept(LyftCostEstimate(it).toOption())
                    }
                } else {
                    //there is none available in this area so just show 'get a ride'
                    costRelay.accept(None)
                }
            }

            // Pushing empty into both relays lets zip emit a pair, and the listener receives null
            // for both values.
            override fun onFailure(e: Throwable?) {
                costRelay.accept(Option.empty())
                etaRelay.accept(Option.empty())
            }
        })

        // Starts the requests. Results arrive later through the callback set above.
        button_lyft.load()
    }

    private fun showGetARideOnly() {
        get_a_ride_text.isVisible = true
        price_text.isVisible = false
        time_estimate.isVisible = false
    }

    interface Listener {
        fun onClickLyft()
        /**
         * Called with null for any value that was unavailable or whose request failed.
         */
        fun onLyftDataLoaded(costEstimate: LyftCostEstimate? = null, eta: LyftEta? = null)
    }


}
