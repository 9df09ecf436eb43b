/*
 * Lets one class play many unrelated roles, chosen by the integer kind that each constructor sets
 * or receives, with each role's collaborators kept in three untyped slots: primary, secondary and
 * tertiary. Each role's methods cast these slots back to the types its constructor stored, so
 * calling a method meant for another role fails with a ClassCastException. Several roles keep
 * state across calls. The tree applier keeps a stack of saved nodes and a current node, the log
 * box keeps its root view and dialog, and the profile lookups cache results per quality key.
 */
package app.adapters

import android.content.ClipDescription
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Rational
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.lifecycle.I_2
import androidx.lifecycle.DispatchRunnable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.work.impl.WorkDatabase_Impl

import app.callbacks.TreeApplier
import camera.dispatch.DispatchTask
import app.state.OwnerView
import app.table.NodeVector
import app.internal.SwitchLambda
import app.ui.ShutdownResolver

import arbiter.HostArbiter
import auth.AuthenticatorCheck
import backup.SourceProfilesProvider
import bounds.IndexSpan
import camera.CameraXCore
import camera.DynamicRangeSpec
import checks.Checks
import clientcalls.ClientIoCall

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.devsupport.H_2
import com.vk.push.common.HostInfoProvider
import com.vk.push.common.Logger
import com.vk.push.common.clientid.ClientId
import com.vk.push.core.base.exception.HostIsNotMasterException
import com.vk.push.core.domain.model.CallingAppIds
import com.vk.push.core.domain.repository.MetadataRepository
import com.vk.push.core.domain.repository.PackagesRepository
import com.vk.push.core.domain.usecase.GetCallingAppInfoUseCase
import com.vk.push.core.network.http.HttpClient

import androidx.core.content.ContextCompat as ContextHelper
import completion.ResultCompleter
import concurrent.ListenableResult
import content.ContentInfoSource
import core.RecordingSession
import core.VideoRecorder
import descriptors.ClassifierHolder
import di.HostInfoSource
import di.InstanceHolder
import dialogs.PromptDetails
import dispatch.ClientDispatcher
import drawable.DrawableSource
import drawables.RotatedDrawable
import encoder.EncodeError
import encoder.EncodedFrame
import encoder.EncoderFinders
import encoder.EncoderInfoFinder
import encoder.EncoderListener
import encoder.EncoderTask
import executors.PostingExecutor

import expo.modules.location.taskConsumers.MultiRoleCallback

import failures.RuntimeFailure
import futures.CompletedFuture
import futures.ResultCallback
import images.BitmapImage
import images.DecodedImage
import images.StaticImage
import inject.ProviderFactory
import keys.TokenRegistry
import layout.InvalidationKind
import layout.NodeTreeSet
import layout.TreeNode
import ordering.DepthOrderedSet
import persistence.EventRepository
import precondition.Requirements
import profiles.EncoderProfilesData
import profiles.ImmutableProfiles
import profiles.ProfilesProvider
import profiles.VideoProfile
import prompt.PromptCallback
import provider.CameraProviderState
import pushlog.PushLogger
import pushstore.PushTokenStorage
import ranges.DynamicRangeMatcher
import requests.IoCall
import rnlog.ReactLogger
import scheduling.SchedulerSettings
import scheduling.UploadScheduler
import serial.OrderedExecutor
import states.InitStates
import storage.BoundQuery
import tasks.CompletionListener
import tasks.PendingTask
import timeouts.TimeoutRegistry
import tokens.TokenException
import tracing.Tracer
import util.CameraLog
import util.ContextUtil
import util.CursorColumns
import util.FutureAdapter
import util.Threads
import work.EntityInserter
import work.SystemIdRecord
import work.UpdateStatement

import java.lang.reflect.Method
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Provider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * One implementation shared by several small roles; `kind` tells which role an
 * instance plays, and members that differ per role switch on it.
 */
class MultiRoleAdapter : ProviderFactory, ContentInfoSource, Provider<Any?>, com.facebook.react.common.SurfaceDelegateStub, TokenException,
    ResultCallback, DrawableSource, EncoderListener, ProfilesProvider, TreeApplier, CompletionListener {
    /**
     * Only get, handleToken, isAvailable and getProfiles branch on this value, and so does the
     * WorkDatabase constructor. Every other member relies on the slot layout that its role's
     * constructor set up.
     */
    val kind: Int
    /**
     * Set exactly once by every constructor. Some roles leave it null, for example the kind-3
     * constructor when it is given a null Runnable.
     */
    val primary: Any?
    var secondary: Any? = null
    /**
     * Reassigned after construction by the tree stack (pushState, popState, clearTree), the log
     * box dialog methods and postLifecycleObserver.
     */
    var tertiary: Any? = null

    /**
     * Stores only kind and primary, so secondary and tertiary start null. Roles built this way
     * must read only primary (as getUri does) or fill the other slots later (as launchLogBox
     * does).
     */
    constructor(kind: Int, value: Any?) {
        this.kind = kind
        this.primary = value
    }

    /**
     * Stores the three values exactly as given, with no checks. For example, get with kind 0
     * expects two Providers followed by an InstanceHolder, and cancelTask expects a
     * TimeoutRegistry, a String tag and a ScheduledFuture.
     */
    constructor(
        primary: Any?,
        secondary: Any?,
        tertiary: Any?,
        kind: Int,
    ) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * Kind 7 keeps the context, the root view string and the logger unchanged.
     */
    constructor(context: Context?, rootView: String?, tag: Logger) {
        this.kind = 7
        this.primary = context
        this.secondary = rootView
        this.tertiary = tag
    }

    /**
     * Kind 15: the logger is created last, after primary and secondary are set, and it receives
     * this partly built instance as its argument.
     */
    constructor(
        context: MetadataRepository?,
        hostInfoProvider: HostInfoSource?,
        hostInfoProviderOwner: PushLogger,
    ) {
        this.kind = 15
        this.primary = context
        this.secondary = hostInfoProvider
        this.tertiary = hostInfoProviderOwner.createLogger(this)
    }

    /**
     * Kind 20, used by checkHostIsMaster. The use case identifies the caller, the packages
     * repository gives this app's own package name, and the arbiter holds the saved master host.
     */
    constructor(
        context: GetCallingAppInfoUseCase?,
        onError: PackagesRepository,
        onSuccess: HostArbiter,
    ) {
        this.kind = 20
        this.primary = context
        this.secondary = onError
        this.tertiary = onSuccess
    }

    /**
     * Kind 27. The non-16 branch of handleToken passes this instance, together with the token, to
     * an IoCall that runs on the IO dispatcher.
     */
    constructor(context: HttpClient, scope: String?, onFinish: HostInfoProvider?) {
        this.kind = 27
        this.primary = context
        this.secondary = scope
        this.tertiary = onFinish
    }

    /**
     * Kind 16, used by the first branch of handleToken. The stored logger is tagged with a fixed
     * use-case name.
     */
    constructor(context: ClientDispatcher, performance: PushTokenStorage, logger: Logger) {
        this.kind = 16
        this.primary = context
        this.secondary = performance
        this.tertiary = logger.createLogger("SendPushTokenToClientIfNeedUseCase")
    }

    /** Biometric prompt: callback, main-thread executor and prompt details. */
    constructor(context: PromptCallback?, host: ReactApplicationContext, name: String) {
        this.kind = 1
        this.primary = context
        // Uses the main-thread executor, so prompt callbacks run on the main thread.
        val executor = ContextHelper.getMainExecutor(host)
        this.secondary = executor

        // The cancel text is read before validation so that an empty string can be rejected below.
        val negativeText = host.getString(android.R.string.cancel)
        // A null or empty title throws before tertiary is assigned, so no half-built prompt
        // details are ever stored.
        if (TextUtils.isEmpty(name)) {
            throw IllegalArgumentException("Title must be set and non-empty.")
        }
        // The check always uses the fixed value 0, which is also the value shown in the message.
        // An unsupported result throws with the current API level.
        if (!AuthenticatorCheck.isSupportedCombination(0)) {
            throw IllegalArgumentException(
                "Authenticator combination is unsupported on API " +
                    Build.VERSION.SDK_INT + ": " + 0.toString()
            )
        }
        if (TextUtils.isEmpty(negativeText)) {
            throw IllegalArgumentException("Negative text must be set and non-empty.")
        }
        TextUtils.isEmpty(negativeText)
        // tertiary ends up holding the title, the fixed value 12 and the cancel text.
        this.tertiary = PromptDetails(name, 12, negativeText)
    }

    constructor(context: WorkDatabase_Impl?, kind: Int) {
        this.kind = kind
        // Kind 19 gets two UpdateStatements, variants 1 and 2. Any other kind gets an
        // EntityInserter in secondary and an UpdateStatement variant 0 in tertiary, which is the
        // layout that insertSystemIdInfo and deleteSystemIdInfo cast to.
        when (kind) {
            19 -> {
                this.primary = context
                AtomicBoolean(false)
                this.secondary = UpdateStatement(context, 1)
                this.tertiary = UpdateStatement(context, 2)
            }
            else -> {
                this.primary = context
                this.secondary = EntityInserter(context, 2)
                this.tertiary = UpdateStatement(context, 0)
            }
        }
    }

    constructor(context: ReactContext) {
        this.kind = 8
        this.primary = context
        // The cast fails if the service returned is not a WindowManager.
        this.secondary = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    constructor(context: LifecycleOwner) {
        this.kind = 4
        // postLifecycleObserver later dispatches events to this registry.
        this.primary = LifecycleRegistry(context)
        // A no-argument Handler binds to the looper of the constructing thread, so this
        // constructor must run on a thread that has a Looper.
        this.secondary = Handler()
    }

    /**
     * Kind 28: executeOnTaskThread sends work through the OrderedExecutor that wraps the given
     * executor. The PostingExecutor receives this instance.
     */
    constructor(context: ExecutorService?) {
        this.kind = 28
        this.secondary = Handler(Looper.getMainLooper())
        this.tertiary = PostingExecutor(2, this)
        this.primary = OrderedExecutor(context)
    }

    /**
     * Kind 23, used by queryCompatibleProfiles. It wraps a provider, matches against the given
     * dynamic range, and caches results in a map keyed by quality that starts empty.
     */
    constructor(context: ProfilesProvider?, query: DynamicRangeSpec?) {
        this.kind = 23
        this.tertiary = HashMap<Int, EncoderProfilesData?>()
        this.primary = context
        this.secondary = query
    }

    constructor(
        value: ClassifierHolder,
        context: List<*>,
        query: MultiRoleAdapter?,
    ) {
        // Kind 29 stores the holder, the list and the other adapter unchanged.
        this.kind = 29
        this.primary = value
        this.secondary = context
        this.tertiary = query
    }

    /**
     * Kind 3: the runnable is kept with an empty thread-safe list and an empty map.
     */
    constructor(context: Runnable?) {
        this.kind = 3
        this.secondary = CopyOnWriteArrayList<Any>()
        this.tertiary = HashMap<Any, Any>()
        this.primary = context
    }

    constructor(context: IndexSpan, scope: Array<List<*>>?, query: Method?) {
        // Kind 14 stores the span, the array of lists and the reflective method unchanged.
        this.kind = 14
        this.primary = context
        this.secondary = scope
        this.tertiary = query
    }

    /**
     * Kind 22, used by queryHdrProfiles, with the default encoder finders and an empty cache keyed
     * by quality.
     */
    constructor(context: SourceProfilesProvider?) {
        this.kind = 22
        this.tertiary = HashMap<Int, EncoderProfilesData?>()
        this.primary = context
        this.secondary = EncoderFinders.DEFAULT
    }

    /**
     * Kind 24: addNode and hasPendingWork treat these three sets as the first set, the second set
     * and the combined set.
     */
    constructor() {
        this.kind = 24
        this.primary = DepthOrderedSet(26)
        this.secondary = DepthOrderedSet(26)
        this.tertiary = DepthOrderedSet(26)
    }

    constructor(context: ModuleFactory?, options: String, handlers: ReactApplicationContext?) {
        // Kind 6: for this kind, get asks the factory in tertiary for the module named by primary,
        // using the context in secondary.
        this.kind = 6
        this.tertiary = context
        this.primary = options
        this.secondary = handlers
    }

    constructor(context: TreeNode?) {
        // Kind 25, the tree applier. The current node (tertiary) starts as the root, and secondary
        // is the stack that pushState and popState use.
        this.kind = 25
        this.primary = context
        this.secondary = ArrayList<Any?>()
        this.tertiary = context
    }

    constructor(
        value: VideoRecorder?,
        queue: ResultCompleter?,
        name: RecordingSession?,
    ) {
        // Kind 17, the recording callbacks. The completer is finished by attachListener or
        // clearListener, and onVideoFrame uses the session and the recorder.
        this.kind = 17
        this.tertiary = value
        this.primary = queue
        this.secondary = name
    }

    /**
     * Always returns null, whatever the role.
     */
    override fun getEmpty(): Any? = null

    /** Creates the root view for the log box. */
    override fun launchLogBox(name: String) {
        // On success the root view is kept in secondary. On failure secondary stays null, so
        // hasSurface stays false and showDialog does nothing.
        this.secondary = (this.primary as DevSupportHost).createRootView()
        if (this.secondary == null) {
            ReactLogger.error("ReactNative", "Unable to launch logbox because react was unable to create the root view")
        }
    }

    /** Checks that the calling app is the saved master host. */
    suspend fun checkHostIsMaster(ids: CallingAppIds): Result<Unit> = runCatching {
        // runCatching turns every exception thrown below, including the mismatch exceptions, into
        // a failed Result instead of letting it escape.
        val savedHost = (this.tertiary as HostArbiter).getMasterHost()
        val callerResult = (this.primary as GetCallingAppInfoUseCase).invoke(ids)
        if (callerResult.isSuccess) {
            val caller = callerResult.getOrThrow()
            // The saved host's package name must equal the caller's exactly, or the result fails
            // with HostIsNotMasterException.
            if (savedHost.packageName != caller.packageName) {
                throw HostIsNotMasterException(
                    "Package names mismatch! Saved host: " + savedHost.packageName + ", caller: " + caller.packageName
                )
            }
            // The public-key comparison is skipped when the caller is this app's own package.
            // Otherwise a key mismatch fails the result with IllegalStateException.
            if ((this.secondary as PackagesRepository).getPackageName() != caller.packageName &&
                !TokenRegistry.keysMatch(savedHost.pubKey, caller.pubKey)
            ) {
                throw IllegalStateException(
                    "Saved host public key differs from caller public key. Expected: " + savedHost.pubKey +
                        ", actual: " + caller.pubKey
                )
            }
        }
        // If the caller lookup failed, its exception becomes the cause. If it succeeded and passed
        // both checks, the result is a success holding Unit.
        val error = callerResult.exceptionOrNull()
        if (error != null) {
            throw IllegalStateException("Could not get calling host app info: $ids", error)
        }
    }

    suspend fun handleToken(token: String): Result<Any?> {
        when (kind) {
            16 -> {
                // Sends a token only once. If storage already records a send, it returns success
                // immediately without contacting the client.
                val storage = this.secondary as PushTokenStorage
                if (storage.wasTokenSent()) {
                    return Result.success(Unit)
                }
                (this.tertiary as Logger).info("Sending new push token to the client app")
                (this.primary as ClientDispatcher).sendPushToken(token)
                (this.secondary as PushTokenStorage).markTokenSent()
                return Result.success(Unit)
            }
            else -> {
                // Every kind other than 16 runs an IoCall on the IO dispatcher, passing this
                // instance and the token.
                return withContext(Dispatchers.IO, IoCall(2, null, this, token))
            }
        }
    }

    suspend fun handleClientToken(token: String, clientId: ClientId): Result<Any?> {
        // Runs on the IO dispatcher whatever the kind, passing the token, the client id and this
        // instance.
        return withContext(Dispatchers.IO, ClientIoCall(token, clientId, this, null))
    }

    fun addNode(node: TreeNode, invalidation: InvalidationKind) {
        val first = this.primary as DepthOrderedSet
        val second = this.secondary as DepthOrderedSet
        val combined = this.tertiary as DepthOrderedSet
        // Ordinals 0 and 1 add the node to the first or second set and also to the combined set.
        // Ordinals 2 and 3 put nodes that have a lookahead root only in the combined set, and all
        // other nodes only in the first or second set. For example, ordinal 3 with no lookahead
        // root adds the node to the second set alone. Any ordinal above 3 throws.
        when (invalidation.ordinal) {
            0 -> {
                first.add(node)
                combined.add(node)
            }
            1 -> {
                second.add(node)
                combined.add(node)
            }
            2 -> if (node.lookaheadRoot != null) combined.add(node) else first.add(node)
            3 -> if (node.lookaheadRoot != null) combined.add(node) else second.add(node)
            else -> throw RuntimeFailure(2)
        }
    }

    fun clearTree() {
        (this.secondary as ArrayList<Any?>).clear()
        // Empties the node stack and makes the root current again before its children are removed.
        this.tertiary = this.primary
        val root = this.primary as TreeNode
        val children = root.children
        val vector = children.vector as NodeVector
        // Reports each child removed from the last index to the first. The vector is then cleared
        // in one call, and onMutated fires once for the whole clear.
        for (index in vector.size - 1 downTo 0) {
            root.onChildRemoved(vector.content[index] as TreeNode)
        }
        vector.clear()
        (children.onMutated as SwitchLambda).invoke()
    }

    fun executeOnTaskThread(runnable: Runnable) {
        (this.primary as OrderedExecutor).execute(runnable)
    }

    override fun configure(runConfiguration: Any?) {
        // The argument is only cast and is not otherwise used. The method copies the CameraX core
        // from secondary, and an application context derived from tertiary, into the provider
        // state.
        val context = runConfiguration as Void?
        val host = this.primary as CameraProviderState
        host.cameraX = this.secondary as CameraXCore
        host.appContext = ContextUtil.getApplicationContext(this.tertiary as Context)
    }

    override fun attachListener(scope: EncodeError) {
        (this.primary as ResultCompleter).setException(scope)
    }

    override fun insertItem(index: Int, instance: Any?) {
        val node = instance as TreeNode
        (this.tertiary as TreeNode).insertAt(index, node)
    }

    /**
     * Returns whatever secondary holds, or null when it holds nothing.
     */
    override fun getPrimaryClipDescription(): ClipDescription? = this.secondary as ClipDescription?

    override fun hasSurface(): Boolean = (this.secondary as View?) != null

    override fun get(): Any? {
        when (kind) {
            // Kind 0 builds a new UploadScheduler on every call, pulling fresh values from both
            // providers and the holder.
            0 -> {
                val context = (primary as Provider<*>).get() as Context
                val repository = (secondary as Provider<*>).get() as EventRepository
                val settings = (tertiary as InstanceHolder).get() as SchedulerSettings
                return UploadScheduler(context, repository, settings)
            }
            else -> {
                // Every other kind returns the module that the factory creates for the stored name
                // and context.
                return (tertiary as ModuleFactory)
                    .getModule(primary as String, secondary as ReactApplicationContext)
            }
        }
    }

    override fun pushState(restartId: Any?) {
        (this.secondary as ArrayList<Any?>).add(this.tertiary)
        this.tertiary = restartId
    }

    /**
     * Accepts every image, so a DrawableSource that consults this instance always delegates to it.
     */
    override fun select(controller: DecodedImage?): Boolean = true

    override fun moveRange(from: Int, to: Int, count: Int) {
        val node = this.tertiary as TreeNode
        val children = node.children
        // When from equals to, nothing moves and no invalidation happens, whatever the count.
        if (from != to) {
            for (counter in 0 until count) {
                // When moving to a lower index, pass n takes from + n and inserts it at
                // to + n, which keeps the order. From 5 to 2 with 2 items, index 5 goes to 2,
                // then 6 goes to 3. Otherwise each pass takes from and inserts at to +
                // count - 2. Every removal and insertion fires onMutated on its own.
                val swapFrom = if (from > to) from + counter else from
                val swapTargetPosition = if (from > to) to + counter else to + count - 2
                val table = children.vector as NodeVector
                val dispatch = children.onMutated as SwitchLambda
                val previous = table.removeAt(swapFrom)
                dispatch.invoke()
                val previousNode = previous as TreeNode
                (children.vector as NodeVector).add(swapTargetPosition, previousNode)
                dispatch.invoke()
            }
            // The three invalidations run once, after all the moves are done.
            node.invalidateZOrder()
            node.invalidateChildren()
            node.invalidateMeasurements()
        }
    }

    override fun shutdownCamera(key: Throwable) {
        // The runnable built from the provider state must run on the main thread. It runs directly
        // if the caller is already there; otherwise it is posted to the main looper and the caller
        // blocks.
        val resolve = this.primary as CameraProviderState
        val runnable = I_2(16, resolve)
        if (Threads.isMainThread()) {
            runnable.run()
        } else {
            val latch = CountDownLatch(1)
            val target = Handler(Looper.getMainLooper())
            val posted = target.post(DispatchTask(runnable, 21, latch))
            // If posting fails, checkState rejects the call before any waiting starts.
            Checks.checkState("Unable to post to main thread", posted)
            try {
                // Waits up to 30000 ms for the latch passed with the task. A timeout throws
                // IllegalStateException, and an interrupt is wrapped in RuntimeFailure.
                if (!latch.await(30000L, TimeUnit.MILLISECONDS)) {
                    throw IllegalStateException("Timeout to wait main thread execution")
                }
            } catch (exception: InterruptedException) {
                throw RuntimeFailure(7, exception)
            }
        }

        val result: ListenableResult<*>
        val raw2 = resolve.cameraX
        if (raw2 != null) {
            val server = raw2.initLock
            synchronized(server) {
                // Under the init lock, pending scheduler callbacks tagged retry_token are removed
                // before the state is examined.
                raw2.schedulerHandler.removeCallbacksAndMessages("retry_token")
                // Ordinal 0 sets state 5 and finishes with a completed future. Ordinal 1 throws,
                // as the message says. Ordinals 2 and 3 set state 5, quit the scheduler thread and
                // create a new shutdown future. Any other ordinal returns the shutdown future that
                // already exists.
                val cxx = InitStates.ordinalOf(raw2.initState)
                if (cxx != 0) {
                    if (cxx == 1) {
                        throw IllegalStateException("CameraX could not be shutdown when it is initializing.")
                    }
                    if (cxx == 2 || cxx == 3) {
                        raw2.initState = 5
                        CameraXCore.quitThread(raw2.schedulerThread)
                        raw2.shutdownFuture = FutureAdapter.getFuture(ShutdownResolver(5, raw2))
                    }
                    result = raw2.shutdownFuture
                } else {
                    raw2.initState = 5
                    result = CompletedFuture.NULL_FUTURE
                }
            }
        } else {
            // With no CameraX core, the shutdown counts as done at once.
            result = CompletedFuture.NULL_FUTURE
        }

        val port = resolve.lock
        // The provider's own lock guards clearing the init future, recording the shutdown future
        // and emptying the cameras and camera infos together.
        synchronized(port) {
            resolve.initFuture = null
            resolve.shutdownFuture = result
            resolve.lifecycleCameras.clear()
            resolve.cameraInfos.clear()
        }

        // The core and the context are cleared only after the lock is released.
        resolve.cameraX = null
        resolve.appContext = null
    }

    override fun removeRange(index: Int, count: Int) {
        val node = this.tertiary as TreeNode
        val children = node.children
        if (count < 0) {
            Requirements.fail("count ($count) must be greater than 0")
        }
        // Children are removed from the highest index down, so the lower indices stay valid. With
        // index 2 and count 3 the order is 4, 3, 2. Each child is reported removed before it
        // leaves the vector. A count of 0 removes nothing, and a negative count fails.
        for (counter in (0 until count).reversed()) {
            val fromIndex = index + counter
            val removedNode = children.vector as NodeVector
            node.onChildRemoved(removedNode.content[fromIndex] as TreeNode)
            val table = children.vector as NodeVector
            val dispatch = children.onMutated as SwitchLambda
            val detached = table.removeAt(fromIndex)
            dispatch.invoke()
            val detachedNode = detached as TreeNode
        }
    }

    override fun getUri(): Uri? = this.primary as Uri?

    override fun isAvailable(scope: Int): Boolean {
        return when (kind) {
            // Kind 22 needs the source to have the profile and queryHdrProfiles to return non-null
            // results. Other kinds need the provider to report it available and at least one video
            // profile to match the dynamic range. If none match, the result is false even though
            // the provider has profiles.
            22 -> (this.primary as SourceProfilesProvider).hasProfile(scope) && this.queryHdrProfiles(scope) != null
            else -> (this.primary as ProfilesProvider).isAvailable(scope) && this.queryCompatibleProfiles(scope) != null
        }
    }

    /**
     * Does nothing.
     */
    override fun onReady() {}

    override fun cancelTask(context: PendingTask?) {
        // The argument is ignored. The method removes this role's own tag from the pending
        // timeouts while holding that map's lock.
        val executor = this.primary as TimeoutRegistry
        val tag = this.secondary as String
        val future = this.tertiary as ScheduledFuture<*>
        val targetLock = executor.pendingTimeouts
        synchronized(targetLock) {
            executor.pendingTimeouts.remove(tag)
        }
        // Passing false cancels the future without interrupting it if it is already running.
        future.cancel(false)
    }

    /**
     * Returns tertiary cast to a Uri, or null when tertiary is empty.
     */
    override fun getCachedUri(): Uri? = this.tertiary as Uri?

    override fun setListener(config: MultiRoleCallback?) {
        (this.tertiary as VideoRecorder).outputConfig = config
    }

    override fun clearListener() {
        (this.primary as ResultCompleter).set(null)
    }

    override fun popState() {
        // Makes the last saved node current again. On an empty stack, removeAt(-1) throws
        // IndexOutOfBoundsException.
        val entryId = this.secondary as ArrayList<Any?>
        this.tertiary = entryId.removeAt(entryId.size - 1)
    }

    override fun detachView() {
        // Does nothing when there is no root view. Otherwise the view is destroyed and secondary
        // is cleared, so hasSurface returns false afterwards.
        val previous = this.secondary as View?
        if (previous != null) {
            (this.primary as DevSupportHost).destroyRootView(previous)
            this.secondary = null
        }
    }

    override fun loadDrawable(search: DecodedImage): Drawable? {
        try {
            Tracer.isTracing()
            // A static image is drawn directly from its bitmap using the resources in primary. Any
            // other image is offered first to secondary, then to tertiary, and the first one whose
            // select accepts it loads it. If neither accepts, the result is null.
            if (search is StaticImage) {
                val input = search as BitmapImage
                val drawable = BitmapDrawable(this.primary as Resources, input.bitmap)
                // The bitmap is wrapped for rotation unless the angle is 0 or -1 and the EXIF
                // orientation is 0 or 1. For example, angle 90 with orientation 1 is wrapped,
                // while angle 0 with orientation 1 returns the plain drawable.
                return if (input.rotationAngle != 0 && input.rotationAngle != -1 ||
                    input.exifOrientation != 1 && input.exifOrientation != 0
                ) {
                    RotatedDrawable(drawable, input.rotationAngle, input.exifOrientation)
                } else {
                    drawable
                }
            }
            val availabilityProvider = this.secondary as DrawableSource?
            if (availabilityProvider != null && availabilityProvider.select(search)) {
                val loaders = this.secondary as DrawableSource
                return loaders.loadDrawable(search)
            }
            val retryHandler = this.tertiary as DrawableSource?
            if (retryHandler == null || !retryHandler.select(search)) {
                return null
            }
            val handlers = this.tertiary as DrawableSource
            return handlers.loadDrawable(search)
        } finally {
            Tracer.isTracing()
        }
    }

    override fun onVideoFrame(method: EncodedFrame) {
        val dispatchAdapter = this.secondary as RecordingSession
        val engine = this.tertiary as VideoRecorder
        // Once the muxer exists, the frame is written and then closed. If writing throws, the
        // frame is still closed, any failure from close is added as suppressed, and the original
        // error is rethrown.
        if (engine.muxer != null) {
            var resource = method
            try {
                engine.writeVideoData(resource, dispatchAdapter)
            } catch (exception: Throwable) {
                try {
                    resource.close()
                } catch (nested: Throwable) {
                    exception.addSuppressed(nested)
                }
                throw exception
            }
            resource.close()
        } else if (!engine.stopping) {
            // Before the muxer starts, any older cached keyframe is closed and dropped. The flag
            // records whether a keyframe was replaced, which changes the log message.
            val string = engine.cachedKeyframe
            var flag: Boolean
            if (string != null) {
                string.close()
                engine.cachedKeyframe = null
                flag = true
            } else {
                flag = false
            }

            // A keyframe replaces the cache. If audio is enabled and no audio has arrived yet, it
            // waits there; otherwise the muxer starts at once using this session.
            if (method.isKeyFrame()) {
                engine.cachedKeyframe = method
                if (engine.isAudioEnabled() && engine.pendingAudio.isEmpty()) {
                    if (flag) {
                        CameraLog.debug("Recorder", "Replaced cached video keyframe with newer keyframe.")
                    } else {
                        CameraLog.debug("Recorder", "Cached video keyframe while we wait for first audio sample before starting muxer.")
                    }
                } else {
                    CameraLog.debug("Recorder", "Received video keyframe. Starting muxer...")
                    engine.startMuxer(dispatchAdapter)
                }
            } else {
                if (flag) {
                    CameraLog.debug("Recorder", "Dropped cached keyframe since we have new video data and have not yet received audio data.")
                }
                CameraLog.debug("Recorder", "Dropped video data since muxer has not yet started and data is not a keyframe.")
                // A non-keyframe frame cannot start the muxer, so it is closed. An EncoderTask
                // with value 3 is then queued on the video encoder's executor.
                val configurator = engine.videoEncoder
                configurator.executor.execute(EncoderTask(configurator, 3))
                method.close()
            }
        } else {
            // While stopping, every frame is closed without being written.
            CameraLog.debug("Recorder", "Drop video data since recording is stopping.")
            method.close()
        }
    }

    /**
     * Kind 22 uses the HDR lookup, and every other kind uses the filtered lookup. Both lookups
     * cache their results per quality key.
     */
    override fun getProfiles(detail: Int): EncoderProfilesData? = when (kind) {
        22 -> this.queryHdrProfiles(detail)
        else -> this.queryCompatibleProfiles(detail)
    }

    override fun onIndexChanged(signalableRequest: Int, path: Any?) {
        val item = path as TreeNode
    }

    override fun resumeRecording() {
        // Signals the end of applying changes only when the root node has an owner; detached trees
        // are skipped.
        val runtime = (this.primary as TreeNode).owner
        if (runtime != null) {
            (runtime as OwnerView).onEndApplyChanges()
        }
    }

    /**
     * Returns the source profiles for [ranges] plus a derived 10-bit HEVC profile,
     * keeping the derived one only if an encoder supports its size; results are cached.
     */
    fun queryHdrProfiles(ranges: Int): EncoderProfilesData? {
        val surfaceManager = this.primary as SourceProfilesProvider
        val storageLevel = this.tertiary as HashMap<Int, EncoderProfilesData?>
        // containsKey is used so that a cached null result is also returned without being computed
        // again.
        if (storageLevel.containsKey(ranges)) {
            return storageLevel[ranges]
        }
        // A quality the source lacks returns null, and that null is not cached.
        if (!surfaceManager.hasProfile(ranges)) {
            return null
        }
        val sourceProfiles = surfaceManager.getAll(ranges)
        val camera: EncoderProfilesData?
        if (sourceProfiles != null) {
            val videoProfiles = ArrayList<VideoProfile>(sourceProfiles.getVideoProfiles())
            var sdrProfile: VideoProfile? = null
            // The first video profile with hdrFormat 0 serves as the base. If there is none, only
            // the source profiles are kept.
            for (candidate in sourceProfiles.getVideoProfiles()) {
                if (candidate.hdrFormat == 0) {
                    sdrProfile = candidate
                    break
                }
            }

            var mapped: VideoProfile?
            if (sdrProfile == null) {
                mapped = null
            } else {
                var query = sdrProfile.codec
                var recorder2 = sdrProfile.mediaType
                var migrator = sdrProfile.profile
                // The base always has hdrFormat 0, so this branch always runs. It switches to
                // codec 5, "video/hevc" and profile 2.
                if (1 != sdrProfile.hdrFormat) {
                    query = 5
                    recorder2 = "video/hevc"
                    migrator = 2
                }
                var format = sdrProfile.bitrate
                val requestStorage = sdrProfile.bitDepth
                // The bitrate is scaled by 10 over the base bit depth. For example, an 8-bit base
                // at 10,000,000 bps becomes 10,000,000 × 1.25 = 12,500,000 bps. A 10-bit base
                // keeps its bitrate.
                if (10 != requestStorage) {
                    val approved = (format * Rational(10, requestStorage).toDouble()).toInt()
                    if (CameraLog.isDebugEnabled("BackupHdrProfileEncoderProfilesProvider")) {
                        CameraLog.debug(
                            "BackupHdrProfileEncoderProfilesProvider",
                            String.format("Base Bitrate(%dbps) * Bit Depth Ratio (%d / %d) = %d", format, 10, requestStorage, approved)
                        )
                    }
                    format = approved
                }
                // Frame rate, size and chroma subsampling are copied from the base. The bit depth
                // is set to 10 and the hdrFormat to 1.
                mapped = VideoProfile(
                    query,
                    recorder2,
                    format,
                    sdrProfile.frameRate,
                    sdrProfile.width,
                    sdrProfile.height,
                    migrator,
                    10,
                    sdrProfile.chromaSubsampling,
                    1,
                )
            }

            if (mapped != null) {
                val visuals = EncoderInfoFinder.find(mapped.mediaType)
                // The derived profile is dropped if no encoder exists for its media type or the
                // encoder rejects its size. Otherwise its bitrate is clamped, so 12,500,000
                // against a maximum of 10,000,000 is rebuilt at 10,000,000.
                if (visuals != null && visuals.isSizeSupported(mapped.width, mapped.height)) {
                    val max = mapped.bitrate
                    val maxValue = visuals.getSupportedBitrateRange().clamp(max)
                    if (maxValue != max) {
                        mapped = VideoProfile(
                            mapped.codec,
                            mapped.mediaType,
                            maxValue,
                            mapped.frameRate,
                            mapped.width,
                            mapped.height,
                            mapped.profile,
                            mapped.bitDepth,
                            mapped.chromaSubsampling,
                            mapped.hdrFormat,
                        )
                    }
                } else {
                    mapped = null
                }
            }
            if (mapped != null) {
                videoProfiles.add(mapped)
            }
            // If the final list is empty, the result is null instead of an empty profile set.
            camera = if (videoProfiles.isEmpty()) {
                null
            } else {
                ImmutableProfiles.create(
                    sourceProfiles.getDefaultDurationSeconds(),
                    sourceProfiles.getRecommendedFileFormat(),
                    sourceProfiles.getAudioProfiles(),
                    videoProfiles,
                )
            }
        } else {
            camera = null
        }
        // Whatever was computed, including null, is cached for the next call with the same key.
        storageLevel[ranges] = camera
        return camera
    }

    /** Returns the profiles for [ranges] whose video profiles match the dynamic range; results are cached. */
    fun queryCompatibleProfiles(ranges: Int): EncoderProfilesData? {
        val surfaceManager = this.primary as ProfilesProvider
        val storageLevel = this.tertiary as HashMap<Int, EncoderProfilesData?>
        // A cached null also counts as a hit and is returned without asking the provider again.
        if (storageLevel.containsKey(ranges)) {
            return storageLevel[ranges]
        }
        var profiles: EncoderProfilesData? = null
        // If the provider does not report the quality as available, null is returned and nothing
        // is cached.
        if (surfaceManager.isAvailable(ranges)) {
            val converterCompanion = surfaceManager.getProfiles(ranges)
            val support = this.secondary as DynamicRangeSpec
            if (converterCompanion != null) {
                val selected = ArrayList<VideoProfile>()
                for (decoder in converterCompanion.getVideoProfiles()) {
                    // Keeps only the video profiles that are compatible with the stored dynamic
                    // range. If none are, the cached result is null.
                    if (DynamicRangeMatcher.isCompatible(decoder, support)) {
                        selected.add(decoder)
                    }
                }
                if (!selected.isEmpty()) {
                    profiles = ImmutableProfiles.create(
                        converterCompanion.getDefaultDurationSeconds(),
                        converterCompanion.getRecommendedFileFormat(),
                        converterCompanion.getAudioProfiles(),
                        selected,
                    )
                }
            }
            storageLevel[ranges] = profiles
        }
        return profiles
    }

    fun findSystemIdInfo(id: String?): SystemIdRecord? {
        val database = this.primary as WorkDatabase_Impl
        val sql = "SELECT `SystemIdInfo`.`work_spec_id` AS `work_spec_id`, " +
            "`SystemIdInfo`.`system_id` AS `system_id` FROM SystemIdInfo WHERE work_spec_id=?"
        val statement = BoundQuery.acquire(1, sql)
        // A null id is bound as NULL. In SQL, work_spec_id=NULL matches no row, so the result is
        // null.
        if (id == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, id)
        }

        // Must not be called inside a suspending transaction.
        database.assertNotSuspendingTransaction()
        val query = database.query(statement)
        return try {
            val workSpecIdColumn = CursorColumns.getColumnIndexOrThrow(query, "work_spec_id")
            val systemIdColumn = CursorColumns.getColumnIndexOrThrow(query, "system_id")
            // Only the first row is read; an empty cursor gives null.
            if (query.moveToFirst()) {
                val workSpecId = query.getString(workSpecIdColumn)
                val systemId = query.getInt(systemIdColumn)
                SystemIdRecord(workSpecId, systemId)
            } else {
                null
            }
        } finally {
            // The cursor is closed and the statement released even if looking up a column throws.
            query.close()
            statement.release()
        }
    }

    fun insertSystemIdInfo(id: SystemIdRecord?) {
        val database = this.primary as WorkDatabase_Impl
        database.assertNotSuspendingTransaction()

        // The transaction is marked successful only after the insert returns, so a throwing insert
        // is rolled back. endTransaction always runs.
        database.beginTransaction()
        try {
            (this.secondary as EntityInserter).insert(id)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    fun hasPendingWork(): Boolean {
        val normalqueue = this.primary as DepthOrderedSet
        val queues = this.tertiary as DepthOrderedSet
        val secondQueue = this.secondary as DepthOrderedSet
        // Returns true while at least one of the three sets still holds a node. It returns false
        // only when all three are empty.
        return !((normalqueue.nodes as NodeTreeSet).isEmpty() && (queues.nodes as NodeTreeSet).isEmpty() &&
            (secondQueue.nodes as NodeTreeSet).isEmpty())
    }

    fun postLifecycleObserver(event: Lifecycle.Event?) {
        // Any earlier dispatch is run directly on the calling thread before the new one replaces
        // it.
        val previousDispatch = this.tertiary as DispatchRunnable?
        previousDispatch?.run()

        val dispatch = DispatchRunnable(this.primary as LifecycleRegistry, event)
        this.tertiary = dispatch
        val handler = this.secondary as Handler
        // The new dispatch goes to the front of the handler's queue, ahead of messages already
        // waiting.
        handler.postAtFrontOfQueue(dispatch)
    }

    fun deleteSystemIdInfo(id: String?) {
        val database = this.primary as WorkDatabase_Impl
        database.assertNotSuspendingTransaction()

        val dao = this.tertiary as UpdateStatement
        // The statement borrowed from the DAO is bound, run in a transaction and always handed
        // back in the finally block. A null id binds NULL, which matches no row.
        val statement = dao.acquire()
        if (id == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, id)
        }

        database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            dao.release(statement)
        }
    }

    override fun showDialog() {
        val resolve = this.tertiary as H_2?
        val shouldUpdate = (resolve?.isShowing() != true)
        if (shouldUpdate && this.hasSurface()) {
            val utils = this.primary as DevSupportHost
            val currentImageRequestDelegate = utils.getCurrentActivity()
            if (currentImageRequestDelegate == null || currentImageRequestDelegate.isFinishing()) {
                ReactLogger.error("ReactNative", "Unable to launch logbox because react activity is not available, here is the error that logbox would've displayed: ")
            } else {
                // The dialog wraps the root view, cannot be cancelled by the user, and is kept in
                // tertiary so that dismissLogBox can close it.
                val parent = H_2(currentImageRequestDelegate, this.secondary as View)
                this.tertiary = parent
                parent.setCancelable(false)
                parent.show()
            }
        }
    }

    override fun dismissLogBox() {
        val resolve = this.tertiary as H_2?
        if (resolve != null && resolve.isShowing()) {
            val logBoxDialog = this.tertiary as H_2?
            logBoxDialog?.dismiss()
        }

        val cacheKey = this.secondary as View?
        val parentId = cacheKey?.parent as ViewGroup?
        parentId?.removeView(this.secondary as View)

        // Forgets the dialog, so the next showDialog creates a new one.
        this.tertiary = null
    }
}
