// Stand-in for CameraX's renderer configuration.
package cameracore;

public final class RenderConfig {
}
