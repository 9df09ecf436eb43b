// Stand-in for SupportSQLiteOpenHelper.Factory.
package sqlite;

public interface OpenHelperFactory {
}
