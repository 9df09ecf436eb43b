// Stand-in for the analytics SDK's events database helper.
package Ef;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class p_2 extends SQLiteOpenHelper {
  public p_2(Context context, String name) {
    super(context, name, null, 1);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    db.execSQL("CREATE TABLE events (id INTEGER PRIMARY KEY, body TEXT)");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }
}
