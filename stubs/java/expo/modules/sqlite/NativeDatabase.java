// Stand-in for expo-sqlite's NativeDatabase: i0 is the database name it was opened with.
package expo.modules.sqlite;

public class NativeDatabase {
  public final String i0;

  public NativeDatabase(String name) {
    i0 = name;
  }
}
