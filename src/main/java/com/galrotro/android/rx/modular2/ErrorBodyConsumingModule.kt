/*
 * Base for error modules that read an error body lazily through errorBodyDelegate, which may yield
 * null.
 */
package com.galrotro.android.rx.modular2

import com.galrotro.android.rx.modular2.base.ErrorModule
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorProvider

abstract class ErrorBodyConsumingModule<T, ErrorBody : ApiErrorProvider<out ApiError>>(
  internal val errorBodyDelegate: () -> ErrorBody?
) : ErrorModule<T>()
