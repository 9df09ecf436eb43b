package font.scale;

/** Interface for converting a font size in sp to dp. */
public interface Converter {
    /** Converts a sp value to dp. */
    float convert(float value);
}
