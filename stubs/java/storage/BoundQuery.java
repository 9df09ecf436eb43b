// Stand-in for Room's RoomSQLiteQuery as the generated DAOs call it (arguments first): hands on to it.
package storage;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class BoundQuery implements SupportSQLiteQuery {
  private final RoomSQLiteQuery query;

  private BoundQuery(RoomSQLiteQuery query) {
    this.query = query;
  }

  /**
   * The argument count comes first here, unlike RoomSQLiteQuery.acquire(query, argumentCount);
   * both are passed on in Room's order.
   */
  public static BoundQuery acquire(int argumentCount, String sql) {
    return new BoundQuery(RoomSQLiteQuery.acquire(sql, argumentCount));
  }

  public void bindNull(int index) {
    query.bindNull(index);
  }

  public void bindString(int index, String value) {
    query.bindString(index, value);
  }

  public void release() {
    query.release();
  }

  @Override
  public String getSql() {
    return query.getSql();
  }

  @Override
  public void bindTo(SupportSQLiteProgram statement) {
    query.bindTo(statement);
  }

  @Override
  public int getArgCount() {
    return query.getArgCount();
  }
}
