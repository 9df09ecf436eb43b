// Stand-in for CameraX's CaptureConfig: its options, with the JPEG quality and rotation keys.
package cameraconfig;

public class CaptureConfig {
    public static final ConfigOption QUALITY_OPTION = new ConfigOption("camerax.core.captureConfig.jpegQuality", Integer.class, null);
    public static final ConfigOption ROTATION_OPTION = new ConfigOption("camerax.core.captureConfig.rotation", Integer.class, null);
    public final ReadableConfig options = new ReadableConfig();
}
