// Stand-in for datatransport's LogEventDropped.Reason.
package dropreasons;

/**
 * Only INVALID_PAYLOD here; datatransport's Reason has more values, such as CACHE_FULL.
 */
public enum DropReason {
    INVALID_PAYLOD
}
