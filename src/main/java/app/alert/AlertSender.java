package app.alert;

/** Minimal copy (owned by the main-screen helper): the device-admin fields the record listener reads. */
public class AlertSender {
    public Object primary;
    public Object secondary;
    public Object tertiary;
}
