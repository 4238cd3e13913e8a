package com.galrotro.android.work

object LifecycleBoundWorkerUtils {
  /**
   * Builds a new scoped worker uniquifier by appending the passed [suffix] if set using the
   * ".<suffix>" format to append to the end of the scoped classname. For example, if a worker
   * class of type NewArticleNotifier is passed, the appended worker name
   * would be "com.galrotro.android.work.galrotro.work.NewArticleNotifier". If "popular" is passed
   * as the [suffix], it would be formatted like "com.galrotro.android.work.galrotro.work.NewArticleNotifier.popular".
   */
  inline fun <reified T: Any> scopedUniqueName(suffix: String? = ""): String {
    // Null and empty both give no suffix, so scopedUniqueName<X>() and scopedUniqueName<X>(null)
    // yield the same name.
    val suffixTag = if (suffix.isNullOrEmpty()) "" else ".$suffix"
    // Uses the simple class name only, so two worker classes with the same simple name in
    // different packages collide.
    return "com.galrotro.android.work.galrotro.work.${T::class.java.simpleName}$suffixTag"
  }

  /**
   * Same unique name as [scopedUniqueName], for callers that hold the worker class as a [Class].
   */
  @JvmStatic
  fun createUniqueName(workerClass: Class<*>, suffix: String? = ""): String {
    val suffixTag = if (suffix.isNullOrEmpty()) "" else ".$suffix"
    return "com.galrotro.android.work.galrotro.work.${workerClass.simpleName}$suffixTag"
  }

  @JvmStatic
  fun lazyWorkerName(workerClass: Class<*>, tag: String? = ""): String = createUniqueName(workerClass, tag)
}
