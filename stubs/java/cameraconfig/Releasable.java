// Stand-in for something to release.
package cameraconfig;

public interface Releasable {
    void release();
}
