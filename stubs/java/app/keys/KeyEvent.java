// Stand-in for Compose UI's KeyEvent.
package app.keys;

public class KeyEvent {
  public final int code;

  public KeyEvent(int code) {
    this.code = code;
  }
}
