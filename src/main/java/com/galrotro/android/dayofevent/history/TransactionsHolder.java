/*
 * Names the paginated holder type for transaction lists and adds no members.
 */
package com.galrotro.android.dayofevent.history;

import com.galrotro.android.rx.paginator.RxGalroTroPaginator;
import com.galrotro.api.model.transactions.Transaction;

import java.util.List;

public class TransactionsHolder extends RxGalroTroPaginator.PaginatedHolder<List<Transaction>> {
}
