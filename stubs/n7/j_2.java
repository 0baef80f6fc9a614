// Stands in for an executor's task future.
package n7;

public class j_2 extends s.g {
}
