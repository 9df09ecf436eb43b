// Stand-in for a CameraX state observer that receives int states.
package surface;

public interface StateSink {
  void onStateChanged(int state);
}
