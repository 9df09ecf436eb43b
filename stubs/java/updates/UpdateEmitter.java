// Stand-in for an emitter of int updates: keeps the posted values.
package updates;

import java.util.ArrayList;
import java.util.List;

public class UpdateEmitter {
  public final List<Integer> posted = new ArrayList<>();

  public void post(int value) {
    posted.add(value);
  }
}
