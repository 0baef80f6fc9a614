// Stands in for a reconnect result value.
package c7;

public class ReconnectResult {
}
