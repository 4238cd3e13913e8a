/*
 * Runnable that, when run, passes the service and the NotificationSettings captured at
 * construction to a static method of CastRemoteDisplayLocalService, so that call can be handed off
 * and run later.
 */
package com.google.android.gms.cast;

final class zzab implements Runnable {
    private final CastRemoteDisplayLocalService zzcj;
    private final CastRemoteDisplayLocalService.NotificationSettings zzcn;

    zzab(CastRemoteDisplayLocalService service, CastRemoteDisplayLocalService.NotificationSettings notificationSettings) {
        this.zzcj = service;
        this.zzcn = notificationSettings;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CastRemoteDisplayLocalService castRemoteDisplayLocalService = this.zzcj;
        CastRemoteDisplayLocalService.access$14100(castRemoteDisplayLocalService, this.zzcn);
    }
}
