// Stand-in for androidx.core's NotificationCompat.BigTextStyle.
package compat;

public class TextStyle {
  public final int kind;
  public CharSequence bigText;

  public TextStyle(int kind) {
    this.kind = kind;
  }
}
