// Stand-in for Compose runtime's Applier: applies tree changes to the node being built.
package app.callbacks;

public interface TreeApplier {
  void onReady();

  void pushState(Object node);

  void popState();

  void insertItem(int index, Object node);

  void removeRange(int index, int count);

  void moveRange(int from, int to, int count);

  void onIndexChanged(int index, Object node);

  void resumeRecording();
}
