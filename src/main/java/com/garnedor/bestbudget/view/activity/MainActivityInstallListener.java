/*
 * Reacts to Play Core install-state updates for MainActivity. Every update is logged with its
 * status and error code, and most statuses also show a toast on the activity. A DOWNLOADED status
 * triggers completeUpdate on the activity's AppUpdateManager so the downloaded update gets
 * installed.
 */
package com.garnedor.bestbudget.view.activity;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

import timber.log.Timber;

public final class MainActivityInstallListener  implements InstallStateUpdatedListener {

    /**
     * Strong reference to the activity, used for toasts and the update manager; the activity stays
     * reachable for as long as this listener is registered.
     */
    public final  MainActivity mainActivity;
    public MainActivityInstallListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
    @Override
    public void onStateUpdate(InstallState state) {
        handleStateUpdate(state);
    }

    private  void handleStateUpdate(InstallState installState) {
        Timber.d("InstallStateUpdated: Status - " + installState.installStatus() + ", ErrorCode - " + installState.installErrorCode());

        switch (installState.installStatus()) {
            case InstallStatus.PENDING:
                mainActivity.showToast("Update pending...");
                Timber.d("Update pending...");
                break;
            case InstallStatus.DOWNLOADING:
                // Progress appears only in the log. For example, 1048576 of 4194304 bytes is
                // logged while the toast reads just "Update downloading...".
                long bytesDownloaded = installState.bytesDownloaded();
                long totalBytesToDownload = installState.totalBytesToDownload();
                Timber.d("Update downloading: " + bytesDownloaded + " / " + totalBytesToDownload + " bytes.");
                mainActivity.showToast("Update downloading...");
                break;
            case InstallStatus.DOWNLOADED:
                mainActivity.showToast("Update downloaded successfully. Ready to install.");
                Timber.d("Update downloaded. App can now be restarted to install the update .");
                // completeUpdate asks Play to install the downloaded update, which restarts the
                // app; it is called at once, with no user prompt in between.
                mainActivity.getAppUpdateManager().completeUpdate();
                break;
            case InstallStatus.INSTALLING:
                mainActivity.showToast("Update installing...");
                Timber.d("Update installing...");
                break;
            case InstallStatus.INSTALLED:
                mainActivity.showToast("Update installed successfully.");
                Timber.d("Update installed successfully. App should have restarted for immediate, or will on next completeUpdate for flexible.");
                break;
            case InstallStatus.FAILED:
                // The raw integer error code goes into the user-facing toast as well as the error
                // log.
                mainActivity.showToast("Update download failed. Error: " + installState.installErrorCode());
                Timber.e("Update download failed. Error code: " + installState.installErrorCode());
                break;
            case InstallStatus.CANCELED:
                mainActivity.showToast("Update download canceled.");
                Timber.d("Update download canceled.");
                break;
            // UNKNOWN and any status not listed above are only logged; no toast is shown.
            case InstallStatus.UNKNOWN:
            default:
                Timber.d("Unknown install status: " + installState.installStatus());
                break;
        }
    }
}
