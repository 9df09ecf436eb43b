// Stand-in for Compose UI's input event.
package app.input;

public class InputEvent {
}
