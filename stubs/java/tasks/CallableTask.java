// Stand-in for a task that computes a value.
package tasks;

public interface CallableTask {
    Object compute() throws Exception;
}
