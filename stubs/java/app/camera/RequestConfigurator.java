// Stand-in for Camera2 interop's capture request configurator (the value type of CameraAppConfig's option).
package app.camera;

public interface RequestConfigurator {
}
