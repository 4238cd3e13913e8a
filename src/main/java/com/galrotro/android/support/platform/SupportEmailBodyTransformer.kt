package com.galrotro.android.support.platform

/**
 * Returns the body to use in place of the given support email body, e.g. with the device's
 * details added.
 */
interface SupportEmailBodyTransformer {
    /**
     * Takes a null body but must always return a non-null one.
     */
    fun transformBody(body: String?): String
}
