/*
 * Listens on a per-process local socket and starts a NetworkClient for each accepted connection,
 * tracking live clients in a synchronized set. Clients call back on their own worker threads. Each
 * callback is turned into a notification and passed through a zero-capacity queue to a dedicated
 * notifier thread, which calls the server's listeners one at a time. Listeners hear of every
 * connection but only of the disconnect that empties the set. close stops the accept and notifier
 * threads, closes the server socket and wakes every client so each one runs its own disconnect.
 */
package ru.ralvitor.rtcore.network;

import android.content.Context;
import android.net.LocalServerSocket;
import android.net.LocalSocket;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;

import ru.ralvitor.rtcore.network.api.Parameters;
import ru.ralvitor.rtcore.utils.ContextCloseable;
import ru.ralvitor.shared.utility.FeaturesKt;
import ru.ralvitor.shared.utility.Logger;

public class NetworkServer implements NetworkClient.Listener, ContextCloseable {
  private final LocalServerSocket mServer;
  /**
   * The callbacks lock this set's own monitor so that removing a client and testing for emptiness
   * form one step.
   */
  private final Set<NetworkClient> mNetworkClients = Collections.synchronizedSet(new HashSet<>());
  /**
   * One pool thread runs the notifier and one the accept loop; each client has its own executor.
   */
  private final ExecutorService mExecutor = Executors.newCachedThreadPool();
  private final Parameters mParameters;
  private final CopyOnWriteArraySet<Listener> mListeners = new CopyOnWriteArraySet<>();

  private final Notificator mNotificator = new Notificator();

  // Socket name is unique per process: its process name from Android P on, its pid before.
  private static final String SOCKET_ADDRESS;

  static {
    SOCKET_ADDRESS = "ru.ralvitor.rtcore.socket." + (FeaturesKt.isAndroidAtLeast(android.os.Build.VERSION_CODES.P)
        ? android.app.Application.getProcessName() : String.valueOf(android.os.Process.myPid()));
  }

  public interface Listener {
    void onClientConnected();

    void onLastClientDisconnected();
  }

  public NetworkServer(Parameters parameters) {
    mParameters = Objects.requireNonNull(parameters);
    try {
      // A bind failure, such as the name already being taken in this process, is rethrown
      // unchecked, so no server exists without a bound socket.
      mServer = new LocalServerSocket(SOCKET_ADDRESS);
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
    // The notifier starts first so a taker is already waiting when the first client's callback
    // tries to hand off its notification.
    mExecutor.submit(mNotificator::sendNotifications);
    mExecutor.submit(this::acceptConnections);
  }

  private void acceptConnections() {
    Thread.currentThread().setName(getClass().getName() + " " + Thread.currentThread().getName());
    while (!Thread.currentThread().isInterrupted()) {
      try {
        // Blocks until a peer connects; once close shuts the descriptor down, accept fails, the
        // IOException is logged, and the loop then sees the interrupt set by shutdownNow.
        LocalSocket socket = mServer.accept();
        Logger.v(getClass().getName(), () -> "new client accepted, socket: " + socket);
        NetworkClient networkClient = new NetworkClient(socket, mParameters);
        networkClient.addListener(this);
        // The client is added before start, so it is already in the set by the time it can report
        // a disconnect.
        mNetworkClients.add(networkClient);
        networkClient.start();
      } catch (IOException e) {
        Logger.i(getClass().getName(), e::getMessage);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public void addListener(Listener listener) {
    mListeners.add(Objects.requireNonNull(listener));
  }

  @Override
  public void close(Context context) {
    try {
      mExecutor.shutdownNow();
      Os.shutdown(mServer.getFileDescriptor(), OsConstants.SHUT_RDWR);
      mServer.close();
      // Iterating a copy avoids walking the set while client workers remove themselves in
      // onClientDisconnected.
      for (NetworkClient networkClient : new ArrayList<>(mNetworkClients)) {
        networkClient.shutdown();
        // A client blocked reading its socket wakes only when the input is shut down.
        networkClient.getSocket().socket.shutdownInput();
      }
    } catch (IOException | ErrnoException e) {
      Logger.w(getClass().getName(), e::getMessage);
    }
  }

  /**
   * Connects to this server from inside the process and returns a duplicate of this end's
   * descriptor. Try-with-resources closes the LocalSocket, leaving the duplicate as the only
   * handle on this end, while the accept loop serves the other end like any client.
   */
  public ParcelFileDescriptor makeNewConnectedSocketFd() throws IOException {
    try (LocalSocket localSocket = new LocalSocket()) {
      localSocket.connect(mServer.getLocalSocketAddress());
      return ParcelFileDescriptor.dup(localSocket.getFileDescriptor());
    }
  }

  @Override
  public void onClientConnected(NetworkClient client) {
    // Queueing under the set's lock keeps connect and last-disconnect notices in the order clients
    // reported them; putNotification blocks until the notifier takes the item.
    synchronized (mNetworkClients) {
      mNotificator.putNotification(() -> {
        Logger.v(getClass().getName(), () -> "client connected, socket: " + client.getSocket().socket);
        for (Listener listener : mListeners) {
          listener.onClientConnected();
        }
      });
    }
  }

  @Override
  public void onClientDisconnected(NetworkClient client) {
    Logger.v(getClass().getName(), () -> "client disconnected, socket: " + client.getSocket().socket);
    synchronized (mNetworkClients) {
      // remove is false for a client no longer in the set, so a repeated report never sends a
      // second notice; with two clients, the first disconnect sends nothing and the second sends
      // one.
      if (mNetworkClients.remove(client) && mNetworkClients.isEmpty()) {
        mNotificator.putNotification(() -> {
          Logger.v(getClass().getName(), () -> "it was last client, socket: " + client.getSocket().socket);
          for (Listener listener : mListeners) {
            listener.onLastClientDisconnected();
          }
        });
      }
    }
  }

  public static class Notificator {
    /**
     * A SynchronousQueue has no capacity: put waits until sendNotifications takes the item, so a
     * callback does not return before its notice is picked up.
     */
    private final BlockingQueue<Notification> mNotifications = new SynchronousQueue<>();

    @FunctionalInterface
    public interface Notification {
      void send();
    }

    private Notificator() {
    }

    public void putNotification(Notification notification) {
      try {
        mNotifications.put(notification);
      } catch (InterruptedException e) {
        // The interrupt flag is restored and the notification is dropped.
        Thread.currentThread().interrupt();
      }
    }

    public void sendNotifications() {
      Thread.currentThread().setName(getClass().getName() + " " + Thread.currentThread().getName());
      while (!Thread.currentThread().isInterrupted()) {
        try {
          // Notices run one after another on this thread, so a slow listener holds up every caller
          // waiting in putNotification.
          mNotifications.take().send();
        } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
        }
      }
    }
  }
}
