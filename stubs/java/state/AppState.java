// Stand-in for a state value tested by predicates and trigger lists.
package state;

public class AppState {
}
