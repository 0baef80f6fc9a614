package common;

import app.billing.AccessStatusConsumer;
import app.history.GeneralFragment;

import java.util.function.Consumer;

/** Kind 1: the settings offer after denied trigger permissions was closed; hands on whether the settings were opened. */
public final class SettingsRunnable implements Consumer<Boolean> {
    public final int kind;
    public final Object target;

    public SettingsRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Boolean settingsOpened) {
        new AccessStatusConsumer(kind, (GeneralFragment) target).accept(settingsOpened);
    }
}
