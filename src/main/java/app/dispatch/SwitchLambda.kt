/*
 * Packs many small callbacks into one function object: the integer tag picks a branch in invoke,
 * and the payload supplies the object that branch works on. One class therefore serves as a
 * listener, traversal visitor, completion handler, draw block and formatter. Callers build it with
 * a tag and a payload, then pass it wherever a one-argument function is expected. Each call casts
 * its argument and the payload to the types that tag requires. Branch 6 builds a fresh tag-6
 * instance to walk a nested subtree.
 */
package app.dispatch

import app.callbacks.LayoutScope
import app.callbacks.ConfigurationState
import app.listener.ListenerHandler
import app.listener.ListenerAction
import app.listener.CreateScope
import app.listener.ListenerScope
import app.text.TextEncoder
import app.core.UninitializedMarker
import app.refs.DragTarget
import app.callback.DragCallback
import app.channel.RequirementHolder
import app.keys.KeyEvent
import app.input.InputEvent
import app.concurrent.FutureTask
import app.drag.DragNode
import app.debug.DebugLogger
import app.table.TableWriter
import app.measure.PropertyKey
import app.measure.MeasureCollector
import app.measure.MeasureItem
import app.node.ModelHost
import app.node.TraversalResult
import app.node.ModelCollector
import app.state.ResourceLoader
import app.state.LocalStateProvider
import app.state.StateValue
import app.state.StateHolder
import app.state.StateFlags
import app.flow.FlowTransformer
import app.flow.FlowCollector
import app.flow.FlowFailure
import app.resource.ResourceBuilder
import app.resource.ResourceRequest
import app.resource.ResourceKey
import app.resource.ResourceLoaderSupport
import app.config.ConfigMatcher
import app.config.ConfigDefault
import app.config.ConfigProvider
import app.ipc.IPCClient
import app.format.StringFormatter
import app.refs.InputSink
import app.emit.Emitter
import app.scope.Scope
import app.holder.ScopeHolder
import app.node.TreeWalker
import app.container.Container
import app.continuation.ContinuationCell
import app.container.DrawLayer
import com.vk.push.core.deviceid.contentprovider.DeviceIdRemoteDataSource
import com.vk.push.core.filedatastore.JsonSerializableFileDataStoreImpl
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.res.Configuration
import android.content.res.Resources
import java.io.IOException
import java.util.concurrent.CancellationException
import org.json.JSONException

/**
 * Tag and payload are vals set at construction, so one instance always runs the same branch with
 * the same captured object.
 */
class SwitchLambda(val tag: Int, val payload: Any?) : (Any?) -> Any? {

    /**
     * Fixes the tag at 1, the listener-dispatch branch, and keeps only the payload.
     */
    constructor(scope: ListenerScope, payload: Any?) : this(1, payload)

    /**
     * Selects branch 5 and keeps the start event and the target as the payload.
     */
    constructor(callback: DragCallback, node: DragNode, target: DragTarget) : this(5, Pair(callback, target))

    /**
     * A mismatched argument or payload fails its as cast with ClassCastException before the branch
     * does any work. Branches run for effect return Unit; the rest return the value the caller
     * needs, such as a TraversalResult, a ComponentName or a string.
     */
    override fun invoke(p1: Any?): Any? {
        return when (this.tag) {
            0 -> {
                // The exception is only type-checked; any IOException just marks the connection as
                // done.
                p1 as IOException
                val state = this.payload as ConnectionState
                state.done = true
                Unit
            }
            1 -> {
                val handler = p1 as ListenerHandler
                val entry = handler.entry
                // With no entry nothing is dispatched; otherwise the payload travels with the
                // entry inside a ListenerAction.
                if (entry != null) {
                    ListenerScope.dispatch(null, ListenerAction(entry, this.payload, 1))
                }
                Unit
            }
            2 -> {
                val scope = p1 as CreateScope
                scope.onError(this.payload as IllegalStateException)
                Unit
            }
            3 -> {
                // A null throwable and any other throwable lead to the same cancel call with
                // false.
                p1 as Throwable?
                (this.payload as FutureTask<*>).cancel(false)
                Unit
            }
            4 -> {
                p1 as Unit
                val cont = this.payload as ContinuationCell
                val result = Unit
                // Resumes only while isActive reports true, so an inactive continuation is left
                // alone.
                if (cont.isActive()) {
                    cont.resumeWith(Result.success(result))
                }
                result
            }
            5 -> {
                val start = p1 as DragNode
                if (!start.isAttached) {
                    TraversalResult.SkipSubtreeAndContinueTraversal
                } else {
                    // A leftover value is logged, not thrown, and is then replaced by the node's
                    // own target for this session.
                    if (start.lastChild != null) {
                        DebugLogger.error("DragAndDropTarget self reference must be null at the start of a drag and drop session")
                    }
                    // The drag constructor packed this pair as the start callback and the shared
                    // target.
                    val (event, drag) = this.payload as Pair<*, *>
                    // The node's start handler gives its target; the drag is accepted once any node has one.
                    start.lastChild = start.startHandler.apply(event as DragCallback)
                    (drag as DragTarget).element = drag.element == true || start.lastChild != null
                    TraversalResult.ContinueTraversal
                }
            }
            6 -> {
                val node = p1 as DragNode
                if (!node.node.isAttached) {
                    TraversalResult.SkipSubtreeAndContinueTraversal
                } else {
                    val start = node.lastChild
                    if (start != null) {
                        val callback = this.payload as DragCallback
                        val ctx = SwitchLambda(6, callback)
                        // The stored start node is checked by a fresh tag-6 visitor over the same
                        // callback, and its descendants are walked only if that check returns
                        // ContinueTraversal.
                        if (ctx.invoke(start) == TraversalResult.ContinueTraversal) {
                            TreeWalker.traverseDescendants(start, ctx)
                        }
                    }
                    // Both references are cleared even when no start node was stored, so the next
                    // session begins with the null that branch 5 checks for.
                    node.lastChild = null
                    node.currentTarget = null
                    TraversalResult.ContinueTraversal
                }
            }
            7 -> {
                val packageInfo = p1 as PackageInfo
                (this.payload as DeviceIdRemoteDataSource).hasProvider(packageInfo)
            }
            8 -> {
                val pkg = p1 as String
                val client = this.payload as IPCClient
                // Setting the package on the intent limits resolution to that one package's
                // service for this action.
                val intent = Intent("com.vk.push.MASTER_SERVICE")
                intent.setPackage(pkg)
                val service = client.context.packageManager.resolveService(intent, 128)
                // An unresolved service is logged and yields null instead of a component.
                if (service == null) {
                    val errorMsg = StringFormatter.concat("Unable to resolve service in ", pkg, " by action com.vk.push.MASTER_SERVICE")
                    client.logger.error(errorMsg)
                    null
                } else {
                    // The component pairs the package with the resolved service's class name.
                    ComponentName(pkg, service.serviceInfo.name)
                }
            }
            9 -> {
                val scope = p1 as Scope
                val state = this.payload as ScopeHolder
                val node = state.record
                // The transformed path needs all three conditions: enabled, applyRecord and a
                // non-null record. If any one is missing, the scope is drawn without the
                // transform.
                if (state.enabled && state.applyRecord && node != null) {
                    val owner = scope.drawContext()
                    // The value read from z() before save is handed back to Q() in finally,
                    // together with restore, so both run even if draw throws.
                    val flagBefore = owner.z()
                    owner.r().save()
                    try {
                        val parentNode = owner.Y
                        val childNode = (parentNode as Container).inner as DrawLayer
                        childNode.layer().transform(node)
                        state.draw(scope)
                    } finally {
                        owner.r().restore()
                        owner.Q(flagBefore)
                    }
                } else {
                    state.draw(scope)
                }
                Unit
            }
            10 -> {
                val failure = p1 as Throwable?
                val requirement = this.payload as RequirementHolder
                val result = requirement.future
                // A null failure means success, and the future must then already be done, or the
                // require-style IllegalArgumentException is thrown.
                if (failure == null) {
                    if (!result.isDone()) {
                        throw IllegalArgumentException("Failed requirement.")
                    }
                } else {
                    // Cancellation is passed on as cancel(true) rather than stored as an
                    // exception.
                    if (failure is CancellationException) {
                        result.cancel(true)
                    } else {
                        // The cause is unwrapped one level: a wrapper around an IOException sets
                        // the IOException, and a throwable with no cause is set as is.
                        val cause = failure.cause ?: failure
                        result.setException(cause)
                    }
                }
                Unit
            }
            11 -> {
                val throwable = p1 as Throwable?
                val store = this.payload as JsonSerializableFileDataStoreImpl
                val message = "Error parsing model in " + store.a
                // The exception is built and returned, not thrown. A null throwable is replaced by
                // a JSONException, so the result always carries a cause.
                val actual = throwable ?: JSONException("Unknown data corrupted")
                IllegalStateException(message, actual)
            }
            12 -> {
                val receiver = p1 as MeasureCollector
                val nodes = this.payload as ArrayList<MeasureItem>
                val count = nodes.size
                // Items are placed in list order, each at offset 0,0.
                for (i in 0 until count) {
                    MeasureCollector.place(receiver, nodes[i], 0, 0)
                }
                Unit
            }
            13 -> {
                val source = p1 as ModelHost
                val receiver = this.payload as ModelCollector
                if (source.isReady()) {
                    // Pending state is refreshed first, and state() is read again afterwards, so
                    // the recorded values are the refreshed ones.
                    if (source.state().pending) {
                        source.refresh()
                    }
                    val changes = source.state()
                    val entries = changes.valuesByKey.entries
                    for (entry in entries) {
                        val key = entry.key as PropertyKey
                        // Values are truncated by toInt, so 2.9 is recorded as 2.
                        val value = entry.value as Number
                        val anchor = source.rootNode()
                        ModelCollector.record(receiver, key, value.toInt(), anchor)
                    }
                    // The walk starts at the root's parent. The !! calls require the collector
                    // host's root to be an ancestor; otherwise reaching the top throws
                    // NullPointerException.
                    var node = source.rootNode().parent!!
                    // walks up from the root node until the collector's own host is reached
                    while (node != (receiver.host as ModelHost).rootNode()) {
                        val values = receiver.valuesFor(node)
                        val keys = values.keys
                        for (k in keys) {
                            // Each ancestor's own keys are recorded again against that ancestor,
                            // copying its offsets into the collector.
                            val offset = receiver.valueFor(node, k)
                            ModelCollector.record(receiver, k, offset, node)
                        }
                        node = node.parent!!
                    }
                }
                Unit
            }
            14 -> {
                p1 as KeyEvent
                (this.payload as TableWriter).write(p1)
                // Every write is followed by a true result.
                true
            }
            15 -> {
                p1 as InputEvent
                (this.payload as InputSink).element = p1
                // Only the latest event is kept: each call overwrites element and returns true.
                true
            }
            16 -> {
                val request = p1 as ResourceRequest
                (this.payload as ConfigProvider).resolve(request.value)
            }
            17 -> {
                p1 as ResourceRequest
                val provider = this.payload as Resources
                ResourceLoader.load(p1, provider)
            }
            18 -> {
                p1 as Configuration
                (this.payload as ConfigurationState).setValue(Configuration(p1))
                Unit
            }
            19 -> {
                // The scope is only type-checked and may be null; the result depends on the
                // payload alone.
                p1 as LayoutScope?
                val value = this.payload as StateValue
                LocalStateProvider(value)
            }
            20 -> {
                val toggle = Unit
                val scheduled = StateFlags.scheduled
                // Only the caller that flips the shared flag from false to true emits. While the
                // flag stays true, further calls emit nothing, and the argument is never read.
                if (scheduled.compareAndSet(false, true)) {
                    (this.payload as Emitter).emit(toggle)
                }
                Unit
            }
            21 -> {
                val scope = p1 as Scope
                val value = this.payload as StateHolder
                val context = scope.drawContext()
                val reader = context.r()
                val initFn = value.onDraw
                // Nothing happens when onDraw is null; otherwise it receives the r() result and
                // the context's Z cast to ScopeHolder.
                if (initFn != null) {
                    val key = scope.drawContext().Z
                    initFn.invoke(reader, key as ScopeHolder)
                }
                Unit
            }
            22 -> {
                val cause = p1 as Throwable?
                val sink = this.payload as FlowTransformer
                // A null cause is a normal completion and offers nothing. A failure is offered to
                // the channel as a FlowFailure before the collector is closed.
                if (cause != null) {
                    sink.channel.offer(FlowFailure(cause))
                }
                // Comparing storedValue with the uninitialized marker means value is read, and the
                // collector closed, only once something has been stored.
                if (sink.collectorLazy.storedValue !== UninitializedMarker.INSTANCE) {
                    (sink.collectorLazy.value as FlowCollector).close()
                }
                Unit
            }
            23 -> {
                val request = p1 as ResourceBuilder
                val text = this.payload as String
                val properties = ResourceLoaderSupport.properties
                // Stores the encoded payload text under KEY on the builder.
                request.set(ResourceKey.KEY, TextEncoder.encode(text))
                Unit
            }
            24 -> {
                val value = p1
                val desc = this.payload as ConfigMatcher
                // A value identical to the payload prints as (this) instead of calling its own
                // toString; a null value prints as null through Kotlin's Any?.toString.
                if (value !== desc) value.toString() else "(this)"
            }
            else -> {
                val value = p1
                val desc = this.payload as ConfigDefault
                if (value !== desc) value.toString() else "(this)"
            }
        }
    }
}
