// Stand-in for WorkManager's TaskExecutor / datatransport's injected providers: gives an instance.
package providers;

public interface InstanceProvider {
  Object get();
}
