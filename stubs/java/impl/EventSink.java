// Stand-in for a CameraX listener that receives posted events.
package impl;

public interface EventSink {
    void deliver(Object event);
}
