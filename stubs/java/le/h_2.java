// Stand-in for kotlin-stdlib's Regex under the names the app's files use: b = matches.
package le;

import kotlin.text.Regex;

public final class h_2 {
  private final Regex regex;

  public h_2(String pattern) {
    regex = new Regex(pattern);
  }

  public boolean b(CharSequence input) {
    return regex.matches(input);
  }
}
