// Stand-in for a library's int consumer.
package callbacks;

public interface IntReceiver {
  void accept(int value);
}
