// Stand-in for a single-argument listener (java.util.function.Consumer's shape).
package collection;

public interface ConfigDefault {
  void accept(Object value);
}
