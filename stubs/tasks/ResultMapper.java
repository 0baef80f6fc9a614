// Stands in for the tasks library's ResultMapper.
package tasks;

public interface ResultMapper {
    PendingTask map(Object result) throws Exception;
}
