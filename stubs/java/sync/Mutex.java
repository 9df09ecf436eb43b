// Stand-in for a lock (the ViewModel closeables holder's).
package sync;

import java.util.concurrent.locks.ReentrantLock;

public final class Mutex extends ReentrantLock {
}
