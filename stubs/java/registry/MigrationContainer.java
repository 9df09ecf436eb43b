// Stand-in for Room's RoomDatabase.MigrationContainer.
package registry;

public final class MigrationContainer {
}
