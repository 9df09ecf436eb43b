// Stand-in for Room's CursorUtil.getColumnIndexOrThrow.
package util;

import android.database.Cursor;

public final class CursorColumns {
  private CursorColumns() {
  }

  /**
   * Tries the plain name only; Room's also tries it in backticks.
   */
  public static int getColumnIndexOrThrow(Cursor cursor, String name) {
    return cursor.getColumnIndexOrThrow(name);
  }
}
