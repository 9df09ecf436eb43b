/*
 * Several unrelated helpers share one class, and the integer kind picks which one an instance is.
 * Each constructor fills the four untyped slots with the objects that kind needs, and each method
 * casts those slots back to the types it expects. A method therefore works only on an instance
 * built by the matching constructor: fragment bookkeeping needs the int-kind constructor with 23,
 * call dispatch needs 24, page-part eviction needs the default branch, and notification building
 * needs the context-item-category constructor. Some roles lock on the instance itself, others on
 * the collection held in a slot. The companion object holds a lazily built shared instance and the
 * notification builder.
 */
package notifications

import actionmode.ActionModeWrapper
import actions.ActionBuilder
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.provider.Settings
import android.security.identity.IdentityCredential
import android.util.Log
import android.util.SparseArray
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.core.util.Pools
import annotated.AnnotationEntry
import annotations.AnnotationParameters
import arrays.CompactMap
import arrays.LongMap
import arrays.SimpleMap
import backends.BackendRegistry
import binary.AnnotationVisitor
import binary.ArgumentVisitor
import binary.ArrayValueVisitor
import binary.CategoryStore
import binary.MemberSignature
import bridge.ModulePromise
import bundles.BundleDownloader
import cache.CacheEntry
import cache.CountingCache
import cache.MemoryCache
import cache.StreamSpecsCalculator
import callbacks.CacheCallback
import calls.AsyncCall
import calls.HttpCallImpl
import camera.CameraRepository
import channels.ChannelCalls
import checks.Preconditions
import collections.CountingMap
import com.facebook.animated.gif.GifImage
import com.vk.push.common.Logger
import com.vk.push.core.retry.RequestRetryComponent
import compat.NotificationBuilder
import compat.NotificationManagerWrapper
import compat.RemoteInputSpec
import compat.TextStyle
import constants.AnnotationValue
import constants.ClassLiteral
import constants.ClassValue
import constants.EnumValue
import constants.NormalClass
import constants.TypedArrayValue
import content.NotificationContent
import content.NotificationTrigger
import coordination.CameraCoordinator
import datastore.DataState
import datastore.InitTasksRunner
import datastore.StoreImpl
import delegates.DelegatingVisitor
import descriptors.ActionModeBase
import descriptors.ClassDescriptor
import descriptors.ClassRequest
import descriptors.DescriptorLookup
import descriptors.ModuleDescriptor
import descriptors.SourceElement
import deserialization.ClassData
import deserialization.ClassDataFinder
import deserialization.SourceLookup
import devtools.BundleInfo
import encoding.CopiedEncodedData
import encoding.EncodeError
import encoding.EncodedData
import encoding.EncoderCallback
import expo.modules.filesystem.legacy.DownloadOptionsLegacy
import expo.modules.notifications.notifications.model.NotificationBehaviorRecord
import factories.InstanceFactory
import filesystem.DownloadTags
import filesystem.FileSystemModule
import fragments.Fragment
import fragments.FragmentManager
import fragments.FragmentStateManager
import fragments.RetainedFragments
import functions.Consumer
import futures.Completer
import http.HttpCall
import http.HttpResponse
import http.ResponseCallback
import intents.ActionIntents
import internal.HttpUtil
import internal.NamedThreadFactory
import ipc.IpcClientsRepository
import java.io.File
import java.io.IOException
import java.io.InterruptedIOException
import java.security.Signature
import java.util.ArrayDeque
import java.util.Collections
import java.util.PriorityQueue
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.inject.Provider
import jobs.DeferredResult
import jobs.JobBase
import keys.CacheKey
import loader.AnnotationLoader
import util.CameraLog
import menuitems.MenuItemCompat
import menus.MenuImpl
import menus.MenuItemWrapper
import menus.MenuWrapper
import model.NotificationAction
import model.NotificationItem
import model.TextInputAction
import names.ClassId
import names.Name
import owners.CacheOwner
import pages.PageComparator
import params.ValueParameterDescriptor
import parts.PagePart
import platform.PlatformCheck
import proto.ClassProto
import proto.PackageFragmentProto
import providers.InstanceProvider
import push.RegisterTokenTask
import pushdata.PushTokenStore
import recording.Recorder
import recording.RecordingRecord
import references.ResourceRef
import retry.RetryComponent
import scheduling.DefaultScheduler
import scheduling.EventStore
import shared.SharedState
import sources.SourceInfo
import storage.MemoizedFunction
import storage.StorageManager
import streams.Streams
import sync.SimpleMutex
import synchronization.SyncGuard
import usecases.UseCaseConfigFactory
import util.ClassIds
import util.DebugServerErrors
import utils.CollectionUtils
import versions.BinaryVersion
import visitors.AnnotationArgumentsVisitor

class ComponentHolder : ArrayValueVisitor, ArgumentVisitor, ResponseCallback, ClassDataFinder, InstanceFactory, EncoderCallback {
    // Selects which of the combined roles this instance plays.
    @JvmField
    var kind: Int = 0
    /**
     * The four slots below carry no fixed type. Their meaning depends on kind and on which
     * constructor filled them. For example, secondary is the active-fragment map for kind 23, the
     * ready-call deque for kind 24 and the notification item for kind 9. A cast in the wrong role
     * fails at run time with a ClassCastException.
     */
    @JvmField
    var quaternary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var primary: Any? = null
    @JvmField
    var tertiary: Any? = null

    /**
     * Sets only the kind and leaves all four slots null. The caller must fill the slots itself, as
     * getInstance does.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Descriptor lookups go through the memoized function that the kind 19 constructor put in
     * quaternary. A repeated request with the same class id and type-parameter list can then be
     * answered from the memo instead of being resolved again.
     */
    fun findClassDescriptor(classId: ClassId, typeParametersCount: List<Any?>): ClassDescriptor {
        return (quaternary as MemoizedFunction).invoke(ClassRequest(classId, typeParametersCount)) as ClassDescriptor
    }

    /**
     * Needs a Context in primary. Returns null below API 26 because notification channels do not
     * exist there. On newer systems it reuses the fallback channel if the manager already has one,
     * and otherwise builds, configures and registers a new one before returning it.
     */
    fun getFallbackChannel(): NotificationChannel? {
        val context = primary as Context
        if (Build.VERSION.SDK_INT < 26) {
            return null
        }
        val systemService = context.getSystemService("notification")
        var channel = ChannelCalls.findFallbackChannel(systemService as NotificationManager)
        if (channel == null) {
            PlatformCheck.ensureChannelApi()
            // The new channel takes its display name from a string resource of the app.
            val string = context.getString(2131886190)
            channel = ChannelCalls.newFallbackChannel(string)
            ChannelCalls.configure(channel)
            ChannelCalls.configureExtras(channel)
            val systemService1 = context.getSystemService("notification")
            (systemService1 as NotificationManager).createNotificationChannel(channel)
        }
        return channel
    }

    /**
     * Pops keys in insertion order from the LinkedHashSet in quaternary and tries to evict each
     * one's exclusive entry from the CountingCache in secondary. A key whose exclusive entry is
     * already gone yields no reference, so the loop moves on to the next key. It returns null once
     * the set is empty.
     */
    fun takeNextEntry(): ResourceRef? {
        var ref: ResourceRef? = null
        do {
            ref = null
            // The key set is guarded by this instance and the cache by its own monitor. The two
            // locks are taken one after the other, never nested.
            val key = synchronized(this) {
                val iterator = (quaternary as LinkedHashSet<*>).iterator()
                val hasNext = iterator.hasNext()
                if (hasNext) {
                    val next = iterator.next() as CacheKey
                    iterator.remove()
                    next
                } else {
                    null
                }
            } ?: return null
            val cache = secondary as CountingCache
            var removed: CacheEntry? = null
            var found = false
            synchronized(cache) {
                // Only keys still present in the exclusive map are evicted. The same key is then
                // also removed from the main entry map, and the check that follows expects that
                // entry to have zero clients.
                removed = (cache.exclusiveEntries as CountingMap).remove(key) as CacheEntry?
                found = false
                if (removed != null) {
                    val entry = (cache.entries as CountingMap).remove(key) as CacheEntry?
                    entry!!
                    if (entry.clientCount == 0) {
                        found = true
                    }
                    Preconditions.checkState(found)
                    ref = entry.valueRef
                    found = true
                }
            }
            // The removal is reported outside the cache lock, and only when an entry was actually
            // taken out.
            if (found) {
                CountingCache.notifyExclusiveEntryRemoval(removed)
            }
        } while (ref == null)
        return ref
    }

    /**
     * Returns a copy taken under the list's lock, so callers can iterate while fragments are
     * added. An empty list short-circuits to the shared immutable empty list without locking.
     */
    fun getFragments(): List<Fragment> {
        if ((primary as ArrayList<*>).isEmpty()) {
            return Collections.emptyList()
        }
        synchronized(primary as ArrayList<Fragment>) {
            return ArrayList(primary as ArrayList<Fragment>)
        }
    }

    /**
     * Prefers the default icon declared in the app's manifest meta-data and otherwise falls back
     * to the application icon. Any failure while reading the meta-data, including a missing
     * meta-data bundle, is logged and also ends in the fallback.
     */
    fun getIcon(): Int {
        val context = primary as Context
        try {
            val applicationInfo = context.packageManager
                .getApplicationInfo(context.packageName, 128)
            if (applicationInfo.metaData.containsKey("expo.modules.notifications.default_notification_icon")) {
                return applicationInfo.metaData.getInt("expo.modules.notifications.default_notification_icon")
            }
        } catch (e: Exception) {
            Log.e("expo-notifications", "Could not have fetched default notification icon.", e)
        }
        return context.applicationInfo.icon
    }

    /**
     * Needs a NotificationItem in secondary, so it is only valid for the kind 9 instance.
     */
    fun getContent(): NotificationContent {
        return (secondary as NotificationItem).request.content
    }

    /**
     * Keeps the two page-part queues below 120 entries combined, recycling the bitmap of each part
     * it evicts. The first queue is drained before the second is touched. For example, with 70
     * parts in the first and 50 in the second the total is 120, so one part is polled from the
     * first and the total becomes 119. Both queues share the lock object stored in quaternary.
     */
    fun makeRoom() {
        synchronized(quaternary!!) {
            val first = primary as PriorityQueue<PagePart>
            val second = secondary as PriorityQueue<PagePart>
            // Recycling frees the bitmap's pixels, so a part must not be drawn after being polled
            // here.
            while (second.size + first.size >= 120 && !first.isEmpty()) {
                first.poll().renderedBitmap.recycle()
            }
            while (second.size + first.size >= 120 && !second.isEmpty()) {
                second.poll().renderedBitmap.recycle()
            }
        }
    }

    /**
     * Registers the fragment under its who string. If a non-null manager is already stored for
     * that key, the call does nothing. A key mapped to null, as makeInactive leaves it, is
     * overwritten.
     */
    fun makeActive(stateManager: FragmentStateManager) {
        val fragment = stateManager.fragment
        val who = fragment.who
        val map = secondary as HashMap<String, FragmentStateManager?>
        if (map[who] != null) {
            return
        }
        map[fragment.who] = stateManager
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Added fragment to active set $fragment")
        }
    }

    /**
     * Retained fragments are dropped from the retained set first. The active map entry is then set
     * to null rather than removed, and only when it still points at this exact manager. A stale
     * manager therefore cannot clear a newer registration.
     */
    fun makeInactive(stateManager: FragmentStateManager) {
        val map = secondary as HashMap<String, FragmentStateManager?>
        val fragment = stateManager.fragment
        if (fragment.retainInstance) {
            (quaternary as RetainedFragments).removeRetainedFragment(fragment)
        }
        // Because of the short-circuit, the put only runs after the identity check passes. The log
        // line appears only when a non-null value was really replaced.
        if (map[fragment.who] === stateManager && map.put(fragment.who, null) != null && FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Removed fragment from active set $fragment")
        }
    }

    /**
     * Forwards to the wrapped platform callback with the platform-style mode wrapper and a
     * menu-item wrapper built from the Context in secondary.
     */
    fun onActionItemClicked(mode: ActionModeBase, item: MenuItem): Boolean {
        return (primary as ActionMode.Callback).onActionItemClicked(
            getActionModeWrapper(mode),
            MenuItemWrapper(secondary as Context, item as MenuItemCompat)
        )
    }

    /**
     * Menu wrappers are cached in the map in quaternary, keyed by the original menu. The same menu
     * always reaches the callback as the same wrapper object.
     */
    fun onCreateActionMode(mode: ActionModeBase, menu: Menu): Boolean {
        val callback = primary as ActionMode.Callback
        val wrapper = getActionModeWrapper(mode)
        val menus = quaternary as SimpleMap<Any?, Any?>
        var wrappedMenu = menus.get(menu) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = MenuWrapper(secondary as Context, menu as MenuImpl)
            menus.put(menu, wrappedMenu)
        }
        return callback.onCreateActionMode(wrapper, wrappedMenu)
    }

    /**
     * Moves ready calls from the secondary deque into the running deque in tertiary. At most 64
     * calls may run in total and at most 5 per host. A call whose host is already at 5 stays
     * queued while later calls are still examined. Once 64 are running the scan stops. The
     * selected calls are submitted after the lock is released.
     */
    fun promoteAndExecute() {
        val executableCalls = ArrayList<AsyncCall>()
        synchronized(this) {
            val iterator = (secondary as ArrayDeque<AsyncCall>).iterator()
            while (iterator.hasNext()) {
                val asyncCall = iterator.next()
                if ((tertiary as ArrayDeque<AsyncCall>).size >= 64) {
                    break
                }
                // The per-host counter is shared by all calls to the same host. It is incremented
                // here and decremented again in finishCall.
                if (asyncCall.callsPerHost.get() < 5) {
                    iterator.remove()
                    asyncCall.callsPerHost.incrementAndGet()
                    executableCalls.add(asyncCall)
                    (tertiary as ArrayDeque<AsyncCall>).add(asyncCall)
                }
            }
            synchronized(this) {
                (tertiary as ArrayDeque<*>).size
                (quaternary as ArrayDeque<*>).size
            }
        }
        val size = executableCalls.size
        for (i in 0 until size) {
            val asyncCall = executableCalls[i]
            // The executor is created lazily on first use and then reused.
            val service = executorService()
            val call = asyncCall.call
            try {
                try {
                    service.execute(asyncCall)
                    // A successful submission skips the finishCall below. The call itself finishes
                    // later, once it has run.
                    continue
                } catch (e: RejectedExecutionException) {
                    val ioe = InterruptedIOException("executor rejected")
                    ioe.initCause(e)
                    // A rejected submission is reported as an interrupted I/O failure to the call
                    // and to its callback. The call is then finished so that its running slot and
                    // host count are released.
                    call.noMoreExchanges(ioe)
                    asyncCall.responseCallback.onFailure(call, ioe)
                }
            } catch (t: Throwable) {
                // If the failure path throws, the call is still finished before the exception
                // propagates, so the running deque does not leak an entry.
                call.client.dispatcher.finishCall(asyncCall)
                throw t
            }
            call.client.dispatcher.finishCall(asyncCall)
        }
    }

    /**
     * Runs doRun at most once. A fast unlocked check returns early once the deferred result is
     * complete. The second check under the mutex stops two coroutines that both passed the first
     * check from running it twice. If doRun throws, the result stays incomplete and a later call
     * retries.
     */
    suspend fun runIfNeeded() {
        if ((secondary as DeferredResult).isCompleted()) {
            return
        }
        val mutex = primary as SimpleMutex
        mutex.lock()
        try {
            if (!(secondary as DeferredResult).isCompleted()) {
                doRun()
                (secondary as DeferredResult).complete(Unit)
            }
        } finally {
            mutex.unlock(null)
        }
    }

    /**
     * Stores or clears the saved state for a key in the tertiary map and returns whatever was
     * stored there before. A null bundle means removal.
     */
    fun setSavedState(bundle: Bundle?, key: String): Bundle? {
        val savedStates = tertiary as HashMap<String, Bundle>
        if (bundle != null) {
            return savedStates.put(key, bundle)
        }
        return savedStates.remove(key)
    }

    /**
     * Collects the annotations of one parameter under a derived signature, the member signature
     * followed by "@" and the parameter index. For example, signature "m" with index 2 becomes
     * "m@2". The list for that signature is created on first use and shared by later annotations
     * of the same parameter.
     */
    fun visitParameterAnnotation(index: Int, classId: ClassId, source: SourceInfo): AnnotationArgumentsVisitor {
        val signature = primary as MemberSignature
        val paramSignature = MemberSignature(signature.signature + "@" + index)
        val state = quaternary as SharedState
        val map = state.memberAnnotations as HashMap<Any?, MutableList<Any?>>
        var list = map[paramSignature]
        if (list == null) {
            list = ArrayList()
            map[paramSignature] = list
        }
        return (state.loader as AnnotationLoader).loadAnnotation(classId, source, list)
    }

    /**
     * The visitor methods in this group append each decoded array element to the list in primary,
     * which visitEnd reads later.
     */
    override fun visitClassLiteral(literal: ClassLiteral) {
        (primary as ArrayList<Any?>).add(ClassValue(NormalClass(literal)))
    }

    override fun visitEnum(classId: ClassId, name: Name) {
        (primary as ArrayList<Any?>).add(EnumValue(classId, name))
    }

    /**
     * Nested annotations inside an array are loaded into a fresh list. The returned delegating
     * visitor keeps both that list and this instance, so the finished element can be added to this
     * array.
     */
    override fun visitAnnotation(classId: ClassId): AnnotationVisitor {
        val list = ArrayList<Any?>()
        val visitor = (secondary as AnnotationLoader).loadArrayAnnotation(classId, SourceElement.NONE, list)
        val delegating = DelegatingVisitor()
        delegating.delegate = visitor
        delegating.owner = this
        delegating.elements = list
        delegating.base = visitor
        return delegating
    }

    /**
     * Turns a raw constant into a typed value through the loader, using the array's argument name
     * from tertiary.
     */
    override fun visit(value: Any?) {
        (primary as ArrayList<Any?>).add(AnnotationLoader.createConstant(secondary as AnnotationLoader, tertiary as Name, value))
    }

    /**
     * An encode error is passed to the consumer only while the recorder has no audio error stored.
     * A later error cannot replace the first one.
     */
    override fun onEncodeError(error: EncodeError) {
        if ((quaternary as Recorder).audioError == null) {
            (secondary as Consumer<Any?>).accept(error)
        }
    }

    /**
     * Nested annotations go into the shared list in secondary, the same list that visitEnd later
     * files under the member signature.
     */
    override fun visitNestedAnnotation(classId: ClassId, source: SourceInfo): AnnotationVisitor {
        return ((tertiary as SharedState).loader as AnnotationLoader).loadAnnotation(classId, source, secondary as ArrayList<Any?>)
    }

    /**
     * The registration task is run through the retry component in secondary. The returned Result
     * reflects the outcome after any retries that component performs.
     */
    suspend fun register(token: String): Result<Any?> {
        val component: RequestRetryComponent = secondary as RetryComponent
        return component.invoke(RegisterTokenTask(this, token, null, 1))
    }

    /**
     * Each call asks all four providers again and builds a new scheduler, so nothing is cached
     * here.
     */
    override fun get(): Any {
        val executor = (primary as Provider<*>).get() as Executor
        val registry = (secondary as Provider<*>).get() as BackendRegistry
        val store = (tertiary as InstanceProvider).get() as EventStore
        val guard = (quaternary as Provider<*>).get() as SyncGuard
        return DefaultScheduler(executor, registry, store, guard)
    }

    /**
     * A duplicate add throws before the list is touched. The membership check runs outside the
     * lock, while the add itself runs under it.
     */
    fun addFragment(fragment: Fragment) {
        if ((primary as ArrayList<*>).contains(fragment)) {
            throw IllegalStateException("Fragment already added: $fragment")
        }
        synchronized(primary as ArrayList<Fragment>) {
            (primary as ArrayList<Fragment>).add(fragment)
        }
        fragment.added = true
    }

    /**
     * Kind 7 logs the error and rejects the promise in primary. Other kinds act on a bundle
     * downloader. The listener is told about the failure only when the downloader still has an
     * active, uncanceled call, and the active call is cleared in every case.
     */
    override fun onFailure(call: HttpCall, e: IOException) {
        when (kind) {
            7 -> {
                val tag = DownloadTags.TAG
                Log.e(tag, e.message.toString())
                (primary as ModulePromise).reject(tag, e.message, e)
                return
            }
            else -> {
                val activeCall = (primary as BundleDownloader).activeCall as HttpCallImpl?
                if (activeCall != null && !activeCall.canceled) {
                    (primary as BundleDownloader).activeCall = null
                    val url = (call as HttpCallImpl).originalRequest.url.text
                    val callback = secondary as com.facebook.react.devsupport.interfaces.DevBundleDownloadListener
                    callback.onFailure(DebugServerErrors.makeGeneric(url, "Could not connect to development server.", "URL: " + url, e))
                } else {
                    (primary as BundleDownloader).activeCall = null
                }
                return
            }
        }
    }

    /**
     * Kind 1 stores the collected annotations under the member signature, and only if there are
     * any. Other kinds finish an array argument. A named parameter of the annotation class gets a
     * typed array value. For a repeatable container's "value" argument, the contained annotations
     * are unpacked into the visitor's result. An array with a null name is dropped.
     */
    override fun visitEnd() {
        when (kind) {
            1 -> {
                val collection: Collection<Any?> = secondary as ArrayList<Any?>
                if (!collection.isEmpty()) {
                    ((tertiary as SharedState).memberAnnotations as HashMap<Any?, Any?>).put(primary as MemberSignature, collection)
                }
                return
            }
            else -> {
                val visitor = quaternary as AnnotationArgumentsVisitor
                val name = tertiary as Name?
                val elements = primary as ArrayList<Any?>
                if (name != null) {
                    val parameter = AnnotationParameters.findParameter(name, visitor.annotationClass as ClassDescriptor)
                    if (parameter != null) {
                        val arguments = visitor.arguments as HashMap<Any?, Any?>
                        val values = CollectionUtils.compact(elements)
                        val type = (parameter as ValueParameterDescriptor).type
                        arguments[name] = TypedArrayValue(values, type)
                    } else if ((visitor.loader as AnnotationLoader).isRepeatableContainer(visitor.annotationClassId as ClassId) && name.asString() == "value") {
                        val annotations = ArrayList<AnnotationValue>()
                        // Elements that are not annotation values are skipped when a container is
                        // unpacked.
                        for (element in elements) {
                            if (element is AnnotationValue) {
                                annotations.add(element)
                            }
                        }
                        val result = visitor.result as MutableCollection<Any?>
                        for (annotation in annotations) {
                            result.add(annotation.value as AnnotationEntry)
                        }
                    }
                }
                return
            }
        }
    }

    // Depth-first ordering that places every dependency before its dependents.
    fun sortDependencies(node: Any?, result: ArrayList<Any?>, visiting: HashSet<Any?>) {
        if (result.contains(node)) {
            return
        }
        if (visiting.contains(node)) {
            throw RuntimeException("This graph contains cyclic dependencies")
        }
        visiting.add(node)
        val edges = (secondary as SimpleMap<Any?, Any?>).get(node) as ArrayList<Any?>?
        if (edges != null) {
            val size = edges.size
            for (i in 0 until size) {
                sortDependencies(edges[i], result, visiting)
            }
        }
        // The node leaves the visiting set before it is appended. A node reached again later
        // through another path is a repeat, not a cycle.
        visiting.remove(node)
        result.add(node)
    }

    /**
     * With init tasks present, the tasks run and the state is read inside the store coordinator's
     * lock. Without them, the state is read directly. In both cases the result is offered to the
     * store's cache.
     */
    suspend fun doRun() {
        val store = quaternary as StoreImpl
        val state: DataState
        val initTasks = tertiary as List<*>?
        if (initTasks != null && !initTasks.isEmpty()) {
            val coordinator = store.getCoordinator()
            state = coordinator.lock(InitTasksRunner(store, this, null)) as DataState
        } else {
            state = StoreImpl.readState(store, false) as DataState
        }
        (quaternary as StoreImpl).cache.tryUpdate(state)
    }

    /**
     * Builds the executor on first use under this instance's lock. It has no core threads, an
     * unbounded maximum, a 60-second idle timeout and a SynchronousQueue. Each task is therefore
     * handed straight to an idle thread or to a new one, and idle threads end after 60 seconds.
     */
    @Synchronized
    fun executorService(): ExecutorService {
        if (primary as ThreadPoolExecutor? == null) {
            val unit = TimeUnit.SECONDS
            val queue = SynchronousQueue<Runnable>()
            val name = HttpUtil.clientName + " Dispatcher"
            val threadFactory = NamedThreadFactory(name, false)
            primary = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, unit, queue, threadFactory)
        }
        return primary as ThreadPoolExecutor
    }

    /**
     * Looks only at this store's active map and does not search child fragments.
     */
    fun findActiveFragment(who: String): Fragment? {
        val stateManager = (secondary as HashMap<String, FragmentStateManager?>)[who]
        if (stateManager != null) {
            return stateManager.fragment
        }
        return null
    }

    /**
     * Searches the active fragments and then, depth-first, each one's child fragment manager. Null
     * entries left by makeInactive are skipped. The first match is returned.
     */
    fun findFragmentByWho(who: String): Fragment? {
        for (stateManager in (secondary as HashMap<String, FragmentStateManager?>).values) {
            if (stateManager != null) {
                var fragment: Fragment? = stateManager.fragment
                if (who != fragment!!.who) {
                    fragment = fragment.childFragmentManager.fragmentStore.findFragmentByWho(who)
                }
                if (fragment != null) {
                    return fragment
                }
            }
        }
        return null
    }

    /**
     * Removes a completed call from the given deque, then runs promoteAndExecute so that the freed
     * slot can start a waiting call. An unknown call is an error.
     */
    fun finished(calls: ArrayDeque<Any?>, call: Any?) {
        synchronized(this) {
            if (!calls.remove(call)) {
                throw AssertionError("Call wasn't in-flight!")
            }
        }
        promoteAndExecute()
    }

    override fun onOutputConfigUpdate(config: expo.modules.location.taskConsumers.MultiRoleCallback) {
        (quaternary as Recorder).audioOutputConfig = config
    }

    /**
     * Completes the completer in primary with null when encoding stops.
     */
    override fun onEncodeStop() {
        (primary as Completer<Any?>).set(null)
    }

    /**
     * Looks the class up in the id-to-proto map that the kind 11 constructor built, and returns
     * null when the id is absent. A hit is combined with the shared state, the binary version and
     * the source element for that class.
     */
    override fun findClassData(classId: ClassId): ClassData? {
        val classProto = (quaternary as LinkedHashMap<*, *>)[classId] as ClassProto? ?: return null
        val state = primary as SharedState
        val version = secondary as BinaryVersion
        val source = (tertiary as SourceLookup).invoke(classId)
        return ClassData(state, classProto, version, source)
    }

    /**
     * Releases the host slot before the running slot, so promoteAndExecute in finished already
     * sees the lower per-host count.
     */
    fun finishCall(call: AsyncCall) {
        call.callsPerHost.decrementAndGet()
        finished(tertiary as ArrayDeque<Any?>, call)
    }

    @Throws(IOException::class)
    override fun onResponse(call: HttpCall, response: HttpResponse) {
        // Kind 7 saves the whole response body to the target file, then resolves the promise with
        // the file URI, status code, headers and, when requested, the file's MD5. Any other kind
        // hands the response to the bundle downloader, but only if its call is still active and
        // not canceled.
        when (kind) {
            7 -> {
                val module = secondary as FileSystemModule
                val file = FileSystemModule.toFile(tertiary as Uri)
                // Any existing file is deleted before writing, so the file holds only this
                // response.
                file.delete()
                val sink = Streams.buffer(Streams.fileSink(file))
                val body = response.body!!
                // A failed read or write still closes the file and the response.
                try {
                    // The body is read fully into memory and then written. The use block closes
                    // the sink even if writing fails.
                    sink.use { it.write(body.bytes()) }
                } catch (e: Throwable) {
                    response.close()
                    throw e
                }
                val bundle = Bundle()
                val options = quaternary as DownloadOptionsLegacy
                bundle.putString("uri", Uri.fromFile(file).toString())
                bundle.putInt("status", response.code)
                bundle.putBundle("headers", FileSystemModule.headersToBundle(module, response.headers))
                if (options.md5) {
                    bundle.putString("md5", FileSystemModule.md5(module, file))
                }
                response.close()
                (primary as ModulePromise).resolve(bundle)
                return
            }
            else -> {
                val downloader = primary as BundleDownloader
                val outputFile = tertiary as File
                val bundleInfo = quaternary as BundleInfo
                val callback = secondary as com.facebook.react.devsupport.interfaces.DevBundleDownloadListener
                response.use {
                    val activeCall = downloader.activeCall as HttpCallImpl?
                    if (activeCall == null || activeCall.canceled) {
                        downloader.activeCall = null
                        return
                    }
                    downloader.activeCall = null
                    val url = response.request.url.text
                    // A missing content-type header becomes an empty string. That never matches
                    // and leads to the single-body path.
                    val contentType = response.headers.get("content-type") ?: ""
                    // Extracts the quoted boundary of a multipart response. For example,
                    // `multipart/mixed; boundary="b1"` gives the boundary b1.
                    val matcher = Pattern.compile("multipart/mixed;.*boundary=\"([^\"]+)\"")
                        .matcher(contentType)
                    if (contentType.length > 0 && matcher.find()) {
                        val boundary = matcher.group(1)!!
                        BundleDownloader.processMultipartResponse(downloader, url, response, boundary, outputFile, bundleInfo, callback)
                    } else {
                        // A null body is ignored, and the listener gets no callback for it.
                        response.body.use { body ->
                            if (body != null) {
                                BundleDownloader.processBundleResult(
                                    downloader,
                                    url,
                                    response.code,
                                    response.headers,
                                    body.bytes(),
                                    outputFile,
                                    bundleInfo,
                                    callback
                                )
                            }
                        }
                    }
                }
                return
            }
        }
    }

    /**
     * Before the muxer exists, each audio packet is copied into the pending queue, and the muxer
     * starts once video data has been cached. While stopping, packets are dropped. The incoming
     * buffer is closed on every path, so only the copy survives. After the muxer exists, packets
     * are written directly.
     */
    override fun onEncodedData(data: EncodedData) {
        val record = tertiary as RecordingRecord
        val recorder = quaternary as Recorder
        if (recorder.audioState == 3) {
            data.close()
            throw AssertionError("Audio is not enabled but audio encoded data is being produced.")
        }
        if (recorder.mediaMuxer == null) {
            if (!recorder.stopping) {
                recorder.pendingAudioData.enqueue(CopiedEncodedData(data))
                if (recorder.cachedVideoData != null) {
                    CameraLog.debug("Recorder", "Received audio data. Starting muxer...")
                    recorder.startMuxer(record)
                } else {
                    CameraLog.debug("Recorder", "Cached audio data while we wait for video keyframe before starting muxer.")
                }
            } else {
                CameraLog.debug("Recorder", "Drop audio data since recording is stopping.")
            }
            data.close()
            return
        }
        try {
            recorder.writeAudioData(data, record)
        } catch (e: Throwable) {
            // An error from closing the buffer is attached to the write error, so the original
            // failure is the one that propagates.
            try {
                data.close()
            } catch (suppressed: Throwable) {
                e.addSuppressed(suppressed)
            }
            throw e
        }
        data.close()
    }

    /**
     * Reuses the wrapper whose wrapped mode is this exact mode, compared by identity, and
     * otherwise creates and remembers a new one. Wrappers are never removed from the list.
     */
    fun getActionModeWrapper(mode: ActionModeBase): ActionModeWrapper {
        val wrappers = tertiary as ArrayList<ActionModeWrapper?>
        val size = wrappers.size
        for (i in 0 until size) {
            val wrapper = wrappers[i]
            if (wrapper != null && wrapper.wrapped === mode) {
                return wrapper
            }
        }
        val wrapper = ActionModeWrapper(secondary as Context, mode)
        wrappers.add(wrapper)
        return wrapper
    }

    fun getActiveFragmentStateManagers(): ArrayList<FragmentStateManager> {
        val list = ArrayList<FragmentStateManager>()
        for (stateManager in (secondary as HashMap<String, FragmentStateManager?>).values) {
            if (stateManager != null) {
                list.add(stateManager)
            }
        }
        return list
    }

    /**
     * Unlike getActiveFragmentStateManagers, this keeps a null placeholder for each inactive
     * entry, so the list size equals the map size.
     */
    fun getActiveFragments(): ArrayList<Fragment?> {
        val list = ArrayList<Fragment?>()
        for (stateManager in (secondary as HashMap<String, FragmentStateManager?>).values) {
            if (stateManager != null) {
                list.add(stateManager.fragment)
                continue
            }
            list.add(null)
        }
        return list
    }

    /**
     * General form that sets all four slots as given. The kind must match what the caller put in
     * each slot.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.primary = first
        this.secondary = second
        this.tertiary = third
        this.quaternary = fourth
    }

    /**
     * Kind 16 keeps the token store, the retry component used by register, the IPC clients
     * repository and a logger derived from the given one.
     */
    constructor(
        tokenStore: PushTokenStore,
        retryComponent: RetryComponent,
        ipcClientsRepository: IpcClientsRepository,
        logger: Logger
    ) {
        this.kind = 16
        this.primary = tokenStore
        this.secondary = retryComponent
        this.tertiary = ipcClientsRepository
        this.quaternary = logger.createLogger("RegisterPushTokenUseCase")
    }

    /**
     * Kind 19 creates two memoized lookups over this instance. The one in quaternary is the one
     * findClassDescriptor calls.
     */
    constructor(storageManager: StorageManager, module: ModuleDescriptor) {
        this.kind = 19
        this.primary = storageManager
        this.secondary = module
        this.tertiary = storageManager.createMemoizedFunction(DescriptorLookup(this, 0))
        this.quaternary = storageManager.createMemoizedFunction(DescriptorLookup(this, 1))
    }

    /**
     * Kind 11 indexes every class in the package fragment by its class id. If two classes map to
     * the same id, the later one wins.
     */
    constructor(
        packageFragment: PackageFragmentProto,
        state: SharedState,
        version: BinaryVersion,
        sourceLookup: SourceLookup
    ) {
        this.kind = 11
        this.primary = state
        this.secondary = version
        this.tertiary = sourceLookup
        val classes = packageFragment.classes
        // The id is computed from primary, so primary must already be set before this map is
        // built.
        this.quaternary = (classes as Iterable<ClassProto>).associateBy { classProto ->
            ClassIds.getClassId(primary as SharedState, classProto.fqNameIndex)
        }
    }

    constructor(image: GifImage) {
        this.kind = 3
        this.primary = image
    }

    /**
     * Kind 9 holds what createNotification and getFallbackChannel read. tertiary stays null here,
     * which createNotification treats as having no behavior record.
     */
    constructor(context: Context, item: NotificationItem, categoryStore: CategoryStore) {
        this.kind = 9
        this.kind = 9
        this.primary = context
        this.secondary = item
        this.quaternary = categoryStore
    }

    /**
     * Builds the empty containers for kinds 8, 10, 23 and 24. Every other kind gets two page-part
     * priority queues with capacity 120 that share one comparator, a list, and a plain object that
     * makeRoom locks on.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            8 -> {
                this.primary = Pools.SimplePool<Any>(10)
                this.secondary = SimpleMap<Any?, Any?>(0)
                this.tertiary = ArrayList<Any?>()
                this.quaternary = HashSet<Any?>()
                return
            }
            10 -> {
                this.primary = CompactMap(0)
                this.secondary = SparseArray<Any?>()
                this.tertiary = LongMap(null)
                this.quaternary = CompactMap(0)
                return
            }
            23 -> {
                this.primary = ArrayList<Any?>()
                this.secondary = HashMap<Any?, Any?>()
                this.tertiary = HashMap<Any?, Any?>()
                return
            }
            // Kind 24 leaves primary null, so executorService creates the executor on first
            // demand.
            24 -> {
                this.secondary = ArrayDeque<Any?>()
                this.tertiary = ArrayDeque<Any?>()
                this.quaternary = ArrayDeque<Any?>()
                return
            }
            else -> {
                this.quaternary = Any()
                val comparator = PageComparator(2)
                this.secondary = PriorityQueue(120, comparator)
                this.primary = PriorityQueue(120, comparator)
                this.tertiary = ArrayList<Any?>()
                return
            }
        }
    }

    constructor(
        cameraRepository: CameraRepository,
        cameraCoordinator: CameraCoordinator,
        useCaseConfigFactory: UseCaseConfigFactory,
        streamSpecsCalculator: StreamSpecsCalculator
    ) {
        this.kind = 5
        this.primary = cameraRepository
        this.secondary = cameraCoordinator
        this.tertiary = useCaseConfigFactory
        this.quaternary = streamSpecsCalculator
    }

    /**
     * Kind 4 starts with an empty key set in quaternary, which takeNextEntry drains.
     */
    constructor(owner: CacheOwner, cache: MemoryCache) {
        this.kind = 4
        this.primary = owner
        this.secondary = cache
        this.quaternary = LinkedHashSet<Any?>()
        this.tertiary = CacheCallback(6, this)
    }

    /**
     * Kind 1 puts the shared state in both quaternary and tertiary. visitParameterAnnotation reads
     * one of them and visitEnd reads the other.
     */
    constructor(state: SharedState, signature: MemberSignature) {
        this.kind = 1
        this.quaternary = state
        this.kind = 1
        this.tertiary = state
        this.primary = signature
        this.secondary = ArrayList<Any?>()
    }

    /**
     * Kind 20 starts with no mode wrappers and no menu wrappers. Both fill lazily as callbacks
     * arrive.
     */
    constructor(context: Context, callback: ActionMode.Callback) {
        this.kind = 20
        this.secondary = context
        this.primary = callback
        this.tertiary = ArrayList<Any?>()
        this.quaternary = SimpleMap<Any?, Any?>(0)
    }

    /**
     * Kind 2 collects array elements in a new list in primary until visitEnd files them.
     */
    constructor(loader: AnnotationLoader, name: Name?, visitor: AnnotationArgumentsVisitor) {
        this.kind = 2
        this.secondary = loader
        this.tertiary = name
        this.quaternary = visitor
        this.primary = ArrayList<Any?>()
    }

    /**
     * Each of the four kind 22 constructors stores exactly one object and leaves the other three
     * slots null.
     */
    constructor(signature: Signature) {
        this.kind = 22
        this.primary = signature
        this.secondary = null
        this.tertiary = null
        this.quaternary = null
    }

    constructor(cipher: Cipher) {
        this.kind = 22
        this.primary = null
        this.secondary = cipher
        this.tertiary = null
        this.quaternary = null
    }

    constructor(mac: Mac) {
        this.kind = 22
        this.primary = null
        this.secondary = null
        this.tertiary = mac
        this.quaternary = null
    }

    constructor(identityCredential: IdentityCredential) {
        this.kind = 22
        this.primary = null
        this.secondary = null
        this.tertiary = null
        this.quaternary = identityCredential
    }

    /**
     * Kind 18 starts with an unlocked mutex and an incomplete deferred result, which is what
     * runIfNeeded needs to run doRun once. The init tasks are copied into a new list, so later
     * changes to the caller's list do not affect it.
     */
    constructor(store: StoreImpl, initTasks: List<Any?>) {
        this.kind = 18
        this.quaternary = store
        this.primary = SimpleMutex()
        val completion: JobBase = DeferredResult(true)
        completion.initParent(null)
        this.secondary = completion
        this.tertiary = (initTasks as Iterable<Any?>).toList()
    }

    constructor(recorder: Recorder, completer: Completer<Any?>, errorConsumer: Consumer<Any?>, record: RecordingRecord) {
        this.kind = 17
        this.quaternary = recorder
        this.primary = completer
        this.secondary = errorConsumer
        this.tertiary = record
    }

    companion object {
        @JvmField
        var instance: ComponentHolder? = null

        /**
         * Synchronized lazy creation, so concurrent first calls build only one instance. The
         * trackers get the application context rather than the caller's context. Later calls
         * return the first instance and ignore their arguments.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context, provider: InstanceProvider): ComponentHolder {
            if (instance == null) {
                val holder = ComponentHolder(0, false)
                val applicationContext = context.applicationContext
                holder.primary = PowerTracker(applicationContext, provider)
                holder.secondary = BatteryTracker(applicationContext, provider)
                holder.tertiary = NetworkTracker(applicationContext, provider)
                holder.quaternary = StorageTracker(applicationContext, provider)
                instance = holder
            }
            return instance!!
        }

        @JvmStatic
        suspend fun createNotification(holder: ComponentHolder): Notification {
            val context = holder.primary as Context
            val item = holder.secondary as NotificationItem
            val channelId: String?
            if (Build.VERSION.SDK_INT < 26) {
                channelId = null
            } else {
                val request = item.request
                val trigger: NotificationTrigger? = if (request != null) request.trigger else null
                if (trigger == null) {
                    Log.e(
                        "notifications",
                        String.format(
                            "Couldn't get channel for the notifications - trigger is 'null'. Fallback to '%s' channel",
                            "expo_notifications_fallback_notification_channel"
                        )
                    )
                    val channel = holder.getFallbackChannel()
                    channelId = channel!!.id
                } else {
                    val requestedChannelId = trigger.getNotificationChannel()
                    if (requestedChannelId == null) {
                        val channel = holder.getFallbackChannel()
                        channelId = channel!!.id
                    } else {
                        NotificationManagerWrapper(context)
                        val channel = NotificationManagerWrapper(context).getChannel(requestedChannelId)
                        if (channel == null) {
                            Log.e(
                                "notifications",
                                String.format(
                                    "Channel '%s' doesn't exists. Fallback to '%s' channel",
                                    requestedChannelId,
                                    "expo_notifications_fallback_notification_channel"
                                )
                            )
                            val fallbackChannel = holder.getFallbackChannel()
                            channelId = fallbackChannel!!.id
                        } else {
                            channelId = channel.id
                        }
                    }
                }
            }
            val builder = if (channelId != null) {
                NotificationBuilder(context, channelId)
            } else {
                NotificationBuilder(context, null)
            }
            val icon = holder.getIcon()
            val notification = builder.notification
            notification.icon = icon
            val contentPriority = holder.getContent().getPriority()
            // The behavior record decides the priority when present. An explicit override wins.
            // Otherwise an alerting notification is raised to at least 1 and a non-alerting one is
            // capped at 0. For example, requested 0 with alert gives 1, and requested 2 without
            // alert gives 0. Without a record the content priority is used, defaulting to 1.
            val behavior = holder.tertiary as NotificationBehaviorRecord?
            val priority: Int
            if (behavior != null) {
                val priorityOverride = behavior.priorityOverride
                if (priorityOverride != null) {
                    priority = priorityOverride.nativeValue
                } else {
                    val requested = if (contentPriority != null) contentPriority.nativeValue else 0
                    val value = if (behavior.shouldPresentAlert) {
                        Math.max(1.0, requested.toDouble())
                    } else {
                        Math.min(0.0, requested.toDouble())
                    }
                    priority = value.toInt()
                }
            } else {
                priority = if (contentPriority != null) contentPriority.nativeValue else 1
            }
            builder.priority = priority
            val content = holder.getContent()
            // Both flags come from the content: the first from auto-dismiss and the second from
            // sticky.
            builder.setFlag(16, content.isAutoDismiss())
            builder.setFlag(2, content.isSticky())
            // The title, text and subtitle all pass through limitLength. The same text also feeds
            // the expanded big-text style.
            builder.contentTitle = NotificationBuilder.limitLength(content.getTitle())
            builder.contentText = NotificationBuilder.limitLength(content.getText())
            builder.subText = NotificationBuilder.limitLength(content.getSubtitle())
            val style = TextStyle(0)
            style.bigText = NotificationBuilder.limitLength(content.getText())
            builder.setStyle(style)
            // A color in the content wins. Otherwise the manifest meta-data default is used, and
            // any failure to read it is logged and leaves the color unset.
            var color: Number? = holder.getContent().getColor()
            if (color == null) {
                color = try {
                    val applicationInfo = context.packageManager
                        .getApplicationInfo(context.packageName, 128)
                    if (applicationInfo.metaData.containsKey("expo.modules.notifications.default_notification_color")) {
                        context.resources.getColor(
                            applicationInfo.metaData.getInt("expo.modules.notifications.default_notification_color"),
                            null
                        )
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    Log.e("expo-notifications", "Could not have fetched default notification color.", e)
                    null
                }
            }
            if (color != null) {
                builder.color = color.toInt()
            }
            val badgeCount: Number? = holder.getContent().getBadgeCount()
            if (badgeCount != null) {
                builder.number = badgeCount.toInt()
            }
            val categoryId = holder.getContent().getCategoryId()
            if (categoryId != null) {
                // A category that cannot be read, or that does not exist, results in no action
                // buttons. The notification is still built.
                var actions: List<*>? = null
                try {
                    val category = (holder.quaternary as CategoryStore).readCategory(categoryId)
                    if (category != null) {
                        actions = category.actions ?: Collections.emptyList<Any?>()
                    }
                } catch (e: ClassNotFoundException) {
                    Log.e(
                        "expo-notifications",
                        String.format("Could not read category with identifier: %s. %s", categoryId, e.message)
                    )
                } catch (e: IOException) {
                    Log.e(
                        "expo-notifications",
                        String.format("Could not read category with identifier: %s. %s", categoryId, e.message)
                    )
                }
                if (actions == null) {
                    actions = emptyList<Any?>()
                }
                for (action in actions as List<NotificationAction>) {
                    val builderActions = builder.actions
                    // Text-input actions get a remote input keyed by the action's result key, so
                    // the reply text comes back with the intent. Other actions are plain buttons.
                    // Both use the app's default small icon.
                    if (action is TextInputAction) {
                        val intent = ActionIntents.createActionIntent(context, item, action)
                        val allowedTypes = HashSet<String>()
                        val extras = Bundle()
                        val remoteInput = RemoteInputSpec(action.resultKey, extras, allowedTypes)
                        val actionBuilder = ActionBuilder(holder.getIcon(), action.title, intent)
                        val remoteInputs = ArrayList<Any?>()
                        actionBuilder.remoteInputs = remoteInputs
                        remoteInputs.add(remoteInput)
                        builderActions.add(actionBuilder.build())
                    } else {
                        val intent = ActionIntents.createActionIntent(context, item, action)
                        builderActions.add(ActionBuilder(holder.getIcon(), action.title, intent).build())
                    }
                }
            }
            // Without a behavior record, sound is allowed. Sound is played only if it is allowed
            // and the content asks for the default sound or names a sound.
            val soundBehavior = holder.tertiary as NotificationBehaviorRecord?
            val soundAllowed = if (soundBehavior != null) soundBehavior.shouldPlaySound else true
            val hasSound = holder.getContent().shouldPlayDefaultSound() || holder.getContent().getSoundName() != null
            val playSound = soundAllowed && hasSound
            val vibrationBehavior = holder.tertiary as NotificationBehaviorRecord?
            val vibrationAllowed = if (vibrationBehavior != null) vibrationBehavior.shouldPlaySound else true
            val hasVibration = holder.getContent().shouldUseDefaultVibrationPattern() || holder.getContent().getVibrationPattern() != null
            val vibrate = vibrationAllowed && hasVibration
            // With neither sound nor vibration, the builder is marked silent.
            if (!playSound && !vibrate) {
                builder.silent = true
            }
            // Below API 26, sound and vibration are set on the notification itself, because no
            // channel carries them there.
            if (Build.VERSION.SDK_INT < 26) {
                val defaultSound = playSound && content.shouldPlayDefaultSound()
                val defaultVibration = vibrate && content.shouldUseDefaultVibrationPattern()
                if (defaultVibration && defaultSound) {
                    builder.setDefaults(-1)
                } else {
                    if (playSound) {
                        if (content.getSoundName() != null) {
                            var soundName = content.getSoundName()
                            val uri: Uri?
                            if (soundName != null && soundName.length != 0) {
                                val packageName = context.packageName
                                // The file extension is stripped before the raw resource lookup.
                                // For example, "chime.wav" is looked up as "chime". An unknown
                                // name falls back to the default notification sound, and an empty
                                // name sets no sound.
                                if (soundName.contains(".")) {
                                    soundName = soundName.substring(0, soundName.lastIndexOf('.'))
                                }
                                uri = if (context.resources.getIdentifier(soundName, "raw", packageName) != 0) {
                                    Uri.Builder().scheme("android.resource").authority(packageName)
                                        .appendPath("raw").appendPath(soundName).build()
                                } else {
                                    Settings.System.DEFAULT_NOTIFICATION_URI
                                }
                            } else {
                                uri = null
                            }
                            builder.setSound(uri)
                        } else if (defaultSound) {
                            builder.setDefaults(1)
                            builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                        }
                    }
                    if (vibrate) {
                        val pattern = content.getVibrationPattern()
                        if (pattern != null) {
                            // An explicit vibration pattern is written directly to the
                            // notification and takes precedence over the default vibration.
                            notification.vibrate = pattern
                        } else if (defaultVibration) {
                            builder.setDefaults(2)
                        }
                    }
                }
            }
            if (content.getBody() != null) {
                if (builder.extras == null) {
                    builder.extras = Bundle()
                }
                val extras = builder.extras
                extras.putString("body", content.getBody().toString())
                builder.extras = extras
            }
            // The request is marshalled into parcel bytes and stored in the extras. If marshalling
            // fails, a null byte array is stored under the same key.
            val bundle = Bundle()
            val request = item.request
            var bytes: ByteArray?
            try {
                val parcel = Parcel.obtain()
                request.writeToParcel(parcel, 0)
                bytes = parcel.marshall()
                parcel.recycle()
            } catch (e: Exception) {
                Log.e("expo-notifications", "Could not marshalled notification request: " + request.identifier + ".", e)
                bytes = null
            }
            bundle.putByteArray("expo.notification_request", bytes)
            // The request bundle is merged into any extras that already exist, such as the body
            // set above, rather than replacing them.
            val extras = builder.extras
            if (extras == null) {
                builder.extras = Bundle(bundle)
            } else {
                extras.putAll(bundle)
            }
            // Tapping the notification fires a default action built just for the content intent.
            val defaultAction = NotificationAction("expo.modules.notifications.actions.DEFAULT", null, true)
            builder.contentIntent = ActionIntents.createActionIntent(context, item, defaultAction)
            // Without an image in the content, the large icon comes from manifest meta-data, and a
            // missing or unreadable entry leaves it null. With an image, the loaded bitmap is
            // used, and a null load leaves the large icon unset.
            if (!holder.getContent().containsImage()) {
                val bitmap: Bitmap? = try {
                    val applicationInfo = context.packageManager
                        .getApplicationInfo(context.packageName, 128)
                    if (applicationInfo.metaData.containsKey("expo.modules.notifications.large_notification_icon")) {
                        val iconId = applicationInfo.metaData.getInt("expo.modules.notifications.large_notification_icon")
                        BitmapFactory.decodeResource(context.resources, iconId)
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    Log.e("expo-notifications", "Could not have fetched large notification icon.", e)
                    null
                }
                builder.setLargeIcon(bitmap)
                return builder.build()
            }
            val image = holder.getContent().loadImage(context) as Bitmap?
            if (image != null) {
                builder.setLargeIcon(image)
            }
            return builder.build()
        }
    }
}
