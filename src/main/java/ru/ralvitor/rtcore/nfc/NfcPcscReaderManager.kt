/*
 * Exposes NFC tags that support IsoDep as PC/SC readers. handleNfcIntent filters discovery intents
 * and wraps the tag in an NfcPcscReader that shares the adapter's lock state. It subscribes to
 * that reader's disconnect and stores it under its Base64 tag id, notifying listeners only for a
 * new id. Entries leave the map when their reader disconnects, when the NFC adapter leaves
 * STATE_ON, or on close. Map access is synchronized on the map itself, while reader notifications
 * run outside that lock.
 */
package ru.ralvitor.rtcore.nfc

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.util.Base64
import compat.registerReceiverNotExported
import kotlinx.coroutines.CoroutineScope
import ru.ralvitor.rtcore.handle.Handle
import ru.ralvitor.rtcore.reader.AbstractPcscReaderManager
import ru.ralvitor.rtcore.reader.AllPcscReaderManager
import ru.ralvitor.rtcore.reader.PcscReader
import ru.ralvitor.rtcore.utils.ContextCloseable
import ru.ralvitor.shared.utility.Logger
import ru.ralvitor.shared.utility.OwnedLock
import ru.ralvitor.shared.utility.getParcelableExtraCompat

class NfcPcscReaderManager(
    context: Context,
    nfcAdapter: NfcAdapter,
    listener: AllPcscReaderManager
) : AbstractPcscReaderManager(), NfcPcscReader.Listener, ContextCloseable {

    private val adapter = Adapter(nfcAdapter)

    init {
        addListener(listener)
    }

    /**
     * Registered during construction on the application context, so close must run to unregister
     * it; it is declared after the init block, so the listener is already attached when the first
     * broadcast can arrive.
     */
    private var broadcastReceiver: BroadcastReceiver? = registerBroadcastReceiver(context)

    @Suppress("LongMethod")
    private fun registerBroadcastReceiver(context: Context): BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                Logger.d(NfcPcscReaderManager::class.qualifiedName, LazyNfcEventText(2, intent))
                // A missing state extra defaults to STATE_OFF, so such a broadcast also clears all
                // tags; the turning-on and turning-off states count as not on.
                val newState = intent.getIntExtra(NfcAdapter.EXTRA_ADAPTER_STATE,
                    NfcAdapter.STATE_OFF)
                if (newState != NfcAdapter.STATE_ON) {
                    removeAllTags()
                }
            }
        }.also {
            context.applicationContext.registerReceiverNotExported(it, INTENT_FILTER)
        }

    override fun open(
        allPcscReaderManager: AllPcscReaderManager,
        reader: PcscReader,
        shareMode: Handle.ShareMode,
        preferredProtocols: Int
    ): Handle = Handle.getInstance(
        allPcscReaderManager, reader, 2, shareMode, preferredProtocols
    )

    fun handleNfcIntent(mainScope: CoroutineScope, intent: Intent) {
        if (intent.action != NfcAdapter.ACTION_TECH_DISCOVERED
            && intent.action != NfcAdapter.ACTION_NDEF_DISCOVERED) {
            return
        }

        // Tech-discovered intents pass whatever their data; NDEF-discovered ones pass only with
        // the Ralvitor service URI.
        if (intent.action == NfcAdapter.ACTION_NDEF_DISCOVERED
            && intent.dataString != RALVITOR_NDEF_DATA) {
            return
        }

        val tag: Tag? = intent.getParcelableExtraCompat(NfcAdapter.EXTRA_TAG, Tag::class.java)
        if (tag == null) {
            return
        }

        val isoDep = IsoDep.get(tag)
        if (isoDep == null) {
            return
        }

        try {
            // Any exception from building the reader is logged with the tag, and nothing is added
            // or notified.
            NfcPcscReader(adapter.lockState, isoDep, mainScope)
                .also { it.addListener(this@NfcPcscReaderManager) }
                .also { addNfcTag(NfcTag(it)) }

        } catch (exception: Exception) {
            Logger.w(NfcPcscReaderManager::class.qualifiedName, exception, LazyNfcEventText(1, tag))
        }
    }

    private fun addNfcTag(nfcTag: NfcTag) {
        // Add and remove encode ids the same way, so the map keys match.
        val id = Base64.encodeToString(nfcTag.getTagId(), 0)
        // Check and insert share one lock, so two intents for the same tag cannot both report it
        // as new; a repeated id keeps the earlier entry.
        val alreadyAdded = synchronized(adapter.nfcTags) {
            adapter.nfcTags.containsKey(id).also {
                if (!it) {
                    adapter.nfcTags[id] = nfcTag
                }
            }
        }

        if (!alreadyAdded) {
            notifyReaderAdded(nfcTag.reader)
        }
    }

    override fun onReaderDisconnected(reader: NfcPcscReader) {
        val tagId: ByteArray = reader.protocol.tag.id
        removeNfcTag(tagId)
    }

    // Copy the available nfc tags, because removeNfcTag modifies the map while we iterate
    private fun removeAllTags() = synchronized(adapter.nfcTags) {
        adapter.nfcTags.values.toTypedArray()
    }.forEach { removeNfcTag(it.getTagId()) }

    private fun removeNfcTag(tagId: ByteArray) {
        val id = Base64.encodeToString(tagId, 0)
        // remove yields null for an unknown id, so a reader that disconnects after removeAllTags
        // has already dropped it is not reported twice.
        synchronized(adapter.nfcTags) {
            adapter.nfcTags.remove(id)
        }?.let {
            notifyReaderRemoved(it.reader)
        }
    }

    override fun close(context: Context) {
        unregisterBroadcastReceiver(context)
        removeAllTags()
    }

    private fun unregisterBroadcastReceiver(context: Context) {
        broadcastReceiver?.let {
            context.applicationContext.unregisterReceiver(it)
        }
    }

    companion object {
        @JvmStatic
        fun cannotAddTagMessage(tag: Tag) = "Cannot add ${NfcPcscReader::class.simpleName}, $tag"

        @JvmStatic
        fun onReceiveMessage(intent: Intent) = "onReceive($intent)"
    }

    /**
     * Shared state for this manager; as a data class, its equality depends only on nfcAdapter, not
     * on the tags or the lock.
     */
    data class Adapter(val nfcAdapter: NfcAdapter) {
        val nfcTags: MutableMap<String, NfcTag> = HashMap()
        /**
         * One lock state is passed to every reader this manager creates.
         */
        val lockState = OwnedLock.LockState()
    }

    class NfcTag(val reader: NfcPcscReader) {
        fun getTagId(): ByteArray = reader.protocol.tag.id
    }
}
