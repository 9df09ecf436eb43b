// Stand-in for the receiver DispatchLambda kind 11 sends a value to: MediatorLiveData's source observer
// (mediator.MediatorData) takes it as the mediator's value.
package input;

public interface InputSession {
  void send(Object value);
}
