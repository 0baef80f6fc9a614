// Stands in for the public ad request that wraps the request data.
package adload;

import adclient.AdRequestData;

public class AdRequestWrapper {
    public final AdRequestData request;

    public AdRequestWrapper(AdRequestData request) {
        this.request = request;
    }
}
