// Stands in for the transport runtime's priorities.
package f3;

public enum c_2 {
    DEFAULT, VERY_LOW, HIGHEST
}
