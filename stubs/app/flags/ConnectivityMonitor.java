// Stands in for an upload controller component.
package app.flags;

public final class ConnectivityMonitor extends Component {
    public ConnectivityMonitor(UploadController controller) {
        super(controller);
    }
}
