// Stand-in for Compose UI's text input session: forwards an edit command to its receiver.
package input;

import java.util.function.Consumer;

public class InputSession {
  private final Consumer<Object> receiver;

  public InputSession(Consumer<Object> receiver) {
    this.receiver = receiver;
  }

  public void send(Object command) {
    receiver.accept(command);
  }
}
