// Stands in for an upload controller component.
package app.flags;

public final class EventProcessor extends Component {
    public EventProcessor(UploadController controller) {
        super(controller);
    }
}
