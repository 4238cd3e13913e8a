/*
 * Loads the market list and hands it out through one shared RequestHolder, starting the first load
 * lazily. The constructor chains a deferred api call, a RequestImpl bound to the api and main
 * schedulers, and the holder. request() executes that same Request again.
 */
package com.galrotro.android.sdk.listing;

import android.app.Application;

import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.rx.Request;
import com.galrotro.android.rx.RequestHolder;
import com.galrotro.android.rx.RequestImpl;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.api.model.markets.Market;

import java.util.List;

import rx.Single;

public class MarketsControllerImpl implements MarketsController
{
    public static final String TAG = MarketsController.class.getSimpleName();

    private Request<List<Market>> request;
    private RequestHolder<List<Market>> requestHolder;
    private boolean hasMadeInitialRequest;

    public MarketsControllerImpl(CoreGalroTroApi api, RxSchedulerFactory rxSchedulerFactory)
    {
        // defer builds the api.markets call once per subscription, so each execute makes a fresh
        // call instead of reusing one created here.
        Single<List<Market>> marketsRxApiClient = Single.defer(() ->
        {
            return api.markets(true, false, true).map(response -> response.getMarkets());
        });

        request = new RequestImpl<>(marketsRxApiClient,
                rxSchedulerFactory.api(),
                rxSchedulerFactory.main());

        this.requestHolder = new RequestHolder<>(request);
    }

    @Override
    public RequestHolder<List<Market>> getHolder()
    {
        // Only the first getHolder call starts a load; callers who want fresh data later must call
        // request() themselves.
        if (!hasMadeInitialRequest)
        {
            request();
            hasMadeInitialRequest = true;
        }

        return requestHolder;
    }

    @Override
    public void request()
    {
        request.execute();
    }

    @Override
    public void initialize(Application application)
    {

    }
}
