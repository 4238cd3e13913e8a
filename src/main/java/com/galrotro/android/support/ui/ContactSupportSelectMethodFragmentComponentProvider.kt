package com.galrotro.android.support.ui

/**
 * Implemented by the component that hosts the contact-method screen, which asks it for its
 * subcomponent.
 */
interface ContactSupportSelectMethodFragmentComponentProvider {
    /**
     * Declared here so the screen depends only on this interface, not on the host component.
     */
    fun newContactSupportSelectMethodFragmentComponent(): ContactSupportSelectMethodFragmentComponent
}
