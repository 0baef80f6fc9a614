// Stands in for the measurement service's remote ResultCallback interface.
package app.flags;

import android.os.IInterface;

public interface ResultCallback extends IInterface {
}
