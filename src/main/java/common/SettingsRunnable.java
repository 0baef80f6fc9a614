package common;

import app.billing.AccessStatusConsumer;
import app.history.GeneralFragment;

/** Kind 1: the settings offer after denied trigger permissions was closed unused, so the triggers are revoked. */
public final class SettingsRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SettingsRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        new AccessStatusConsumer(kind, (GeneralFragment) target).accept(Boolean.FALSE);
    }
}
