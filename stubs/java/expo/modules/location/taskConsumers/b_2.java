// Stand-in for the first-commit class expo/modules/location/taskConsumers/b_2.java (another issue), which
// these files name only as a type (CameraX's encoder output config). Remove when that file builds.
package expo.modules.location.taskConsumers;

public final class b_2 {
}
