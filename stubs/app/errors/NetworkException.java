// Stands in for the transport runtime's failure of an upload that could not reach its backend.
package app.errors;

public class NetworkException extends Exception {
    public NetworkException(String message) {
        super(message);
    }
}
