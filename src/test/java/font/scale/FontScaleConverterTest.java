/*
 * Checks FontScaleConverter's piecewise-linear lookup over the paired tables of sizes.
 */
package font.scale;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FontScaleConverterTest {
  private final FontScaleConverter converter = new FontScaleConverter(
      new float[] {8f, 10f, 12f, 14f, 18f, 20f, 24f, 30f, 100f},
      new float[] {10.4f, 13f, 15.6f, 18.2f, 23.4f, 26f, 31.2f, 39f, 100f});

  @Test
  public void givesTheTableValuesAndInterpolatesBetweenThem() {
    assertEquals(15.6f, converter.convert(12f), 0f);
    // Negative sizes convert by magnitude with the sign put back: -20 gives -26.
    assertEquals(-26f, converter.convert(-20f), 0f);
    // 13 lies halfway between 12 and 14, so it maps halfway between 15.6 and 18.2, which is 16.9.
    assertEquals(16.9f, converter.convert(13f), 1e-4f);
    // Below the first point the line starts at (0, 0); past the last it scales by the last ratio.
    assertEquals(5.2f, converter.convert(4f), 1e-4f);
    assertEquals(200f, converter.convert(200f), 0f);
  }
}
