// Stands in for a coroutines channel element.
package w9;

public class ChannelElement {
}
