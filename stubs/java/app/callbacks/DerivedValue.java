// Stand-in for Compose runtime's DerivedState: a state value computed from other states.
package app.callbacks;

public interface DerivedValue {
}
