// Stands in for Play Integrity's token response.
package integrity;

public final class TokenResult {
    public final String token;

    public TokenResult(String token) {
        this.token = token;
    }
}
