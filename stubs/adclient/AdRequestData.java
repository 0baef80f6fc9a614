// Stands in for an ad request's targeting data.
package adclient;

public class AdRequestData {
    public final String contentUrl;

    public AdRequestData(String contentUrl) {
        this.contentUrl = contentUrl;
    }
}
