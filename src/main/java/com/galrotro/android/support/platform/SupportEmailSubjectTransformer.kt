package com.galrotro.android.support.platform

/**
 * Returns the subject to use in place of the given support email subject.
 */
interface SupportEmailSubjectTransformer {
    /**
     * Both input and result may be null, unlike the body transformer.
     */
    fun transformSubject(subject: String?): String?
}
