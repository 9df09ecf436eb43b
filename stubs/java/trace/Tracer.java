// Stand-in for React Native's BridgelessReactStateTracker log: keeps the lines it is given.
package trace;

import java.util.ArrayList;
import java.util.List;

public class Tracer {
  public final List<String> lines = new ArrayList<>();

  public void log(String line) {
    lines.add(line);
  }
}
