// Stand-in for a flow emitter.
package app.emit;

public interface Emitter {
  void emit(Object value);
}
