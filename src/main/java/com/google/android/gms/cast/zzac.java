/*
 * Completion listener for a Task<Void> that logs the outcome through a static service method. On
 * failure it also reports status code 2202 to the registered Callbacks when one is present. In
 * both cases it then passes null to a second static service method.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

// Handles completion of stopping the remote display session.
final class zzac implements OnCompleteListener<Void> {
    private final CastRemoteDisplayLocalService zzcj;

    zzac(CastRemoteDisplayLocalService castRemoteDisplayLocalService) {
        this.zzcj = castRemoteDisplayLocalService;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task<Void> task) {
        if (!task.isSuccessful()) {
            CastRemoteDisplayLocalService.access$13000(this.zzcj, "Unable to stop the remote display, result unsuccessful");
            // The error is reported only when zzbt currently yields a Callbacks object; with none
            // set, only the log line is written.
            if (this.zzcj.zzbt.get() != null) {
                ((CastRemoteDisplayLocalService.Callbacks) this.zzcj.zzbt.get()).onRemoteDisplaySessionError(new Status(2202));
            }
        } else {
            CastRemoteDisplayLocalService.access$13000(this.zzcj, "remote display stopped");
        }
        CastRemoteDisplayLocalService cl = this.zzcj;
        CastRemoteDisplayLocalService.access$15500(cl, null);
    }
}
