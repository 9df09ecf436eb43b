// Stand-in for datatransport's SchedulerConfig.
package scheduling;

public class SchedulerSettings {
}
