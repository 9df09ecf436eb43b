// Stand-in for CameraX's SessionConfig.
package cameraconfig;

public class SessionConfig {
}
