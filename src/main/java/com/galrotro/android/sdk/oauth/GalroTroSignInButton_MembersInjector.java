/*
 * Sets the OAuthClient field of GalroTroSignInButton from a Dagger provider. create stores the
 * provider. injectMembers fetches one client per call and hands it to the static
 * injectOAuthClient, which writes the package-visible field directly and can also be used alone.
 */
package com.galrotro.android.sdk.oauth;

import com.galrotro.android.sdk.auth.OAuthClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalroTroSignInButton_MembersInjector implements MembersInjector<GalroTroSignInButton> {
  private final Provider<OAuthClient> oAuthClientProvider;

  public GalroTroSignInButton_MembersInjector(Provider<OAuthClient> oAuthClientProvider) {
    this.oAuthClientProvider = oAuthClientProvider;
  }

  public static MembersInjector<GalroTroSignInButton> create(
      Provider<OAuthClient> oAuthClientProvider) {
    return new GalroTroSignInButton_MembersInjector(oAuthClientProvider);
  }

  @Override
  public void injectMembers(GalroTroSignInButton instance) {
    injectOAuthClient(instance, oAuthClientProvider.get());
  }

  public static void injectOAuthClient(GalroTroSignInButton instance, OAuthClient oAuthClient) {
    instance.oAuthClient = oAuthClient;
  }
}
