// Stand-in for React Native's ReactChoreographer.CallbackType (the kind the files post).
package timers;

public enum FrameCallbackType {
  IDLE_EVENT
}
