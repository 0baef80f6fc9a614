// Stands in for the upload controller's stored state.
package app.flags;

public final class UploadState extends Component {
    public final LongPreference firstRunTime;

    public UploadState(UploadController controller) {
        super(controller);
        firstRunTime = new LongPreference(scope.context.getSharedPreferences(Preferences.NAME, 0), "first_run_time");
    }
}
