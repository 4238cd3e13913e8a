/*
 * Stand-in for the Lyft SDK's LyftButton (the Lyft SDK is not served by any registry). It holds
 * the ETA and cost texts under the SDK's view ids; Lyft's service cannot be reached here, so
 * load() reports a failure and the app shows its plain "get a ride" state. A tap opens the Lyft
 * ride deep link for the set drop-off when an app can take it. Only the members this app calls.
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
        if (callback != null) {
            callback.onFailure(new IllegalStateException("Lyft is not reachable from this build"));
        }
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
