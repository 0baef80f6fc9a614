// Stands in for the SDK's data encoder to JSON text.
package encoding;

public interface ObjectEncoder {
    String toJson(Object obj);
}
