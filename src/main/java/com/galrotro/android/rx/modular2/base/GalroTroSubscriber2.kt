package com.galrotro.android.rx.modular2.base

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.gson.GalroTroGsonUtils
import com.galrotro.android.rx.modular2.AnalyticsErrorActionModule
import com.galrotro.android.rx.modular2.ApiErrorsModule
import com.galrotro.android.rx.modular2.ErrorActionModule
import com.galrotro.android.rx.modular2.ErrorBodyConsumingModule
import com.galrotro.android.rx.modular2.ErrorCodeModule
import com.galrotro.android.rx.modular2.HttpErrorModule
import com.galrotro.android.rx.modular2.LoggingModule
import com.galrotro.android.rx.modular2.UnauthorizedModule
import com.galrotro.android.rx.modular2.UnknownErrorModule
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorProvider
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import com.galrotro.domain.common.model.error.ErrorCode

import io.reactivex.observers.DisposableObserver

import retrofit2.HttpException

import rx.exceptions.OnErrorNotImplementedException

/**
 * An observer whose behaviour comes entirely from an ordered module chain. The modules are in the
 * order the builder added them, and for the builder factories that log, the LoggingModule comes
 * first.
 */
class GalroTroSubscriber2<T> private constructor(
    private val modules: List<SubscriberModule<in T>>,
    private val startActions: List<() -> Unit>? = null,
    private val endActions: List<() -> Unit>? = null
) : DisposableObserver<T>() {

    /**
     * Runs the modules in list order and stops at the first one that returns true, so a module
     * that consumes an event hides it from every module added after it. It returns false when the
     * list is empty or when no module consumed the event.
     */
    private fun List<SubscriberModule<in T>>.cascade(predicate: (SubscriberModule<in T>) -> Boolean): Boolean {
        for (module in this) {
            if (predicate(module)) {
                return true
            }
        }
        return false
    }

    override fun onStart() {
        super.onStart()
        startActions?.forEach { it() }
    }

    override fun onNext(t: T & Any) {
        modules.cascade { it.onNext(t) }
    }

    override fun onError(e: Throwable) {
        // Hard failure if no modules handled
        if (!modules.cascade { it.onError(e) }) {
            crashReporterDelegate().failsafe(OnErrorNotImplementedException(e))
        }

        onEnd()
    }

    override fun onComplete() {
        modules.cascade { it.onComplete() }
        onEnd()
    }

    /**
     * Runs after the error or completion modules have run, and runs whether or not any module
     * consumed the event.
     */
    private fun onEnd() = endActions?.forEach { it() }

    class DefaultBuilder<T>(modules: List<SubscriberModule<in T>> = ArrayList()) :
        Builder<T, ApiErrorsResponseApiError>(ApiErrorsResponseApiError::class.java, modules)

    /**
     * A staged builder. Each step returns a narrower interface, so calls in a chain must follow
     * this order: analytics, unauthorized, API errors, generic errors, start, next, error or
     * completed, final. Earlier stages put their modules ahead of later ones in the cascade, which
     * gives them first chance to consume an event.
     */
    open class Builder<T, ErrorBody : ApiErrorProvider<out ApiError>>
    constructor(
        private val errorBodyClass: Class<ErrorBody>,
        modules: List<SubscriberModule<in T>> = ArrayList()
    ) : BuilderAnalytics<T, ErrorBody>
    {
        /**
         * A copy of the list passed in, so adding modules never changes the caller's list.
         */
        val modules = ArrayList(modules)

        private var startActions: MutableList<() -> Unit> = mutableListOf()
        private var endActions: MutableList<() -> Unit> = mutableListOf()

        // Weird delegate captures our error body when it comes in, and allows us to know the type
        private var errorBody: ErrorBody? = null
        /**
         * Null on an error with no parsed body; the value is kept from the previous error if a
         * later one has no parsable body.
         */
        internal val errorBodyDelegate = { errorBody }

        /* ************************************************************
        * The Builder functions
        * NOTE: We need all those returns to allow us to have different build methods per step
        * *************************************************************/

        // private so no one outside can easily use it
        private fun applyAnalytics(block: () -> Unit): BuilderAnalytics<T, ErrorBody> = run {
            block()
            this
        }

        private fun applyUnauthorizedErrors(block: () -> Unit): BuilderUnauthorizedErrors<T, ErrorBody> = run {
            block()
            this
        }

        private fun applyApiErrors(block: () -> Unit): BuilderApiErrors<T, ErrorBody> = run {
            block()
            this
        }

        private fun applyGenericErrors(block: () -> Unit): BuilderGenericErrors<T, ErrorBody> = run {
            block()
            this
        }

        private fun applyStart(block: () -> Unit): BuilderStart<T, ErrorBody> = run {
            block()
            this
        }

        private fun applyNext(block: () -> Unit): BuilderNext<T, ErrorBody> = run {
            block()
            this
        }

        private fun applyErrorOrCompleted(block: () -> Unit): BuilderErrorOrCompleted<T, ErrorBody> = run {
            block()
            this
        }

        private fun applyFinal(block: () -> Unit): BuilderFinal<T, ErrorBody> = run {
            block()
            this
        }

        override fun onAnalyticsSuccess(onSuccessAction: (T) -> Unit) = applyAnalytics {
            modules.add(object : SubscriberModule<T> {
                override fun onNext(t: T): Boolean {
                    onSuccessAction(t)
                    // Returns false so that analytics sees each item without consuming it, and the
                    // onNext handlers added later still get the item.
                    return false
                }

                override fun onError(e: Throwable) = false

                override fun onComplete() = false
            })
        }

        override fun onAnalyticsError(onErrorAction: (Int, String) -> Unit)
            = applyAnalytics {
                modules.add(
                    AnalyticsErrorActionModule<T, ErrorBody>(
                        errorBodyDelegate
                    ) { code, message -> onErrorAction(code, message.orEmpty()) }
                )
            }

        override fun onUnauthorized(onUnauthorized: () -> Unit) = applyUnauthorizedErrors {
            modules.add(UnauthorizedModule<T, ErrorBody>(errorBodyDelegate) {
                onUnauthorized()
                true
            })
        }

        override fun onUnauthorized(consumeError: Boolean, onUnauthorized: () -> Unit) = applyUnauthorizedErrors {
            modules.add(UnauthorizedModule<T, ErrorBody>(errorBodyDelegate) {
                onUnauthorized()
                consumeError
            })
        }

        override fun onUnauthorizedWithReturn(onUnauthorized: (HttpException) -> Boolean) = applyUnauthorizedErrors {
            modules.add(UnauthorizedModule<T, ErrorBody>(
                errorBodyDelegate
            ) { onUnauthorized(it) })
        }

        override fun onErrorCode(errorCode: ErrorCode, errorAction: () -> Unit) = applyApiErrors {
            modules.add(ErrorCodeModule<T, ErrorBody>(errorBodyDelegate, errorCode) { _, _ ->
                errorAction()
                true
            })
        }

        override fun onErrorCode(consumeError: Boolean, errorCode: ErrorCode, errorAction: () -> Unit) = applyApiErrors {
            modules.add(ErrorCodeModule<T, ErrorBody>(errorBodyDelegate, errorCode) { _, _ ->
                errorAction()
                consumeError
            })
        }

        override fun onErrorCode(errorCode: ErrorCode, errorAction: (ErrorBody, ApiError) -> Unit) = applyApiErrors {
            modules.add(ErrorCodeModule<T, ErrorBody>(errorBodyDelegate, errorCode) { body, error ->
                errorAction(body, error)
                true
            })
        }

        override fun onErrorCode(
            consumeError: Boolean,
            errorCode: ErrorCode,
            errorAction: (ErrorBody, ApiError) -> Unit
        ) = applyApiErrors {
            modules.add(ErrorCodeModule<T, ErrorBody>(errorBodyDelegate, errorCode) { body, error ->
                errorAction(body, error)
                consumeError
            })
        }

        override fun onErrorCodeWithReturn(
            errorCode: ErrorCode,
            errorAction: (ErrorBody, ApiError) -> Boolean
        )
            = applyApiErrors {
                modules.add(
                    ErrorCodeModule<T, ErrorBody>(
                        errorBodyDelegate,
                        errorCode
                    ) { body, error -> errorAction(body, error) }
                )
            }

        override fun onApiErrors(apiErrorReceiver: ApiErrorReceiver) = applyApiErrors {
            modules.add(ApiErrorsModule<T, ErrorBody>(errorBodyDelegate) { _, errors ->
                errors.forEach { apiErrorReceiver.showError(it) }
                true
            })
        }

        override fun onApiErrors(consumeError: Boolean, apiErrorReceiver: ApiErrorReceiver) = applyApiErrors {
            modules.add(ApiErrorsModule<T, ErrorBody>(errorBodyDelegate) { _, errors ->
                errors.forEach { apiErrorReceiver.showError(it) }
                consumeError
            })
        }

        override fun onApiErrors(onApiErrors: () -> Unit) = applyApiErrors {
            modules.add(ApiErrorsModule<T, ErrorBody>(errorBodyDelegate) { _, _ ->
                onApiErrors()
                true
            })
        }

        override fun onApiErrors(consumeError: Boolean, onApiErrors: () -> Unit) = applyApiErrors {
            modules.add(ApiErrorsModule<T, ErrorBody>(errorBodyDelegate) { _, _ ->
                onApiErrors()
                consumeError
            })
        }

        override fun onApiErrorsWithErrors(onApiErrors: (ErrorBody, List<ApiError>) -> Unit) = applyApiErrors {
            modules.add(ApiErrorsModule<T, ErrorBody>(errorBodyDelegate) { body, errors ->
                onApiErrors(body, errors)
                true
            })
        }

        override fun onApiErrorsWithErrors(consumeError: Boolean, onApiErrors: (ErrorBody, List<ApiError>) -> Unit) = applyApiErrors {
            modules.add(ApiErrorsModule<T, ErrorBody>(errorBodyDelegate) { body, errors ->
                onApiErrors(body, errors)
                consumeError
            })
        }

        override fun onApiErrorsConsumeReturn(onApiErrors: (ErrorBody, List<ApiError>) -> Boolean) = applyApiErrors {
            modules.add(
                ApiErrorsModule<T, ErrorBody>(
                    errorBodyDelegate
                ) { body, errors -> onApiErrors(body, errors) }
            )
        }

        override fun onHttpError(onHttpError: () -> Unit) = applyGenericErrors {
            modules.add(HttpErrorModule<T, ErrorBody>(errorBodyDelegate) {
                onHttpError()
                true
            })
        }

        override fun onHttpError(consumeError: Boolean, onHttpError: () -> Unit) = applyGenericErrors {
            modules.add(HttpErrorModule<T, ErrorBody>(errorBodyDelegate) {
                onHttpError()
                consumeError
            })
        }

        override fun onHttpError(onHttpError: (HttpException) -> Boolean) = applyGenericErrors {
            modules.add(HttpErrorModule<T, ErrorBody>(
                errorBodyDelegate
            ) { onHttpError(it) })
        }

        override fun onUnknownError(onUnknownError: () -> Unit) = applyGenericErrors {
            modules.add(UnknownErrorModule<T, ErrorBody>(errorBodyDelegate) {
                onUnknownError()
                true
            })
        }

        override fun onUnknownError(consumeError: Boolean, onUnknownError: () -> Unit) = applyGenericErrors {
            modules.add(UnknownErrorModule<T, ErrorBody>(errorBodyDelegate) {
                onUnknownError()
                consumeError
            })
        }

        override fun onUnknownError(onUnknownError: (Throwable) -> Unit) = applyGenericErrors {
            modules.add(UnknownErrorModule<T, ErrorBody>(errorBodyDelegate) {
                onUnknownError(it)
                true
            })
        }

        override fun onUnknownError(consumeError: Boolean, onUnknownError: (Throwable) -> Unit) = applyGenericErrors {
            modules.add(UnknownErrorModule<T, ErrorBody>(errorBodyDelegate) {
                onUnknownError(it)
                consumeError
            })
        }

        override fun onUnknownErrorWithReturn(onUnknownError: (Throwable) -> Boolean) = applyGenericErrors {
            modules.add(UnknownErrorModule<T, ErrorBody>(
                errorBodyDelegate
            ) { onUnknownError(it) })
        }

        override fun onStart(onStart: () -> Unit) = applyStart { startActions.add { onStart() } }

        override fun onNext(onNext: (T) -> Unit) = applyNext {
            modules.add(object : SubscriberModule<T> {
                override fun onNext(t: T): Boolean {
                    // invoke() targets the captured callback, not this override
                    onNext.invoke(t)
                    // Consumes the item, so any onNext module added after this one never sees it.
                    return true
                }

                override fun onError(e: Throwable) = false

                override fun onComplete() = false
            })
        }

        override fun onNext(consumeNext: Boolean, onNext: (T) -> Unit) = applyNext {
            modules.add(object : SubscriberModule<T> {
                override fun onNext(t: T): Boolean {
                    // invoke() targets the captured callback, not this override
                    onNext.invoke(t)
                    return consumeNext
                }

                override fun onError(e: Throwable) = false

                override fun onComplete() = false
            })
        }

        override fun onError(consumeError: Boolean, onError: (Throwable) -> Unit) = applyErrorOrCompleted {
            modules.add(ErrorActionModule {
                onError(it)
                consumeError
            })
        }

        override fun onErrorConsumeAndIgnore(throwableClass: Class<out Throwable>) = applyErrorOrCompleted {
            // Only swallows errors of the given class, with no callback. Any other error goes on
            // down the cascade.
            modules.add(ErrorActionModule { throwableClass.isInstance(it) })
        }

        override fun <ThrowableType : Throwable> onError(consumeError: Boolean, throwableClass: Class<ThrowableType>, onError: (ThrowableType) -> Unit) = applyErrorOrCompleted {
            modules.add(ErrorActionModule {
                // When the error is not of the given class it always returns false and the
                // callback is not invoked, whatever consumeError says.
                if (throwableClass.isInstance(it)) {
                    onError(throwableClass.cast(it))
                    consumeError
                } else {
                    false
                }
            })
        }

        override fun onCompleted(onCompleted: () -> Unit) = applyErrorOrCompleted {
            modules.add(object : SubscriberModule<T> {
                override fun onNext(t: T) = false

                override fun onError(e: Throwable) = false

                override fun onComplete(): Boolean {
                    onCompleted()
                    return true
                }
            })
        }

        override fun onCompleted(consumeCompleted: Boolean, onCompleted: () -> Unit) = applyErrorOrCompleted {
            modules.add(object : SubscriberModule<T> {
                override fun onNext(t: T) = false

                override fun onError(e: Throwable) = false

                override fun onComplete(): Boolean {
                    onCompleted()
                    return consumeCompleted
                }
            })
        }

        override fun consumeAllErrors() = applyFinal {
            // Consumes every error, so any module added after this one never sees an error, and
            // the crash report fallback never runs.
            modules.add(ErrorActionModule { true })
        }

        override fun addModule(module: SubscriberModule<in T>) = applyFinal { modules.add(module) }

        override fun onEnd(onEnd: () -> Unit) = applyFinal { endActions.add { onEnd() } }

        override fun andFinally(onEnd: () -> Unit): GalroTroSubscriber2<T> {
            // The end action is recorded before build(), so it runs with the rest of the end
            // actions after an error or a completion.
            endActions.add { onEnd() }
            return build()
        }

        override fun build(): GalroTroSubscriber2<T> {
            // A body-consuming module reads errorBody through errorBodyDelegate, so the parsing
            // module is inserted at index 0 to run before any of them in the error cascade.
            // Without consuming modules no parse is done at all. Calling build() twice inserts a
            // second ErrorBodyModule, since the check only looks for consumers.
            if (modules.firstOrNull { it is ErrorBodyConsumingModule<*, *> } != null) {
                modules.add(0, ErrorBodyModule(errorBodyClass) { errorBody = it })
            }

            return GalroTroSubscriber2(
                modules = modules,
                startActions = startActions,
                endActions = endActions
            )
        }

        private class ErrorBodyModule<T, ErrorBody : ApiErrorProvider<out ApiError>>(
            val errorBodyClass: Class<ErrorBody>,
            val onErrorBody: (ErrorBody) -> Unit
        ) : ErrorModule<T>() {

            /**
             * Parses the error body and hands it to the builder's errorBody field. It always
             * returns false so the cascade goes on to the modules that read that body. A null
             * result from getErrorBody leaves the field as it was.
             */
            override fun onError(e: Throwable): Boolean {
                GalroTroGsonUtils.getErrorBody(e, errorBodyClass)
                    ?.also { onErrorBody(it) }

                return false
            }
        }
    }

    interface BuilderAnalytics<T, ErrorBody : ApiErrorProvider<out ApiError>>
        : BuilderUnauthorizedErrors<T, ErrorBody>
    {
        fun onAnalyticsError(onErrorAction: (Int, String) -> Unit): BuilderAnalytics<T, ErrorBody>

        fun onAnalyticsSuccess(onSuccessAction: (T) -> Unit): BuilderAnalytics<T, ErrorBody>
    }

    interface BuilderUnauthorizedErrors<T, ErrorBody : ApiErrorProvider<out ApiError>>
        : GalroTroErrorSubscriber2.BuilderUnauthorized<BuilderUnauthorizedErrors<T, ErrorBody>>,
        BuilderApiErrors<T, ErrorBody>

    interface BuilderApiErrors<T, ErrorBody : ApiErrorProvider<out ApiError>>
        : GalroTroErrorSubscriber2.BuilderApiError<ErrorBody, BuilderApiErrors<T, ErrorBody>>,
        BuilderGenericErrors<T, ErrorBody>

    interface BuilderGenericErrors<T, ErrorBody : ApiErrorProvider<out ApiError>>
        : GalroTroErrorSubscriber2.BuilderGenericError<BuilderGenericErrors<T, ErrorBody>>,
        BuilderStart<T, ErrorBody>

    interface BuilderStart<T, ErrorBody : ApiErrorProvider<out ApiError>>
        : BuilderNext<T, ErrorBody>
    {
        fun onStart(onStart: () -> Unit): BuilderStart<T, ErrorBody>
    }

    interface BuilderNext<T, ErrorBody : ApiErrorProvider<out ApiError>>
        : BuilderErrorOrCompleted<T, ErrorBody>
    {
        fun onNext(onNext: (T) -> Unit): BuilderNext<T, ErrorBody>
        fun onNext(consumeNext: Boolean, onNext: (T) -> Unit): BuilderNext<T, ErrorBody>
    }

    interface BuilderErrorOrCompleted<T, ErrorBody : ApiErrorProvider<out ApiError>>
        : GalroTroErrorSubscriber2.BuilderGeneralError<BuilderErrorOrCompleted<T, ErrorBody>>,
        BuilderFinal<T, ErrorBody> {

        fun onCompleted(onCompleted: () -> Unit): BuilderErrorOrCompleted<T, ErrorBody>

        fun onCompleted(consumeCompleted: Boolean, onCompleted: () -> Unit): BuilderErrorOrCompleted<T, ErrorBody>
    }

    interface BuilderFinal<T, ErrorBody : ApiErrorProvider<out ApiError>> {

        fun addModule(module: SubscriberModule<in T>): BuilderFinal<T, ErrorBody>

        fun build(): GalroTroSubscriber2<T>

        fun andFinally(onEnd: () -> Unit): GalroTroSubscriber2<T>

        fun consumeAllErrors(): BuilderFinal<T, ErrorBody>

        fun onEnd(onEnd: () -> Unit): BuilderFinal<T, ErrorBody>
    }

    companion object {
        /**
         * Must be assigned before the first error that no module consumes. Until then that case
         * throws instead of reporting.
         */
        var crashReporterDelegate: () -> CrashReporter = { throw IllegalStateException("crashReporterDelegate has not been set") }

        @JvmStatic
        fun <T> builder(
            tag: String,
            logger: Logger
        ): Builder<T, ApiErrorsResponseApiError> = DefaultBuilder<T>()
            .apply { addModule(LoggingModule(tag, logger)) }

        @JvmStatic
        fun <T, ErrorBody : ApiErrorProvider<out ApiError>>
            builder(
            tag: String,
            logger: Logger,
            errorBodyClass: Class<ErrorBody>
        ): Builder<T, ErrorBody> = Builder<T, ErrorBody>(errorBodyClass).apply { addModule(LoggingModule(tag, logger)) }

        @JvmStatic
        fun <T> builderNoLogging(): Builder<T, ApiErrorsResponseApiError> = DefaultBuilder<T>()

        @JvmStatic
        fun <T, ErrorBody : ApiErrorProvider<out ApiError>>
            builderNoLogging(
            errorBodyClass: Class<ErrorBody>
        ): Builder<T, ErrorBody> = Builder(errorBodyClass)
    }
}
