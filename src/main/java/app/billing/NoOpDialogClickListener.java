package app.billing;

import android.content.DialogInterface;

import com.bloketech.lockwatch.MainActivity;

import java.util.concurrent.ExecutorService;

/**
 * Neither kind acts on the click. Each only reads a static field, which ensures that class has
 * been initialized.
 */
public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public NoOpDialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                int sessionId = MainActivity.sessionId;
                return;
            default:
                ExecutorService executorService = EventListener.executor;
                return;
        }
    }
}
