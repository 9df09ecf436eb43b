// Stand-in for the shared statements of WorkManager's generated DAOs (Room's SharedSQLiteStatement): kind 0
// deletes a work spec's system id, kinds 1 and 2 delete all or one work progress rows.
package work;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class UpdateStatement extends SharedSQLiteStatement {
  private final int kind;

  public UpdateStatement(RoomDatabase database, int kind) {
    super(database);
    this.kind = kind;
  }

  @Override
  protected String createQuery() {
    switch (kind) {
      case 0:
        return "DELETE FROM SystemIdInfo where work_spec_id=?";
      case 1:
        return "DELETE FROM WorkProgress";
      default:
        return "DELETE from WorkProgress where work_spec_id=?";
    }
  }
}
