// Stand-in for Compose UI's key event handler node: keeps the key events written to it.
package app.table;

import app.keys.KeyEvent;

import java.util.ArrayList;
import java.util.List;

public class TableWriter {
  public final List<KeyEvent> events = new ArrayList<>();

  public void write(KeyEvent event) {
    events.add(event);
  }
}
