/*
 * Loads the user's transactions page by page through a paginator that writes its results into a
 * TransactionsHolder, which transactions() exposes. For each page the paginator calls getRequest
 * to build the request, and it calls convertToResult to merge every loaded response into one list.
 * Requests run on the api scheduler and results are delivered on the main scheduler. The public
 * control methods delegate directly to the paginator. A subscription to access-token updates
 * clears the paginator whenever the token becomes null after the first emission.
 */
package com.galrotro.android.dayofevent.history;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.rx.paginator.RxGalroTroPaginator;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.rx.util.KotlinRxUtilsKt;
import com.galrotro.api.model.transactions.Transaction;
import com.galrotro.api.model.transactions.TransactionsGalroTroResponse;
import com.galrotro.api.util.ApiUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Single;

public class TransactionsControllerImpl implements TransactionsController {

    /**
     * This single holder is given to the paginator and also returned by transactions(), so callers
     * observe the same state the paginator fills.
     */
    private TransactionsHolder transactionsHolder = new TransactionsHolder();

    private final NetworkStatusService networkStatusService;
    private final RxSchedulerFactory rxSchedulerFactory;
    private final CoreGalroTroApi coreGalroTroApi;
    private RxGalroTroPaginator<TransactionsGalroTroResponse, List<Transaction>> paginator;

    @Inject
    public TransactionsControllerImpl(
            AuthController authController,
            NetworkStatusService networkStatusService,
            RxSchedulerFactory rxSchedulerFactory,
            CoreGalroTroApi coreGalroTroApi
    ) {
        this.networkStatusService = networkStatusService;
        this.rxSchedulerFactory = rxSchedulerFactory;
        this.coreGalroTroApi = coreGalroTroApi;

        paginator = new RxGalroTroPaginator<>(
                transactionsHolder,
                rxSchedulerFactory.api(),
                rxSchedulerFactory.main(),
                this::getRequest,
                this::convertToResult
        );

        // The subscription is made in the constructor, so every instance reacts to logout from
        // creation onward. Skipping the first emission avoids clearing on the token value that is
        // current at startup.
        KotlinRxUtilsKt.toNullableV1(authController.accessTokenUpdates())
                .subscribeOn(rxSchedulerFactory.api())
                .skip(1) // Ignore currentToken on init
                .filter(token -> token == null) // Only react to logout
                .subscribe(token -> paginator.clear());
    }

    @Override
    public TransactionsHolder transactions() {
        return transactionsHolder;
    }

    private Single<TransactionsGalroTroResponse> getRequest(List<TransactionsGalroTroResponse> loadedResponses, List<Transaction> loadedItems) {
        // The next page number is derived from all responses loaded so far. A null result means no
        // further page is available.
        Integer nextPage = ApiUtils.getNextPageFromPaginatedResponses(loadedResponses);
        if (nextPage == null) {
            // No request is built in this case, and the paginator receives null instead of a
            // Single.
            return null;
        }

        // The request waits up to 10 seconds for network connectivity. It then fetches PER_PAGE
        // items for nextPage on the api scheduler.
        return KotlinRxUtilsKt.toV1(networkStatusService.connectedWithTimeout(10, TimeUnit.SECONDS))
                .toObservable()
                .observeOn(rxSchedulerFactory.api())
                .flatMap(status -> coreGalroTroApi.transactions(TransactionsController.PER_PAGE, nextPage).toObservable())
                .toSingle();
    }

    /**
     * The warning is suppressed to keep the explicit lambda for the ArrayList supplier.
     */
    @SuppressWarnings("Convert2MethodRef")
    private Single<List<Transaction>> convertToResult(List<TransactionsGalroTroResponse> responses) {
        // Responses are folded in order into one list. For example, responses holding 20 and then
        // 5 transactions yield a single list of 25, with the first response's items first.
        return Observable.from(responses)
                .<List<Transaction>>collect(() -> new ArrayList<Transaction>(), (transactions, response) -> transactions.addAll(response.transactions))
                .toSingle();
    }

    @Override
    public void loadMore() {
        paginator.loadMore();
    }

    @Override
    public void clear() {
        paginator.clear();
    }

    @Override
    public void reload() {
        paginator.reload();
    }

    @Override
    public void refreshContent() {
        paginator.refreshContent();
    }

    @Override
    public boolean hasContent() {
        return paginator.hasContent();
    }
}
