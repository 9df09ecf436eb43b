// Stand-in for CameraX's InternalInitState switch map: states 1 (uninitialized) to 5 (shut down) by ordinal.
package states;

public final class InitStates {
  private InitStates() {
  }

  public static int ordinalOf(int state) {
    return state - 1;
  }
}
