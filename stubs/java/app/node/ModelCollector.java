// Stand-in for Compose UI's AlignmentLines: the lines gathered from a node's children, with the
// coordinator each came from.
package app.node;

import app.measure.PropertyKey;

import java.util.LinkedHashMap;
import java.util.Map;

public class ModelCollector {
  public final Object host;
  public final Map<PropertyKey, Integer> lines = new LinkedHashMap<>();
  public final Map<PropertyKey, ModelHost.Node> sources = new LinkedHashMap<>();

  public ModelCollector(ModelHost host) {
    this.host = host;
  }

  public Map<PropertyKey, Integer> valuesFor(ModelHost.Node node) {
    return node.values;
  }

  public int valueFor(ModelHost.Node node, PropertyKey key) {
    return node.values.get(key);
  }

  public static void record(ModelCollector collector, PropertyKey key, int value, ModelHost.Node node) {
    collector.lines.put(key, value);
    collector.sources.put(key, node);
  }
}
