// Stand-in for datatransport's Uploader: its event store and drop recorder.
package uploader;

import eventstore.EventRecorder;

public class Uploader {
    public final Object store;
    public final EventRecorder recorder;

    public Uploader(Object store, EventRecorder recorder) {
        this.store = store;
        this.recorder = recorder;
    }
}
