// Stand-in for WorkManager's SystemIdInfo: the system id (job id or alarm id) of a work spec.
package work;

public class SystemIdRecord {
  public final String workSpecId;
  public final int systemId;

  public SystemIdRecord(String workSpecId, int systemId) {
    this.workSpecId = workSpecId;
    this.systemId = systemId;
  }
}
