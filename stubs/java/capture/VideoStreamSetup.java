// Stand-in for VideoCapture's stream setup: the session config builder its callbacks go to.
package capture;

import java.util.ArrayList;

public class VideoStreamSetup {
    public final SessionConfigBuilder sessionConfig = new SessionConfigBuilder();

    public static final class SessionConfigBuilder {
        public final Object tagBundle = new MutableTagBundle();
        public final ArrayList<Object> callbacks = new ArrayList<>();

        public void addCallback(Object callback) {
            callbacks.add(callback);
        }

        public void removeCallback(Object callback) {
            callbacks.remove(callback);
        }
    }
}
