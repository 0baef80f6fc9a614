// Stands in for the key of one API client in the API manager.
package api;

public class ApiIdentifier {
}
