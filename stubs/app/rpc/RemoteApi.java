// Stands in for the marker interface of Play Core's remote service.
package app.rpc;

import android.os.IInterface;

public interface RemoteApi extends IInterface {
}
