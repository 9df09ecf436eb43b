// Stand-in for the push SDK's IPC clients repository.
package ipc;

public class IpcClientsRepository {
}
