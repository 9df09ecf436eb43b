// Stand-in for a timestamp mapping.
package mapping;

public interface TimestampConverter {
    Object convert(Long timestamp);
}
