// Stands in for the measurement library's utilities: service version, endpoint match, trigger eligibility.
package app.flags;

public final class AppUtils extends Component {
    public int serviceVersion;
    public int triggerEligibility;

    public AppUtils(ServiceScope scope) {
        super(scope);
    }

    public int getServiceVersion() {
        return serviceVersion;
    }

    public boolean matchesEndpoint(String packageName, String endpoint) {
        return packageName.equals(endpoint);
    }

    public int getTriggerEligibility() {
        return triggerEligibility;
    }
}
