// Stands in for Play Integrity's error exception.
package integrity;

public final class TokenError extends Exception {
    public final int errorCode;

    public TokenError(int errorCode, Throwable cause) {
        super("Integrity API error (" + errorCode + ")", cause);
        this.errorCode = errorCode;
    }
}
