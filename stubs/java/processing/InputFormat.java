// Stand-in for CameraX's GL input format.
package processing;

public enum InputFormat {
    DEFAULT,
    YUV
}
