/*
 * Reads the session status from the broadcast Intent and either starts the nested confirmation
 * Intent or writes one DiagLog line under a single tag. Nothing is kept between broadcasts.
 */
package com.dalvetix.tv.data;

import app.core.DiagLog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.os.Build;

/**
 * Reçoit le résultat d'une installation via PackageInstaller :
 *
 * - `STATUS_PENDING_USER_ACTION` : on relance l'activité de confirmation
 *   système ([Intent.EXTRA_INTENT]).
 * - `STATUS_SUCCESS` : install réussie, journalisée.
 * - autre : échec — on le journalise pour le diagnostic.
 */
public final class InstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // A missing status extra defaults to STATUS_FAILURE, so it is logged as a failure instead
        // of being ignored.
        int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS,
                PackageInstaller.STATUS_FAILURE);
        switch (status) {
            case PackageInstaller.STATUS_PENDING_USER_ACTION:
                // API 33 and above use the typed getParcelableExtra overload; older releases only
                // have the untyped one, so its result is cast.
                Intent confirm = (Intent) (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class)
                        : intent.getParcelableExtra(Intent.EXTRA_INTENT));
                // If the extra is absent, nothing starts and nothing is logged.
                if (confirm != null) {
                    // A receiver's Context is not an Activity, and starting an activity from it
                    // needs FLAG_ACTIVITY_NEW_TASK or the call fails.
                    confirm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(confirm);
                }
                break;
            case PackageInstaller.STATUS_SUCCESS:
                DiagLog.INSTANCE.log("mise à jour", "Installée");
                break;
            default:
                // The status message extra may be null, in which case the concatenation writes the
                // text null.
                DiagLog.INSTANCE.log("mise à jour",
                        "Échec de l'installation : "
                                + intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE));
                break;
        }
    }
}
