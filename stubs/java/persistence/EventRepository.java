// Stand-in for datatransport's EventStore as the upload scheduler reads it.
package persistence;

public interface EventRepository {
}
