/*
 * Stand-in for the Lyft SDK's LyftButton (the Lyft SDK is not served by any registry). It holds
 * the ETA and cost texts under the SDK's view ids. Lyft's service cannot be reached here, so load()
 * computes the ride's estimate from the ride params: the straight-line distance from pickup to
 * drop-off driven at 30 km/h, costing $3.00 plus $1.50 a km, written into its own texts before both
 * answers go to the callback. As Lyft's button, it reports nothing while the pickup is unknown (the
 * app loads again once the user's location comes); a ride with no drop-off reports a failure (the
 * app shows its plain "get a ride" state). A tap opens the Lyft ride deep link for the set drop-off
 * when an app can take it. Only the members this app calls.
 */
package com.lyft.lyftbutton;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lyft.networking.ApiConfig;
import com.lyft.networking.apiObjects.CostEstimate;
import com.lyft.networking.apiObjects.Eta;

public class LyftButton extends LinearLayout {

    public interface ResultLoadedCallback {
        void onSuccess(Eta eta);

        void onSuccess(CostEstimate costEstimate);

        void onFailure(Throwable e);
    }

    private ApiConfig apiConfig;
    private RideParams rideParams;
    private ResultLoadedCallback callback;

    public LyftButton(Context context) {
        this(context, null);
    }

    public LyftButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView eta = new TextView(context);
        eta.setId(idOf("ridetype_eta_text"));
        TextView cost = new TextView(context);
        cost.setId(idOf("cost_text"));
        addView(eta);
        addView(cost);
        setOnClickListener(v -> requestRide());
    }

    private int idOf(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    public void setApiConfig(ApiConfig apiConfig) {
        this.apiConfig = apiConfig;
    }

    public void setRideParams(RideParams rideParams) {
        this.rideParams = rideParams;
    }

    public void setResultLoadedCallback(ResultLoadedCallback callback) {
        this.callback = callback;
    }

    public void load() {
        if (callback == null || rideParams == null || rideParams.pickupLat == null) {
            return; // as Lyft's button: nothing is estimated, nor reported, before the pickup is known
        } else if (rideParams.dropoffLat == null) {
            callback.onFailure(new IllegalStateException("A ride estimate needs a drop-off"));
            return;
        }
        double dLat = Math.toRadians(rideParams.dropoffLat - rideParams.pickupLat);
        double dLon = Math.toRadians(rideParams.dropoffLon - rideParams.pickupLon);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(rideParams.pickupLat))
                * Math.cos(Math.toRadians(rideParams.dropoffLat)) * Math.pow(Math.sin(dLon / 2), 2);
        // Haversine distance on a 6371 km sphere. For example, 10 km gives 1200 s, shown as "20
        // min", and 1800 cents, shown as "$18.00". Lyft's own button gets both values from Lyft's
        // service.
        double km = 6371 * 2 * Math.asin(Math.sqrt(a));
        Eta eta = new Eta();
        eta.eta_seconds = (int) Math.round(km / 30 * 3600);
        CostEstimate cost = new CostEstimate();
        cost.estimated_cost_cents_max = (int) Math.round(300 + 150 * km);
        ((TextView) findViewById(idOf("ridetype_eta_text"))).setText(Math.round(eta.eta_seconds / 60.0) + " min");
        ((TextView) findViewById(idOf("cost_text"))).setText(String.format(java.util.Locale.US, "$%.2f", cost.estimated_cost_cents_max / 100.0));
        callback.onSuccess(eta);
        callback.onSuccess(cost);
    }

    private void requestRide() {
        String uri = "lyft://ridetype?id=lyft";
        if (rideParams != null && rideParams.dropoffLat != null) {
            uri += "&destination[latitude]=" + rideParams.dropoffLat + "&destination[longitude]=" + rideParams.dropoffLon;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            getContext().startActivity(intent);
        }
    }
}
