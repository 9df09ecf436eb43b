// Stand-in for the callback given the Metro status.
package results;

public interface ResultSink {
    void complete(boolean running);
}
