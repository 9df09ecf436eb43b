// Stand-in for datatransport SQLiteEventStore.Function.
package eventstore;

public interface DatabaseFunction {
    Object applyToDatabase(Object db);
}
