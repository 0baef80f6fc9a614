// Stands in for the measurement service's remote EventListener interface.
package app.flags;

import android.os.IInterface;

public interface EventListener extends IInterface {
}
