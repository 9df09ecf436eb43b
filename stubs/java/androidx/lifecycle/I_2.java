// Stand-in for a task run on the main thread (shrunk name).
package androidx.lifecycle;

public abstract class I_2 implements Runnable {
}
