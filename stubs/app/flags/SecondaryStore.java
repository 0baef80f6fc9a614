// Stands in for an upload controller store component of the given kind.
package app.flags;

public final class SecondaryStore extends Component {
    public final int kind;

    public SecondaryStore(UploadController controller, int kind) {
        super(controller);
        this.kind = kind;
    }
}
