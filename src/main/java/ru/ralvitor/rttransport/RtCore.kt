/*
 * Holds one process-wide transport object that starts and stops PC/SC reader managers for USB,
 * Bluetooth, NFC and SPI. Their reader add and remove events feed one aggregate manager. Clients
 * either call initialize and finalize themselves, or call attachToLifecycle. After
 * attachToLifecycle, a process lifecycle observer and optional NFC activity callbacks are
 * registered, and the manual entry points refuse to run. Observers from addPcscReaderObserver are
 * wrapped as listeners on the aggregate manager. close tears everything down and drops the
 * singleton, so the next instance access builds a new object.
 */
package ru.ralvitor.rttransport

import android.app.Activity
import android.app.ActivityOptions
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.nfc.tech.IsoDep
import android.os.Build
import android.os.PatternMatcher

import androidx.lifecycle.ProcessLifecycleOwner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

import ru.ralvitor.rtcore.RtMaintenance
import ru.ralvitor.rtcore.bluetooth.BtPcscReaderManager
import ru.ralvitor.rtcore.bluetooth.device.BtBondedDeviceManager
import ru.ralvitor.rtcore.bluetooth.device.bluetoothManager
import ru.ralvitor.rtcore.network.NetworkServer
import ru.ralvitor.rtcore.network.api.Parameters
import ru.ralvitor.rtcore.nfc.NfcPcscReaderManager
import ru.ralvitor.rtcore.nfc.nfcAdapter
import ru.ralvitor.rtcore.reader.AllPcscReaderManager
import ru.ralvitor.rtcore.reader.AllPcscReaderManagerImpl
import ru.ralvitor.rtcore.spi.SpiPcscReaderManager
import ru.ralvitor.rtcore.spi.device.SpiDeviceManager
import ru.ralvitor.rtcore.spi.device.SpiDeviceManagerImpl
import ru.ralvitor.rtcore.spi.device.spiManager
import ru.ralvitor.rtcore.usb.UsbDeviceManager
import ru.ralvitor.rtcore.usb.UsbDeviceManagerImpl
import ru.ralvitor.rtcore.usb.ccid.CcidPcscReaderManager
import ru.ralvitor.rtcore.usb.usbManager
import ru.ralvitor.rtcore.utils.ContextCloseable
import ru.ralvitor.rttransport.RtTransport.PcscReader
import ru.ralvitor.rttransport.RtTransport.PcscReaderObserver
import ru.ralvitor.shared.utility.Logger
import ru.ralvitor.shared.utility.isAndroidAtLeast

/**
 * From Android 12 (S) the foreground dispatch PendingIntent is made mutable so the system can add
 * tag extras when it fires; older versions get no extra flag, since FLAG_MUTABLE does not exist
 * there.
 */
private val PENDING_INTENT_FLAGS = PendingIntent.FLAG_MUTABLE.takeIf {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
} ?: 0

/**
 * Passes only NDEF-discovered intents for NFC external-type records whose path starts with the
 * given prefix; clients get this same array from getNfcIntentFilters.
 */
private val NFC_FOREGROUND_DISPATCH_FILTERS = arrayOf(
    IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED).apply {
        addDataScheme("vnd.android.nfc")
        addDataAuthority("ext", null)
        addDataPath("/ralvitor.ru:service", PatternMatcher.PATTERN_PREFIX)
    })

/**
 * One tech list with one entry, so a tag matches if it supports IsoDep.
 */
private val NFC_TECH_LISTS = arrayOf(
    arrayOf(IsoDep::class.java.name))

internal fun initializingMessage(initParameters: InitParameters) = "Initializing with $initParameters"

/**
 * Runs block only when the interface is enabled in the parameters; doInitialize gates each
 * transport with it.
 */
private fun InitParameters.withInterfaceEnabled(tokenInterface: TokenInterface, block: () -> Unit) {
    if (isTokenInterfaceEnabled(tokenInterface)) {
        block()
    }
}

/**
 * Helper class that stores data required to initialize Auto API using [RtTransportProcessLifecycleObserver]
 * and [RtTransportNfcLifecycleCallbacks]
 */
private data class LifecycleAutoApiData(
    val application: Application,
    val processLifecycleObserver: RtTransportProcessLifecycleObserver,
    val nfcLifecycleCallbacks: RtTransportNfcLifecycleCallbacks?,
)

/**
 * RtCore is a default implementation of [AbstractRtTransport].
 */
public class RtCore private constructor() : AbstractRtTransport(), ContextCloseable {
    /**
     * Non-null exactly while an attachToLifecycle call is in effect; every manual entry point
     * checks it before acting.
     */
    private var lifecycleAutoApiData: LifecycleAutoApiData? = null

    /**
     * Set true only at the end of a successful doInitialize and cleared by doFinalize; the NFC
     * methods refuse to run while it is false.
     */
    private var isRalvitorInitialized: Boolean = false
    private var isNfcForegroundDispatchEnabled: Boolean = false

    /**
     * Shared by all managers built in one doInitialize; cancelling it in doFinalize cancels
     * whatever they launched in it.
     */
    internal var mainScope: CoroutineScope? = null
    /**
     * Maps each client observer to the listener that wraps it, so removal can unregister that
     * exact listener instance.
     */
    private val pcscReaderObservers: MutableMap<PcscReaderObserver, AllPcscReaderManager.Listener>

    /**
     * Each manager is null when its interface is disabled, when its system service is missing, or
     * after doFinalize.
     */
    internal var usbDeviceManager: UsbDeviceManager? = null
    internal var nfcReaderManager: NfcPcscReaderManager? = null
    internal var btBondedDeviceManager: BtBondedDeviceManager? = null
    internal var spiDeviceManager: SpiDeviceManager? = null

    /**
     * close sets this to null; after that the allPcscReaderManager getter throws on access.
     */
    private var _allPcscReaderManager: AllPcscReaderManagerImpl? = AllPcscReaderManagerImpl()

    /**
     * Built from the aggregate manager, which is why _allPcscReaderManager must be declared above
     * this property: Kotlin initializes properties in declaration order.
     */
    public val maintenance: RtMaintenance =
        RtMaintenance(NetworkServer(Parameters(allPcscReaderManager)))

    init {
        pcscReaderObservers = mutableMapOf()
    }

    internal val allPcscReaderManager: AllPcscReaderManagerImpl get() = _allPcscReaderManager!!

    @Synchronized
    override fun addPcscReaderObserver(observer: PcscReaderObserver): Boolean {
        // Turns reader names from the aggregate manager into PcscReader objects for the client
        // observer.
        val listener = object : AllPcscReaderManager.Listener {
            override fun onReaderAdded(readerName: String) {
                observer.onReaderAdded(PcscReader(readerName))
            }

            override fun onReaderRemoved(readerName: String) {
                observer.onReaderRemoved(PcscReader(readerName))
            }
        }

        // putIfAbsent returns null only for a new observer, so adding the same observer twice
        // returns false and registers no second listener; otherwise the result of addListener is
        // returned.
        return if (pcscReaderObservers.putIfAbsent(observer, listener) == null) {
            allPcscReaderManager.addListener(listener)
        } else {
            false
        }
    }

    @Synchronized
    override fun attachToLifecycle(
        application: Application,
        useAutoNfcHandling: Boolean,
        initParameters: InitParameters
    ): Boolean {
        // Only one attachment at a time; detachFromLifecycle or close must clear it before
        // attaching again.
        if (lifecycleAutoApiData != null) {
            Logger.e(RtCore::class.simpleName) { "attachToLifecycle has already been called for $application" }
            return false
        }

        Logger.d(RtCore::class.simpleName) { "Attaching RtTransport to a process lifecycle" }
        val processLifecycleObserver = RtTransportProcessLifecycleObserver(application, this, initParameters)
        ProcessLifecycleOwner.get().lifecycle.addObserver(processLifecycleObserver)

        // NFC activity callbacks are registered only when all three hold: auto handling is
        // requested, NFC is enabled in initParameters, and the device has an adapter. Otherwise
        // this is null, which leaves the manual NFC methods usable.
        val nfcLifecycleCallbacks =
                if (useAutoNfcHandling &&
                        initParameters.isTokenInterfaceEnabled(TokenInterface.NFC) &&
                        application.nfcAdapter != null) {
                    Logger.d(RtCore::class.simpleName) { "Registering RtTransport NFC activity lifecycle callbacks" }
                    RtTransportNfcLifecycleCallbacks(application, this).also {
                        application.registerActivityLifecycleCallbacks(it)
                    }
                } else {
                    null
                }

        lifecycleAutoApiData = LifecycleAutoApiData(application, processLifecycleObserver, nfcLifecycleCallbacks)

        return true
    }

    @Synchronized
    override fun close(context: Context) {
        // detachFromLifecycle returns a non-null Boolean, so the elvis branch runs only when not
        // attached. When attached, detaching finalizes with the application context; otherwise
        // finalize uses the given context.
        lifecycleAutoApiData?.let { detachFromLifecycle(it.application) } ?: doFinalize(context)
        maintenance.safeClose(context)

        // Every wrapped listener is unregistered before the aggregate manager is dropped, so
        // observers get no further events from it.
        pcscReaderObservers.forEach { (_, listener) ->
            allPcscReaderManager.removeListener(listener)
        }
        pcscReaderObservers.clear()
        _allPcscReaderManager = null
        // Clears the singleton so the next instance access constructs a fresh RtCore.
        _instance = null
    }

    @Synchronized
    override fun detachFromLifecycle(application: Application): Boolean {
        if (lifecycleAutoApiData == null) {
            Logger.e(RtCore::class.simpleName) { "attachToLifecycle was not called for $application" }
            return false
        }

        // Removes the observer saved at attach time, the same object that was added.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleAutoApiData!!.processLifecycleObserver)
        lifecycleAutoApiData!!.nfcLifecycleCallbacks?.also { application.unregisterActivityLifecycleCallbacks(it) }
        lifecycleAutoApiData = null

        // Detaching always finalizes, so managers and the scope do not outlive the attachment.
        doFinalize(application.applicationContext)

        return true
    }

    @Synchronized
    override fun disableNfcForegroundDispatch(activity: Activity) : Boolean {
        // The public call is refused while auto NFC callbacks are registered; with no attachment,
        // or an attachment without callbacks, it falls through to the do variant.
        return lifecycleAutoApiData?.nfcLifecycleCallbacks?.let {
            Logger.e(RtCore::class.simpleName) {
                "Cannot disable NFC foreground dispatch for $activity, cause auto NFC handling was enabled"
            }
            false
        } ?: doDisableNfcForegroundDispatch(activity)
    }

    override fun doDisableNfcForegroundDispatch(activity: Activity): Boolean {
        // Three guards in order: initialized, dispatch currently enabled, NFC manager present;
        // each failure logs and returns false without touching the adapter.
        if (!isRalvitorInitialized) {
            Logger.e(RtCore::class.simpleName) { "Cannot disable NFC foreground dispatch for $activity, not initialized" }
            return false
        }

        if (!isNfcForegroundDispatchEnabled) {
            Logger.e(RtCore::class.simpleName) { "NFC foreground dispatch for $activity is not enabled. Nothing to do" }
            return false
        }

        if (nfcReaderManager == null) {
            Logger.e(RtCore::class.simpleName) {
                "NFC adapter isn't available on this device or NFC was not found in " +
                        InitParameters::class.qualifiedName
            }
            return false
        }

        // nfcReaderManager is created only when context.nfcAdapter returned an adapter.
        NfcAdapter.getDefaultAdapter(activity).disableForegroundDispatch(activity)
        // Cleared only after the adapter call returns.
        isNfcForegroundDispatchEnabled = false

        return true
    }

    /**
     * Uses the same guards as the disable path, except that it refuses when dispatch is already
     * on, so this object never asks the adapter to enable twice.
     */
    override fun doEnableNfcForegroundDispatch(activity : Activity): Boolean {
        if (!isRalvitorInitialized) {
            Logger.e(RtCore::class.simpleName) {
                "Cannot enable NFC foreground dispatch for $activity, not initialized"
            }
            return false
        }

        if (isNfcForegroundDispatchEnabled) {
            Logger.e(RtCore::class.simpleName) {
                "NFC foreground dispatch for $activity is already enabled"
            }
            return false
        }

        if (nfcReaderManager == null) {
            Logger.e(RtCore::class.simpleName) {
                "NFC adapter isn't available on this device or NFC isn't found in " +
                        InitParameters::class.qualifiedName
            }
            return false
        }

        // Targets the activity's own class with SINGLE_TOP, so a tag seen while the activity is on
        // top goes to the existing instance through onNewIntent instead of starting a new one.
        val intent = Intent(activity, activity.javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // From API 34 the PendingIntent creator must opt in to background activity starts; earlier
        // versions pass a null options bundle.
        val options = if (isAndroidAtLeast(34)) {
            ActivityOptions.makeBasic()
                .setPendingIntentCreatorBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
                .toBundle()
        } else null
        // Every activity uses request code 0, with flags from PENDING_INTENT_FLAGS.
        val pendingIntent = PendingIntent.getActivity(activity, 0, intent, PENDING_INTENT_FLAGS, options)
        NfcAdapter.getDefaultAdapter(activity).enableForegroundDispatch(activity, pendingIntent, NFC_FOREGROUND_DISPATCH_FILTERS, NFC_TECH_LISTS)
        isNfcForegroundDispatchEnabled = true

        return true
    }

    /**
     * Closes the NFC, SPI, Bluetooth and USB managers in that order, each through safeClose, so a
     * failing close is logged and the rest still run. A repeated call finds the fields null and
     * only resets the flags.
     */
    @Synchronized
    override fun doFinalize(context: Context) {
        nfcReaderManager?.safeClose(context)
        nfcReaderManager = null

        spiDeviceManager?.safeClose(context)
        spiDeviceManager = null

        btBondedDeviceManager?.safeClose(context)
        btBondedDeviceManager = null

        usbDeviceManager?.safeClose(context)
        usbDeviceManager = null

        // runCatching keeps an exception from cancel from skipping the resets below.
        runCatching { mainScope?.cancel() }

        mainScope = null
        isRalvitorInitialized = false
        isNfcForegroundDispatchEnabled = false
    }

    /**
     * Uses the same readiness checks as the dispatch methods, then hands the intent and the shared
     * scope to the NFC manager.
     */
    override fun doHandleNfcIntent(intent: Intent): Boolean {
        if (!isRalvitorInitialized) {
            Logger.e(RtCore::class.simpleName) { "Cannot handle $intent, not initialized" }
            return false
        }

        val nfcReaderManager = this.nfcReaderManager
        if (nfcReaderManager == null) {
            Logger.e(RtCore::class.simpleName) {
                "NFC adapter isn't available on this device or NFC was not found in " +
                        InitParameters::class.qualifiedName
            }
            return false
        }

        // mainScope is set before isRalvitorInitialized becomes true, and doFinalize clears both.
        // Once the check above has passed, it is non-null.
        nfcReaderManager.handleNfcIntent(mainScope!!, intent)

        return true
    }

    @Synchronized
    override fun doInitialize(context: Context, initParameters: InitParameters): Boolean {
        // A second call without doFinalize in between returns false and leaves the running
        // managers untouched.
        if (isRalvitorInitialized) {
            Logger.d(RtCore::class.simpleName) { "Already initialized" }
            return false
        }

        Logger.d(RtCore::class.simpleName) { initializingMessage(initParameters) }

        try {
            // The scope is created and stored first, so every manager below shares it and
            // doFinalize in the catch block can cancel it.
            val newScope = MainScope()
            mainScope = newScope

            // The USB, Bluetooth and SPI reader managers are made to feed the aggregate manager
            // and are then wrapped by a device manager that receives the scope. A missing system
            // service quietly skips that interface.
            initParameters.withInterfaceEnabled(TokenInterface.USB) {
                context.usbManager?.let {
                    CcidPcscReaderManager(it).apply {
                        addListener(allPcscReaderManager)
                        usbDeviceManager = UsbDeviceManagerImpl(context, it, this, newScope)
                    }
                    Logger.d(RtCore::class.simpleName) { "Ralvitor with USB is ready to be searched for" }
                }
            }

            initParameters.withInterfaceEnabled(TokenInterface.BLUETOOTH) {
                context.bluetoothManager?.let {
                    BtPcscReaderManager().apply {
                        addListener(allPcscReaderManager)
                        btBondedDeviceManager =
                            BtBondedDeviceManager(it.adapter, this, context, newScope)
                    }
                    Logger.d(RtCore::class.simpleName) { "Ralvitor with Bluetooth is ready to be searched for" }
                }
            }

            // The NFC manager takes the aggregate manager as a constructor argument instead of
            // through addListener.
            initParameters.withInterfaceEnabled(TokenInterface.NFC) {
                context.nfcAdapter?.let {
                    nfcReaderManager = NfcPcscReaderManager(context, it, allPcscReaderManager)
                    Logger.d(RtCore::class.simpleName) { "Ralvitor with NFC is ready to be searched for" }
                }
            }

            initParameters.withInterfaceEnabled(TokenInterface.SPI) {
                context.spiManager?.let { spiManager ->
                    SpiPcscReaderManager().apply {
                        addListener(allPcscReaderManager)
                        spiDeviceManager = SpiDeviceManagerImpl(spiManager, this, newScope)
                    }
                    Logger.d(RtCore::class.simpleName) { "Ralvitor with SPI is ready to be searched for" }
                }
            }

            // Having no interface at all is only logged; initialization still succeeds and returns
            // true.
            if (usbDeviceManager == null &&
                nfcReaderManager == null &&
                btBondedDeviceManager == null &&
                spiDeviceManager == null) {
                Logger.e(InitParameters::class.simpleName) { "Ralvitor will not be available via any physical interface" }
            }

        } catch (e: Throwable) {
            // Any exception while building managers finalizes whatever was created so far,
            // including the scope, and returns false with isRalvitorInitialized still false.
            Logger.e(RtCore::class.simpleName) { "Initialize is failed. ${e.message}" }
            e.printStackTrace()
            doFinalize(context)
            return false
        }
        isRalvitorInitialized = true
        return true
    }

    @Synchronized
    override fun enableNfcForegroundDispatch(activity : Activity): Boolean {
        // Uses the same refusal rule as disableNfcForegroundDispatch.
        return lifecycleAutoApiData?.nfcLifecycleCallbacks?.let {
            Logger.e(RtCore::class.simpleName) {
                "Cannot enable NFC foreground dispatch for $activity, cause auto NFC handling was enabled"
            }
            false
        } ?: doEnableNfcForegroundDispatch(activity)
    }

    @Synchronized
    override fun finalize(context: Context): Boolean {
        // Returns true whenever not attached, whether or not anything was initialized.
        return if (lifecycleAutoApiData == null) {
            doFinalize(context)
            true
        } else {
            Logger.e(RtCore::class.simpleName) {
                "Manual finalization is not allowed: automatic RtTransport management is enabled. Use `detachFromLifecycle` instead."
            }
            false
        }
    }

    /**
     * Returns the shared array itself, the same one passed to enableForegroundDispatch, not a
     * copy.
     */
    override fun getNfcIntentFilters(): Array<IntentFilter> = NFC_FOREGROUND_DISPATCH_FILTERS

    override fun getNfcTagTechLists(): Array<Array<String>> = NFC_TECH_LISTS

    @Synchronized
    override fun handleNfcIntent(intent: Intent): Boolean {
        // Only registered NFC callbacks block this; an attachment without them still lets clients
        // pass intents in manually.
        return if (lifecycleAutoApiData?.nfcLifecycleCallbacks == null) {
            doHandleNfcIntent(intent)
        } else {
            Logger.e(RtCore::class.simpleName) { "NFC intent won't be handled, cause auto NFC handling was enabled" }
            false
        }
    }

    @Synchronized
    override fun initialize(context: Context, initParameters: InitParameters): Boolean {
        // Any attachment blocks manual initialization, with or without NFC callbacks.
        return if (lifecycleAutoApiData == null) {
            doInitialize(context, initParameters)
        } else {
            Logger.e(RtCore::class.simpleName) {
                "Manual initialization is not allowed: `attachToLifecycle` has been called"
            }
            false
        }
    }

    @Synchronized
    override fun removePcscReaderObserver(observer: PcscReaderObserver) {
        // An unknown observer is ignored; a removed observer can be added again later.
        pcscReaderObservers.remove(observer)?.let { allPcscReaderManager.removeListener(it) }
    }

    public companion object {
        // Lazily creates the instance again after it has been closed.
        private var _instance: RtCore? = null
            /**
             * Synchronized so that two threads asking at the same time get the same RtCore.
             */
            @Synchronized
            get() {
                if (field == null) {
                    field = RtCore()
                }
                return field
            }

        /**
         * The lazy getter never returns null, so the !! here does not throw.
         */
        @JvmStatic
        public val instance: RtCore
            get() = _instance!!
    }
}
