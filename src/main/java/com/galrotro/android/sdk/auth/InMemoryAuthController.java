/*
 * Keeps an access token and an auth user in memory only, as two BehaviorRelays of Option that the
 * constructor seeds, so every read sees a value from the start. Setters push new Options into the
 * relays. The Single readers take the current value, and the update streams replay it and then
 * follow changes with repeats removed. untilLoggedIn joins the two relays, and a separate
 * PublishRelay carries expiry signals that reach only current subscribers.
 */
package com.galrotro.android.sdk.auth;

import arrow.core.Option;
import arrow.core.OptionKt;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import com.galrotro.android.contract.AuthController;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.auth.AccessToken;

import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.Unit;

public class InMemoryAuthController implements AuthController {

    /**
     * Holds Option rather than a bare value, so an absent token or user is stored as none().
     */
    private BehaviorRelay<Option<AccessToken>> accessTokenRelay = BehaviorRelay.create();
    private BehaviorRelay<Option<AuthUser>> authUserRelay = BehaviorRelay.create();

    private PublishRelay<Unit> authExpirationRelay = PublishRelay.create();

    public InMemoryAuthController(Option<AccessToken> accessToken, Option<AuthUser> authUser) {
        accessTokenRelay.accept(accessToken);
        authUserRelay.accept(authUser);
    }

    @Override
    public AccessToken getAccessToken() {
        // getValue is not null here because the constructor always seeds the relay; orNull turns
        // none() into null.
        return accessTokenRelay.getValue().orNull();
    }

    @Override
    public void setAuthCredentials(AccessToken accessToken, AuthUser authUser) {
        // toOption maps a null argument to none(), so passing null clears the token or the user.
        accessTokenRelay.accept(OptionKt.toOption(accessToken));
        authUserRelay.accept(OptionKt.toOption(authUser));
    }

    @Override
    public void setUpdatedUser(AuthUser authUser) {
        authUserRelay.accept(OptionKt.toOption(authUser));
    }

    @Override
    public Single<Option<AccessToken>> accessToken() {
        // The relay already holds a value, so first returns the current Option at once.
        return accessTokenRelay.first(OptionKt.none());
    }

    @Override
    public Observable<Option<AccessToken>> accessTokenUpdates() {
        // Drops a value equal to the previous Option, so setting the same token twice emits once.
        return accessTokenRelay.distinctUntilChanged();
    }

    @Override
    public Single<Option<AuthUser>> authUser() {
        return authUserRelay.first(OptionKt.none());
    }

    @Override
    public Observable<Option<AuthUser>> authUserUpdates() {
        return authUserRelay.distinctUntilChanged();
    }

    @Override
    public Single<Option<Integer>> sgUserId() {
        return authUser().map(authUser -> authUser.map(stringAnyUserPair -> stringAnyUserPair.getId()));
    }

    @Override
    public boolean isLoggedIn() {
        // True whenever a token is set; the user Option is not checked.
        return accessTokenRelay.getValue().nonEmpty();
    }

    /**
     * switchMap restarts on each later defined token. If a user is already set, the BehaviorRelay
     * replays it and the Single succeeds at once.
     */
    @Override
    public Single<AuthUser> untilLoggedIn() {
        // Waits for the first defined token and then for the first defined user after it.
        return accessTokenRelay.filter(Option::isDefined)
                .switchMap(token -> authUserRelay)
                .filter(Option::isDefined)
                .map(Option::orNull)
                .take(1)
                .singleOrError();
    }

    /**
     * A subscriber only receives notifyAuthExpiration calls made after it subscribes.
     */
    @Override
    public Observable<Unit> authExpiration() {
        return authExpirationRelay;
    }

    @Override
    public void notifyAuthExpiration() {
        authExpirationRelay.accept(Unit.INSTANCE);
    }
}
