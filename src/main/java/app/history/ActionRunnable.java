package app.history;

/**
 * What happens when a permission rationale of GeneralFragment is declined: kind 0 (trigger
 * permissions) revokes the triggers, kind 1 (activation) leaves protection off, kind 2 (video
 * capture) reverts to single photos.
 */
public final class ActionRunnable implements Runnable {
    public final GeneralFragment fragment;
    public final int kind;

    public ActionRunnable(GeneralFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                fragment.foregroundPermissionsPending = false;
                fragment.revokeDisabledPermissions();
                break;
            case 1:
                fragment.deviceAdminPending = false;
                fragment.setEnabledPreference(false);
                break;
            default:
                fragment.revertVideoCaptureIfNoMic();
                break;
        }
    }
}
