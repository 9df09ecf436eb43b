// Stand-in for CameraX's FocusMeteringAction.
package metering;

public final class MeteringAction {
}
