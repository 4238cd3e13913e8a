/*
 * Holds the signed-in user and access token as one pair in a BehaviorRelay and saves its changes
 * to SdkAuthCredentialsStore, so a session saved earlier is restored at construction.
 * setAuthCredentials, logOut and setUpdatedUser with a token present go through updateCredentials,
 * which saves before emitting. Readers take the current pair once, follow its token or its user
 * with repeats removed, or wait in untilLoggedIn for both to be present. A PublishRelay carries
 * expiry signals, which logOut also fires. The PKCE code verifier is passed straight through to
 * the store.
 */
package com.galrotro.android.sdk.auth;

import arrow.core.Option;
import arrow.core.OptionKt;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.auth.AccessToken;

import io.reactivex.Observable;
import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.Pair;
import kotlin.Unit;

@Singleton
public class SdkAuthControllerImpl implements SdkAuthController {

    /**
     * Each pair holds a user and a token, either of which may be null. The pair itself is never
     * null once the constructor has run.
     */
    private final BehaviorRelay<Pair<AuthUser, AccessToken>> authCredentialsRelay = BehaviorRelay.create();
    private final PublishRelay<Unit> authExpirationRelay = PublishRelay.create();

    private final SdkAuthCredentialsStore authCredentialsStore;

    @Inject
    SdkAuthControllerImpl(SdkAuthCredentialsStore authCredentialsStore) {
        this.authCredentialsStore = authCredentialsStore;

        Pair<AuthUser, AccessToken> savedCredentials = authCredentialsStore.getAuthCredentials();
        AuthUser user = savedCredentials.getFirst();
        AccessToken token = savedCredentials.getSecond();

        // A stored user without a token is discarded and the store is cleared, so the relay never
        // starts holding a user but no token.
        if (token == null) {
            authCredentialsStore.setAuthCredentials(null, null);
            user = null;
        }

        authCredentialsRelay.accept(new Pair<>(user, token));
    }

    public void setAuthCredentials(AccessToken accessToken, AuthUser authUser) {
        // The user is dropped when the token is null: setAuthCredentials(null, user) saves and
        // emits (null, null).
        updateCredentials(accessToken, accessToken == null ? null : authUser);
    }

    public void setUpdatedUser(AuthUser authUser) {
        Pair<AuthUser, AccessToken> currentCredentials = authCredentialsRelay.getValue();
        // A user update applies only while a token is set. Otherwise the relay is reset to (null,
        // null), and the store is left as it is.
        if (currentCredentials != null && currentCredentials.getSecond() != null) {
            updateCredentials(currentCredentials.getSecond(), authUser);
        } else {
            authCredentialsRelay.accept(new Pair<>(null, null));
        }
    }

    private void updateCredentials(
            final AccessToken accessToken,
            final AuthUser authUser
    ) {
        // The store is written before the relay emits, so a subscriber reacting to the new pair
        // already finds it saved.
        authCredentialsStore.setAuthCredentials(authUser, accessToken);

        authCredentialsRelay.accept(new Pair<>(authUser, accessToken));
    }

    public Single<Option<AccessToken>> accessToken() {
        // The relay is seeded in the constructor, so first returns the current token at once.
        return authCredentialsRelay
                .map(authUserAccessTokenPair -> OptionKt.toOption(authUserAccessTokenPair.getSecond()))
                .first(OptionKt.none());
    }

    public Observable<Option<AccessToken>> accessTokenUpdates() {
        // Repeats are filtered after the map, so a user-only change that leaves the token equal
        // emits nothing here.
        return authCredentialsRelay
                .map(authUserAccessTokenPair -> OptionKt.toOption(authUserAccessTokenPair.getSecond()))
                .distinctUntilChanged();
    }

    public Single<Option<AuthUser>> authUser() {
        return authCredentialsRelay
                .map(authUserAccessTokenPair -> OptionKt.toOption(authUserAccessTokenPair.getFirst()))
                .first(OptionKt.none());
    }

    public Observable<Option<AuthUser>> authUserUpdates() {
        return authCredentialsRelay
                .map(authUserAccessTokenPair -> OptionKt.toOption(authUserAccessTokenPair.getFirst()))
                .distinctUntilChanged();
    }

    public Single<Option<Integer>> sgUserId() {
        return authUser().map(anyUserOption -> anyUserOption.map(anyUser -> anyUser.getId()));
    }

    /**
     * Both the token and the user must be set; InMemoryAuthController checks only the token.
     */
    public boolean isLoggedIn() {
        Pair<AuthUser, AccessToken> value = authCredentialsRelay.getValue();
        return value != null && value.getFirst() != null && value.getSecond() != null;
    }

    /**
     * If a full pair is already held, the BehaviorRelay replays it and the Single succeeds at
     * once. Otherwise the Single waits, with no timeout applied here.
     */
    public Single<AuthUser> untilLoggedIn() {
        // Emits once, when both a token and a user are first present.
        return authCredentialsRelay
                .filter(pair -> pair.getFirst() != null && pair.getSecond() != null)
                .map(Pair::getFirst)
                .take(1)
                .singleOrError();
    }

    /**
     * Only listeners subscribed when notifyAuthExpiration or logOut runs receive the signal.
     */
    public Observable<Unit> authExpiration() {
        return authExpirationRelay;
    }

    public void notifyAuthExpiration() {
        authExpirationRelay.accept(Unit.INSTANCE);
    }

    /**
     * The verifier lives only in the store. It is not part of the relay pair and outlives this
     * object.
     */
    @Override
    public void setCodeVerifier(String codeVerifier) {
        authCredentialsStore.setCodeVerifier(codeVerifier);
    }

    @Override
    public String getCodeVerifier() {
        return authCredentialsStore.getCodeVerifier();
    }

    /**
     * Clears the stored and current pair before signalling expiry, so expiry listeners already see
     * the logged-out state.
     */
    @Override
    public void logOut(boolean revokeToken) {
        updateCredentials(null, null);
        notifyAuthExpiration();
    }

    @Override
    public AccessToken getAccessToken() {
        // getValue is not null because the constructor seeds the relay. The result is null when
        // logged out.
        return authCredentialsRelay.getValue().getSecond();
    }
}
