/*
 * Hands Dagger the session UUID from SessionIdModule: create returns one shared factory, held in a
 * holder class that loads on first use, and each get asks the module again and rejects a null
 * result.
 */
package com.galrotro.android.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.UUID;

public final class SessionIdModule_ProvideSessionIdFactory implements Factory<UUID> {
  @Override
  public UUID get() {
    return provideSessionId();
  }

  public static SessionIdModule_ProvideSessionIdFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UUID provideSessionId() {
    return Preconditions.checkNotNullFromProvides(SessionIdModule.INSTANCE.provideSessionId());
  }

  private static final class InstanceHolder {
    private static final SessionIdModule_ProvideSessionIdFactory INSTANCE = new SessionIdModule_ProvideSessionIdFactory();
  }
}
