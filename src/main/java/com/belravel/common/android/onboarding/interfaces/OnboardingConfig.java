package com.belravel.common.android.onboarding.interfaces;

/**
 * An app's onboarding configuration.
 */
public interface OnboardingConfig
{
	/**
	 * LegacyOnboardingConfig always answers false.
	 */
	boolean hasOnBoardingPagesToShow();
}
