/*
 * SwitchLambda's constructors select unrelated behaviors, each run through invoke. They build a
 * data store parse error, resolve a service component within a package, settle a requirement
 * future, and handle the start and end of a drag traversal over DragNode trees. For traversals,
 * invoke returns whether to continue into a node's subtree or skip it.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;

import app.callback.DragCallback;
import app.channel.RequirementHolder;
import app.drag.DragNode;
import app.ipc.IPCClient;
import app.node.TraversalResult;
import app.refs.DragTarget;

import com.vk.push.common.DefaultLogger;
import com.vk.push.core.filedatastore.FileDataStoreMigration;
import com.vk.push.core.filedatastore.JsonSerializableFileDataStoreImpl;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SwitchLambdaTest {
  @Test
  public void dataStoreParseErrorNamesTheFileAndKeepsACause() {
    SwitchLambda parseError = new SwitchLambda(11, new JsonSerializableFileDataStoreImpl(RuntimeEnvironment.getApplication(),
        "push_token.json", json -> null, new FileDataStoreMigration.FromPreferences("p", "k", text -> null), false));
    // With no cause given, a JSONException is created as the cause, and the message names the
    // store's file.
    IllegalStateException unknown = (IllegalStateException) parseError.invoke(null);
    assertEquals("Error parsing model in push_token.json", unknown.getMessage());
    assertTrue(unknown.getCause() instanceof JSONException);
    RuntimeException cause = new RuntimeException("bad json");
    // A given cause is kept as it is, not wrapped.
    assertSame(cause, ((IllegalStateException) parseError.invoke(cause)).getCause());
  }

  @Test
  public void masterServiceResolvesInThePackageOrGivesNull() {
    Application app = RuntimeEnvironment.getApplication();
    ComponentName service = new ComponentName("ru.vk.store", "ru.vk.store.push.MasterService");
    // The shadow PackageManager learns about a service that answers the action in that package, so
    // resolution has something to find.
    shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
    shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter("com.vk.push.MASTER_SERVICE"));
    SwitchLambda resolve = new SwitchLambda(8, new IPCClient(app, new DefaultLogger("test")));
    assertEquals(service, resolve.invoke("ru.vk.store"));
    // The same action in another package finds nothing, so the lookup is limited to the given
    // package.
    assertNull(resolve.invoke("com.other"));
  }

  @Test
  public void requirementSettlesItsFuture() {
    RequirementHolder pending = new RequirementHolder();
    // A null argument is rejected with IllegalArgumentException; a CancellationException cancels
    // the future.
    assertThrows(IllegalArgumentException.class, () -> new SwitchLambda(10, pending).invoke(null));
    new SwitchLambda(10, pending).invoke(new CancellationException());
    assertTrue(pending.future.isCancelled());

    RequirementHolder failed = new RequirementHolder();
    IllegalStateException cause = new IllegalStateException("camera closed");
    // Any other exception fails the future with its cause, so get reports the
    // IllegalStateException, not the RuntimeException wrapping it.
    new SwitchLambda(10, failed).invoke(new RuntimeException(cause));
    ExecutionException thrown = assertThrows(ExecutionException.class, failed.future::get);
    assertSame(cause, thrown.getCause());
  }

  @Test
  public void dragStartRecordsTheTargetOfEachAcceptingNode() {
    DragCallback event = new DragCallback() { };
    DragNode declining = new DragNode();
    DragNode accepting = new DragNode();
    DragNode target = new DragNode();
    // The accepting node answers only this event, with target; for any other event it returns
    // null.
    accepting.startHandler = started -> started == event ? target : null;
    DragTarget accepted = new DragTarget();
    SwitchLambda dragStart = new SwitchLambda(event, new DragNode(), accepted);
    // A declining node continues the traversal but keeps no child, and accepted stays false.
    assertEquals(TraversalResult.ContinueTraversal, dragStart.invoke(declining));
    assertNull(declining.lastChild);
    assertEquals(false, accepted.element);
    // An accepting node stores the node it returned as lastChild and sets accepted to true.
    assertEquals(TraversalResult.ContinueTraversal, dragStart.invoke(accepting));
    assertSame(target, accepting.lastChild);
    assertEquals(true, accepted.element);
  }

  @Test
  public void dragEndClearsTheChildChainAndSkipsDetachedNodes() {
    DragNode root = new DragNode();
    DragNode child = new DragNode();
    DragNode grandchild = new DragNode();
    root.lastChild = child;
    child.lastChild = grandchild;
    child.children.add(grandchild);
    grandchild.currentTarget = "target";
    SwitchLambda dragEnd = new SwitchLambda(6, new DragCallback() { });
    // Ending a drag clears lastChild along the chain from the root and the grandchild's
    // currentTarget.
    assertEquals(TraversalResult.ContinueTraversal, dragEnd.invoke(root));
    assertNull(root.lastChild);
    assertNull(child.lastChild);
    assertNull(grandchild.currentTarget);

    DragNode detached = new DragNode();
    detached.isAttached = false;
    detached.lastChild = child;
    // A detached node is skipped with its whole subtree, so its lastChild stays.
    assertEquals(TraversalResult.SkipSubtreeAndContinueTraversal, dragEnd.invoke(detached));
    assertSame(child, detached.lastChild);
  }
}
