// Stand-in for kotlin-reflect's deserialization state shared by one binary class: its string table,
// its annotation loader, and the member annotations collected so far.
package shared;

import java.util.HashMap;
import java.util.List;

public class SharedState {
  public final List<String> names;
  public final Object loader;
  public final HashMap<Object, Object> memberAnnotations = new HashMap<>();

  public SharedState(List<String> names, Object loader) {
    this.names = names;
    this.loader = loader;
  }
}
