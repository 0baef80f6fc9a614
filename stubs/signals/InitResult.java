// Stands in for the ads SDK's webview init result.
package signals;

public final class InitResult {
}
