/*
 * Turns a stream of Throwable items into handler calls. Each item passed to onNext is offered to
 * an ordered list of SubscriberModule instances, and the search stops at the first module that
 * reports it consumed the item. The nested Builder forwards every registration to a
 * GalroTroSubscriber2.Builder and, in build, constructs this observer from that delegate's module
 * list. A chain of staged interfaces fixes the order of calls: analytics, then unauthorized
 * handlers, then API-error and HTTP/unknown handlers, then general Throwable handlers and build.
 * Unconsumed items and stream-level errors both go to the crash reporter returned by a replaceable
 * companion lambda.
 */
package com.galrotro.android.rx.modular2.base

import androidx.annotation.VisibleForTesting
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.rx.modular2.LoggingModule
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorProvider
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import com.galrotro.domain.common.model.error.ErrorCode
import io.reactivex.observers.DisposableObserver
import retrofit2.HttpException
import rx.exceptions.OnErrorNotImplementedException

/**
 * Errors arrive here as onNext values, not as stream termination. The constructor is private, so
 * instances come only from Builder.build, which as a nested class may call it.
 */
class GalroTroErrorSubscriber2 private constructor(
    modules: List<SubscriberModule<in Throwable>>
) : DisposableObserver<Throwable>() {

    // Every module accepts any Throwable, so narrowing the element type is safe
    @Suppress("UNCHECKED_CAST")
    private val modules = modules as List<SubscriberModule<Throwable>>

    // Returns true as soon as one module consumes the error
    private inline fun List<SubscriberModule<in Throwable>>.cascade(
        function: (SubscriberModule<in Throwable>) -> Boolean
    ): Boolean {
        // Modules are tried in list order. With [LoggingModule, A, B], if A returns true then B is
        // never called for that item.
        for (module in this) {
            if (function(module)) return true
        }
        // An empty module list lands here directly, so with no modules every item counts as
        // unhandled.
        return false
    }

    override fun onNext(t: Throwable) {
        // When no module consumes the item, it is wrapped in an OnErrorNotImplementedException.
        // The wrapper carries the original throwable as its cause and a message naming this class
        // and the item.
        if (!modules.cascade { it.onError(t) }) {
            crashReporterDelegate().failsafe(
                OnErrorNotImplementedException(
                    "${javaClass.simpleName} does not handle $t",
                    t
                )
            )
        }
    }

    /**
     * This is the upstream's own terminal error, not an error item.
     */
    override fun onError(e: Throwable) {
        // Should actually never happen, but add a crash report so if it does it can be diagnosed
        crashReporterDelegate().failsafe(IllegalStateException("${javaClass.simpleName} should never hit onError"))
    }

    /**
     * Completion needs no action, because nothing is buffered between items.
     */
    override fun onComplete() {
    }

    /**
     * Fixes the error body type to ApiErrorsResponseApiError. The module list defaults to empty.
     */
    class DefaultBuilder(
        modules: List<SubscriberModule<in Throwable>> = mutableListOf()
    ) : Builder<ApiErrorsResponseApiError>(ApiErrorsResponseApiError::class.java, modules)

    companion object {
        /**
         * The lambda is called again at each report. Replacing it therefore also redirects reports
         * from instances that were already built. The default reads CrashReporter.crashReporter at
         * report time, not at construction.
         */
        @VisibleForTesting
        var crashReporterDelegate: () -> CrashReporter = { CrashReporter.crashReporter }

        /**
         * Seeds the module list with a LoggingModule for the given tag and logger, and uses the
         * default error body type.
         */
        @JvmStatic
        fun builder(
            tag: String,
            logger: Logger
        ): Builder<ApiErrorsResponseApiError> {
            return DefaultBuilder(listOf(LoggingModule(tag, logger)))
        }

        /**
         * Same as the logging builder above, but API errors are parsed into the caller's
         * errorBodyClass.
         */
        @JvmStatic
        fun <ErrorBody : ApiErrorProvider<out ApiError>> builder(
            tag: String,
            logger: Logger,
            errorBodyClass: Class<ErrorBody>
        ): Builder<ErrorBody> {
            return Builder(errorBodyClass, listOf(LoggingModule(tag, logger)))
        }

        /**
         * Starts with no modules, so only handlers registered afterwards can consume items.
         */
        @JvmStatic
        fun builderNoLogging(): Builder<ApiErrorsResponseApiError> {
            return DefaultBuilder()
        }

        /**
         * No seeded modules, with a caller-chosen error body class.
         */
        @JvmStatic
        fun <ErrorBody : ApiErrorProvider<out ApiError>> builderNoLogging(errorBodyClass: Class<ErrorBody>): Builder<ErrorBody> {
            return Builder(errorBodyClass)
        }
    }

    /**
     * ReturnType lets each stage decide which stage a call leads to.
     */
    interface BuilderUnauthorized<ReturnType> {
        fun onUnauthorized(onUnauthorized: () -> Unit): ReturnType

        fun onUnauthorized(consumeError: Boolean, onUnauthorized: () -> Unit): ReturnType

        fun onUnauthorizedWithReturn(onUnauthorized: (HttpException) -> Boolean): ReturnType
    }

    /**
     * Unauthorized calls return this same stage, so several may be chained. The API-error and
     * generic methods stay reachable until one of them is used.
     */
    interface BuilderUnauthorizedErrors<ErrorBody : ApiErrorProvider<out ApiError>> :
        BuilderUnauthorized<BuilderUnauthorizedErrors<ErrorBody>>,
        BuilderApiErrors<ErrorBody>

    /**
     * Every method here returns BuilderApiErrors, which has no onUnauthorized or onAnalyticsError.
     * After the first API-error handler, those earlier registrations can no longer be made.
     */
    interface BuilderApiError<ErrorBody : ApiErrorProvider<out ApiError>, ReturnType> {
        fun onErrorCode(errorCode: ErrorCode, errorAction: () -> Unit): ReturnType

        fun onErrorCode(consumeError: Boolean, errorCode: ErrorCode, errorAction: () -> Unit): ReturnType
        fun onErrorCode(errorCode: ErrorCode, errorAction: (ErrorBody, ApiError) -> Unit): ReturnType
        fun onErrorCode(consumeError: Boolean, errorCode: ErrorCode, errorAction: (ErrorBody, ApiError) -> Unit): ReturnType

        fun onErrorCodeWithReturn(errorCode: ErrorCode, errorAction: (ErrorBody, ApiError) -> Boolean): ReturnType

        fun onApiErrors(apiErrorReceiver: ApiErrorReceiver): ReturnType
        fun onApiErrors(consumeError: Boolean, apiErrorReceiver: ApiErrorReceiver): ReturnType

        fun onApiErrors(onApiErrors: () -> Unit): ReturnType
        fun onApiErrors(consumeError: Boolean, onApiErrors: () -> Unit): ReturnType

        fun onApiErrorsWithErrors(onApiErrors: (ErrorBody, List<ApiError>) -> Unit): ReturnType
        fun onApiErrorsWithErrors(consumeError: Boolean, onApiErrors: (ErrorBody, List<ApiError>) -> Unit): ReturnType

        fun onApiErrorsConsumeReturn(onApiErrors: (ErrorBody, List<ApiError>) -> Boolean): ReturnType
    }

    /**
     * Adds the generic and final stages on top of the API-error methods, so API, HTTP and unknown
     * handlers can be mixed in any order within this stage.
     */
    interface BuilderApiErrors<ErrorBody : ApiErrorProvider<out ApiError>> :
        BuilderApiError<ErrorBody, BuilderApiErrors<ErrorBody>>,
        BuilderGenericErrors

    /**
     * Through this interface, the calls return BuilderGenericErrors, which drops the API-error
     * methods.
     */
    interface BuilderGenericError<ReturnType> {
        fun onHttpError(onHttpError: () -> Unit): ReturnType

        fun onHttpError(onHttpError: (HttpException) -> Boolean): ReturnType

        fun onHttpError(consumeError: Boolean, onHttpError: () -> Unit): ReturnType

        fun onUnknownError(onUnknownError: () -> Unit): ReturnType

        fun onUnknownError(onUnknownError: (Throwable) -> Unit): ReturnType
        fun onUnknownError(consumeError: Boolean, onUnknownError: () -> Unit): ReturnType
        fun onUnknownError(consumeError: Boolean, onUnknownError: (Throwable) -> Unit): ReturnType

        fun onUnknownErrorWithReturn(onUnknownError: (Throwable) -> Boolean): ReturnType
    }

    /**
     * Methods here return BuilderFinal, so once a general Throwable handler is added, only more
     * general handlers or build remain.
     */
    interface BuilderGeneralError<ReturnType> {
        /**
         * Forwards the class to the delegate's onErrorConsumeAndIgnore with no callback.
         */
        fun onErrorConsumeAndIgnore(
            throwableClass: Class<out Throwable>
        ): ReturnType

        fun onError(
            consumeError: Boolean,
            onError: (Throwable) -> Unit
        ): ReturnType

        /**
         * The type parameter ties the callback's argument type to throwableClass.
         */
        fun <ThrowableType : Throwable> onError(
            consumeError: Boolean,
            throwableClass: Class<ThrowableType>,
            onError: (ThrowableType) -> Unit
        ): ReturnType
    }

    /**
     * Combines the generic handlers with the final stage, so build can be called without
     * registering any generic handler.
     */
    interface BuilderGenericErrors : BuilderGenericError<BuilderGenericErrors>, BuilderFinal

    /**
     * The last stage reachable from every other stage; build is declared only here.
     */
    interface BuilderFinal : BuilderGeneralError<BuilderFinal> {
        fun build(): GalroTroErrorSubscriber2
    }

    /**
     * The entry stage returned by the companion factories. onAnalyticsError returns this same
     * stage, so it must come before any other registration.
     */
    interface BuilderAnalytics<ErrorBody : ApiErrorProvider<out ApiError>> : BuilderUnauthorizedErrors<ErrorBody> {
        fun onAnalyticsError(onErrorAction: (Int, String) -> Unit): BuilderAnalytics<ErrorBody>
    }

    /**
     * Wraps GalroTroSubscriber2.Builder and forwards every call to it, adding only the staged
     * return types that restrict call order.
     */
    open class Builder<ErrorBody : ApiErrorProvider<out ApiError>>(
        errorBodyClass: Class<ErrorBody>,
        modules: List<SubscriberModule<in Throwable>> = mutableListOf()
    ) : BuilderAnalytics<ErrorBody> {
        /**
         * All registered handlers and modules live in this delegate; the wrapper holds no other
         * state. Throwable is the delegate's element type.
         */
        private val builder = GalroTroSubscriber2.Builder<Throwable, ErrorBody>(errorBodyClass, modules)

        /**
         * Runs the forwarding call, then returns this typed as a stage. Builder implements every
         * stage, so only the declared return type limits what the caller may call next.
         */
        private inline fun applyAnalytics(block: () -> Unit): BuilderAnalytics<ErrorBody> {
            block()
            return this
        }

        private inline fun applyUnauthorizedErrors(block: () -> Unit): BuilderUnauthorizedErrors<ErrorBody> {
            block()
            return this
        }

        private inline fun applyApiErrors(block: () -> Unit): BuilderApiErrors<ErrorBody> {
            block()
            return this
        }

        private inline fun applyGenericErrors(block: () -> Unit): BuilderGenericErrors {
            block()
            return this
        }

        private inline fun applyFinal(block: () -> Unit): BuilderFinal {
            block()
            return this
        }

        /**
         * Forwarding call to the delegate's onAnalyticsError; keeps the caller in the analytics
         * stage.
         */
        override fun onAnalyticsError(onErrorAction: (Int, String) -> Unit): BuilderAnalytics<ErrorBody> {
            return applyAnalytics { builder.onAnalyticsError(onErrorAction) }
        }

        /**
         * Moves the caller from the analytics stage to the unauthorized stage.
         */
        override fun onUnauthorized(onUnauthorized: () -> Unit): BuilderUnauthorizedErrors<ErrorBody> {
            return applyUnauthorizedErrors { builder.onUnauthorized(onUnauthorized) }
        }

        override fun onUnauthorized(
            consumeError: Boolean,
            onUnauthorized: () -> Unit
        ): BuilderUnauthorizedErrors<ErrorBody> {
            return applyUnauthorizedErrors { builder.onUnauthorized(consumeError, onUnauthorized) }
        }

        /**
         * The lambda receives the HttpException and returns a Boolean, which is passed to the
         * delegate unchanged.
         */
        override fun onUnauthorizedWithReturn(onUnauthorized: (HttpException) -> Boolean): BuilderUnauthorizedErrors<ErrorBody> {
            return applyUnauthorizedErrors { builder.onUnauthorizedWithReturn(onUnauthorized) }
        }

        /**
         * Any API-error registration moves the caller to BuilderApiErrors.
         */
        override fun onErrorCode(
            errorCode: ErrorCode,
            errorAction: () -> Unit
        ): BuilderApiErrors<ErrorBody> {
            return applyApiErrors { builder.onErrorCode(errorCode, errorAction) }
        }

        override fun onErrorCode(
            consumeError: Boolean,
            errorCode: ErrorCode,
            errorAction: () -> Unit
        ): BuilderApiErrors<ErrorBody> {
            return applyApiErrors { builder.onErrorCode(consumeError, errorCode, errorAction) }
        }

        override fun onErrorCode(
            errorCode: ErrorCode,
            errorAction: (ErrorBody, ApiError) -> Unit
        ): BuilderApiErrors<ErrorBody> {
            return applyApiErrors { builder.onErrorCode(errorCode, errorAction) }
        }

        override fun onErrorCode(
            consumeError: Boolean,
            errorCode: ErrorCode,
            errorAction: (ErrorBody, ApiError) -> Unit
        ): BuilderApiErrors<ErrorBody> {
            return applyApiErrors { builder.onErrorCode(consumeError, errorCode, errorAction) }
        }

        /**
         * Same stage change as the other onErrorCode overloads. The callback's Boolean result goes
         * to the delegate unchanged.
         */
        override fun onErrorCodeWithReturn(
            errorCode: ErrorCode,
            errorAction: (ErrorBody, ApiError) -> Boolean
        ): BuilderApiErrors<ErrorBody> {
            return applyApiErrors { builder.onErrorCodeWithReturn(errorCode, errorAction) }
        }

        /**
         * The receiver is handed to the delegate as-is.
         */
        override fun onApiErrors(apiErrorReceiver: ApiErrorReceiver): BuilderApiErrors<ErrorBody> {
            return applyApiErrors { builder.onApiErrors(apiErrorReceiver) }
        }

        override fun onApiErrors(
            consumeError: Boolean,
            apiErrorReceiver: ApiErrorReceiver
        ): BuilderApiErrors<ErrorBody> {
            return applyApiErrors { builder.onApiErrors(consumeError, apiErrorReceiver) }
        }

        override fun onApiErrors(onApiErrors: () -> Unit): BuilderApiErrors<ErrorBody> {
            return applyApiErrors { builder.onApiErrors(onApiErrors) }
        }

        override fun onApiErrors(
            consumeError: Boolean,
            onApiErrors: () -> Unit
        ): BuilderApiErrors<ErrorBody> {
            return applyApiErrors { builder.onApiErrors(consumeError, onApiErrors) }
        }

        /**
         * The callback gets the parsed body and its list of ApiError entries.
         */
        override fun onApiErrorsWithErrors(onApiErrors: (ErrorBody, List<ApiError>) -> Unit): BuilderApiErrors<ErrorBody> {
            return applyApiErrors { builder.onApiErrorsWithErrors(onApiErrors) }
        }

        override fun onApiErrorsWithErrors(
            consumeError: Boolean,
            onApiErrors: (ErrorBody, List<ApiError>) -> Unit
        ): BuilderApiErrors<ErrorBody> {
            return applyApiErrors { builder.onApiErrorsWithErrors(consumeError, onApiErrors) }
        }

        /**
         * Like onApiErrorsWithErrors, except the callback also returns a Boolean, which is
         * forwarded.
         */
        override fun onApiErrorsConsumeReturn(onApiErrors: (ErrorBody, List<ApiError>) -> Boolean): BuilderApiErrors<ErrorBody> {
            return applyApiErrors { builder.onApiErrorsConsumeReturn(onApiErrors) }
        }

        /**
         * These overrides return BuilderApiErrors, which is a subtype of the BuilderGenericErrors
         * the interface declares. On a Builder reference, API-error methods therefore stay
         * callable after onHttpError. Through a BuilderApiErrors reference, they do not.
         */
        override fun onHttpError(onHttpError: () -> Unit): BuilderApiErrors<ErrorBody> {
            return applyApiErrors { builder.onHttpError(onHttpError) }
        }

        override fun onHttpError(
            consumeError: Boolean,
            onHttpError: () -> Unit
        ): BuilderApiErrors<ErrorBody> {
            return applyApiErrors { builder.onHttpError(consumeError, onHttpError) }
        }

        /**
         * The HttpException overload takes a Boolean-returning callback and has no consumeError
         * flag.
         */
        override fun onHttpError(onHttpError: (HttpException) -> Boolean): BuilderApiErrors<ErrorBody> {
            return applyApiErrors { builder.onHttpError(onHttpError) }
        }

        /**
         * Unknown-error registrations follow the same return-type pattern as onHttpError above.
         */
        override fun onUnknownError(onUnknownError: () -> Unit): BuilderApiErrors<ErrorBody> {
            return applyApiErrors { builder.onUnknownError(onUnknownError) }
        }

        override fun onUnknownError(
            consumeError: Boolean,
            onUnknownError: () -> Unit
        ): BuilderApiErrors<ErrorBody> {
            return applyApiErrors { builder.onUnknownError(consumeError, onUnknownError) }
        }

        override fun onUnknownError(onUnknownError: (Throwable) -> Unit): BuilderApiErrors<ErrorBody> {
            return applyApiErrors { builder.onUnknownError(onUnknownError) }
        }

        override fun onUnknownError(
            consumeError: Boolean,
            onUnknownError: (Throwable) -> Unit
        ): BuilderApiErrors<ErrorBody> {
            return applyApiErrors { builder.onUnknownError(consumeError, onUnknownError) }
        }

        /**
         * The Boolean-returning variant has no consumeError flag and forwards only the callback.
         */
        override fun onUnknownErrorWithReturn(onUnknownError: (Throwable) -> Boolean): BuilderApiErrors<ErrorBody> {
            return applyApiErrors { builder.onUnknownErrorWithReturn(onUnknownError) }
        }

        /**
         * General handlers switch the caller to BuilderFinal.
         */
        override fun onError(
            consumeError: Boolean,
            onError: (Throwable) -> Unit
        ): BuilderFinal {
            return applyFinal { builder.onError(consumeError, onError) }
        }

        /**
         * Moves the caller to BuilderFinal without adding a callback of its own.
         */
        override fun onErrorConsumeAndIgnore(throwableClass: Class<out Throwable>): BuilderFinal {
            return applyFinal { builder.onErrorConsumeAndIgnore(throwableClass) }
        }

        override fun <ThrowableType : Throwable> onError(
            consumeError: Boolean,
            throwableClass: Class<ThrowableType>,
            onError: (ThrowableType) -> Unit
        ): BuilderFinal {
            return applyFinal { builder.onError(consumeError, throwableClass, onError) }
        }

        /**
         * Runs the delegate's build first; the value it returns is not used. Then the delegate's
         * modules list is passed to the private constructor, and the observer walks that list in
         * order for every item.
         */
        override fun build(): GalroTroErrorSubscriber2 {
            builder.build()
            return GalroTroErrorSubscriber2(builder.modules)
        }
    }
}
