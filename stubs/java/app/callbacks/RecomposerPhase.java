// Stand-in for Compose runtime's Recomposer.State: the recomposer's life phases.
package app.callbacks;

public enum RecomposerPhase {
  ShutDown, ShuttingDown, Idle
}
