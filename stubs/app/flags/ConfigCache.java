// Stands in for an upload controller component.
package app.flags;

public final class ConfigCache extends Component {
    public ConfigCache(UploadController controller) {
        super(controller);
    }
}
