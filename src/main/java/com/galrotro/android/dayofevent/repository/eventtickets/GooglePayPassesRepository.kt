/*
 * Declares access to Google Pay pass URIs: resolving one from an API URL, observing pass requests,
 * and consuming a cached pass.
 */
package com.galrotro.android.dayofevent.repository.eventtickets

import android.net.Uri
import com.galrotro.android.rx.Request2
import io.reactivex.Observable

public interface GooglePayPassesRepository {

    public fun getGooglePayPassUri(apiUrl: String): Observable<Uri>

    public fun passesUri(): Observable<Request2<Uri>>

    public fun consumeCachedPass()
}
