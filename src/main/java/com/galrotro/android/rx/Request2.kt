package com.galrotro.android.rx

import com.galrotro.api.model.request.RequestState
import io.reactivex.Observable

/**
 * This class represents an in-flight Rx request using RxJava 2
 */
@Deprecated("Prefer using a reposotory pattern with something like Async than modeling a Call this way")
interface Request2<T> {

    /**
     * Emit the results of the request
     */
    fun result(): Observable<T>


    /**
     * Emit the errors that may have occurred during this request
     */
    fun errors(): Observable<Throwable>


    /**
     * Trigger the execution of the result... Any previous results will be canceled
     */
    fun execute()


    /**
     * Passthrough function to check if the BehaviorRelay currently has a value
     *
     * @return true if the BehaviorRelay onNext method has been called, false otherwise
     */
    fun hasResult(): Boolean


    /**
     * Return the current state
     */
    fun requestState(): Observable<RequestState>
}
