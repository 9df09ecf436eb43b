/*
 * Maps font sizes through a piecewise-linear table of sp to dp points. An exact match returns the
 * table value, a size between points or below the first point is interpolated, and a size beyond
 * the last point is scaled by the last pair's ratio. The sign of the input is kept in every case.
 * Equality and hashing compare both arrays by content, so equal converters hash equally.
 */
package font.scale;

import java.util.Arrays;

/** Converter implementation that uses linear interpolation to convert from sp to dp. */
public final class FontScaleConverter implements Converter {
    public final float[] mFromSpValues;
    public final float[] mToDpValues;

    public FontScaleConverter(float[] fromSpValues, float[] toDpValues) {
        // Both arrays must be non-empty and of equal length; Arrays.binarySearch in convert also
        // needs fromSpValues in ascending order.
        if (fromSpValues.length != toDpValues.length || fromSpValues.length == 0) {
            throw new IllegalArgumentException("Array lengths must match and be nonzero");
        }
        this.mFromSpValues = fromSpValues;
        this.mToDpValues = toDpValues;
    }

    /** Converts a sp value to dp. */
    @Override
    public final float convert(float value) {
        float absValue = Math.abs(value);
        float sign = Math.signum(value);
        float[] fromSp = this.mFromSpValues;
        int index = Arrays.binarySearch(fromSp, absValue);
        float[] toDp = this.mToDpValues;
        if (index >= 0) {
            return toDp[index] * sign;
        }
        // A miss returns -(insertion point) - 1; with fromSp {1, 2, 3}, toDp {10, 20, 30} and
        // value 1.5, index is -2, upperIndex 1 and lowerIndex 0, giving 15, and -1.5 gives -15.
        int upperIndex = -(index + 1);
        int lowerIndex = upperIndex - 1;
        if (lowerIndex < fromSp.length - 1) {
            float startDp = 0.0f;
            float startSp = 0.0f;
            float endSp = 0.0f;
            float endDp = 0.0f;
            // Below the first point, interpolation starts from (0, 0), so value 0.5 gives 5.
            if (lowerIndex != -1) {
                startSp = fromSp[lowerIndex];
                endSp = fromSp[upperIndex];
                startDp = toDp[lowerIndex];
                endDp = toDp[upperIndex];
            } else {
                endSp = fromSp[0];
                endDp = toDp[0];
            }
            float fraction = 0.0f;
            // Skips the division when the span has zero width; the fraction is also clamped to
            // 0..1.
            if (startSp != endSp) {
                fraction = Math.max(0.0f, Math.min(1.0f, (absValue - startSp) / (endSp - startSp)));
            }
            return ((fraction * (endDp - startDp)) + startDp) * sign;
        }
        // Past the last point, scale by the ratio of the last pair of values.
        float lastSp = fromSp[fromSp.length - 1];
        float lastDp = toDp[fromSp.length - 1];
        // Above the last point, value 4 gives 30 / 3 * 4 = 40; a last sp of zero returns 0 instead
        // of dividing by zero.
        if (lastSp == 0.0f) {
            return 0.0f;
        }
        return (lastDp / lastSp) * value;
    }

    /** Returns true if two sets of points are equal. */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof FontScaleConverter)) {
            return false;
        }
        FontScaleConverter fontScaleConverter = (FontScaleConverter) obj;
        return Arrays.equals(this.mFromSpValues, fontScaleConverter.mFromSpValues) && Arrays.equals(this.mToDpValues, fontScaleConverter.mToDpValues);
    }

    /** Returns the hashcode. */
    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.mToDpValues) + (Arrays.hashCode(this.mFromSpValues) * 31);
    }

    /** Returns a string description of the object. */
    @Override
    public final String toString() {
        String string = Arrays.toString(this.mFromSpValues);
        String string2 = Arrays.toString(this.mToDpValues);
        return "FontScaleConverter{fromSpValues=" + string + ", toDpValues=" + string2 + "}";
    }
}
