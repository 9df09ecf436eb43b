// Stand-in for the insert adapter of WorkManager's generated SystemIdInfoDao (Room's EntityInsertionAdapter).
package work;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public class EntityInserter extends EntityInsertionAdapter<SystemIdRecord> {
  private final int kind;

  public EntityInserter(RoomDatabase database, int kind) {
    super(database);
    this.kind = kind;
  }

  @Override
  protected String createQuery() {
    return "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`system_id`) VALUES (?,?)";
  }

  @Override
  protected void bind(SupportSQLiteStatement statement, SystemIdRecord record) {
    statement.bindString(1, record.workSpecId);
    statement.bindLong(2, record.systemId);
  }
}
