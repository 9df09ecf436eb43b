// Stand-in for kotlin-reflect's BinaryVersion: the metadata version of a binary class.
package versions;

public class BinaryVersion {
  public final int[] numbers;

  public BinaryVersion(int... numbers) {
    this.numbers = numbers;
  }
}
