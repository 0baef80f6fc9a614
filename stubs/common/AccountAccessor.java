// Stands in for the remote account accessor interface.
package common;

import android.os.IInterface;

public interface AccountAccessor extends IInterface {
}
