// Stand-in for Compose UI's drag and drop callback.
package app.callback;

public interface DragCallback {
}
