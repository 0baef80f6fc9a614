// Stands in for the transport runtime's priorities.
package f3;

public enum Priority {
    DEFAULT, VERY_LOW, HIGHEST
}
