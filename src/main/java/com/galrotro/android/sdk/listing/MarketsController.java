/*
 * Contract for an initializable component that exposes a market-list request holder and lets
 * callers trigger the request again.
 */
package com.galrotro.android.sdk.listing;

import com.galrotro.android.contract.AppInitializable;
import com.galrotro.android.rx.RequestHolder;
import com.galrotro.api.model.markets.Market;

import java.util.List;

public interface MarketsController extends AppInitializable
{
    RequestHolder<List<Market>> getHolder();

    void request();
}
