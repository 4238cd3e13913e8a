package com.belravel.common.android.onboarding;

import com.belravel.common.android.onboarding.interfaces.OnboardingConfig;

/**
 * The legacy onboarding's config: its pages are the ones the legacy OnboardingActivity shows, and
 * this app configures none, so it has nothing to show.
 */
public class LegacyOnboardingConfig implements OnboardingConfig {

    /**
     * One stateless instance, created with the class.
     */
    private static final LegacyOnboardingConfig INSTANCE = new LegacyOnboardingConfig();

    public static LegacyOnboardingConfig getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean hasOnBoardingPagesToShow() {
        // Always false, so this config never leads to onboarding.
        return false;
    }
}
