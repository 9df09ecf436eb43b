// Stand-in for Compose runtime's observation owner type: what an observation pass is finished for.
package app.callbacks;

public interface ObservationTarget {
}
