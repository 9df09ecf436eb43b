/*
 * Routes PC/SC calls so that every call for one connected card runs in order on that card's own
 * thread. Connect runs synchronously on the calling thread. When it returns result 0, it creates a
 * single-thread executor keyed by the returned card id. Disconnect removes that executor, queues
 * the disconnect behind the card's earlier calls, and lets the thread finish. Reconnect,
 * transactions, status, transmit and attribute reads are queued on the card's executor, or
 * answered with an invalid-handle result if the card has none. Listing readers, status-change
 * waits and cancel do not name a card, so they run on the shared pool inherited from Api.
 */
package ru.ralvitor.rtcore.network.api;

import com.google.protobuf.MessageLite;
import com.google.protobuf.ByteString;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ru.ralvitor.proto.PcscCall;
import ru.ralvitor.proto.PcscResult;
import ru.ralvitor.rtcore.exception.UnsupportedMessageException;
import ru.ralvitor.rtcore.network.methodhandler.Method;
import ru.ralvitor.rtcore.network.methodhandler.MethodHandler;
import ru.ralvitor.rtcore.pcsc.PcscErrorCodes;
import ru.ralvitor.shared.utility.NamingThreadFactoryDecorator;

public class PcscApi extends Api {
    /**
     * One context per PcscApi. Connect stores opened handles in it, and cancel sends its id to the
     * readers manager.
     */
    private final ScardContext mContext = new ScardContext();
    /**
     * Keyed by the card id returned from connect. A card's presence here is what lets later
     * per-card calls run instead of failing with an invalid handle.
     */
    private final Map<Integer, ExecutorService> mSmartcardExecutors = new HashMap<>();

    public PcscApi(Parameters parameters) {
        super(parameters);
    }

    public static MessageLite failWithInvalidHandle(MethodHandler methodHandler) {
        return invalidHandleResult(methodHandler);
    }

    /**
     * Builds the handler's own result type with the SCARD_E_INVALID_HANDLE code, so the client
     * receives a normal reply rather than a future that completes exceptionally.
     */
    private static MessageLite invalidHandleResult(MethodHandler methodHandler) {
        return methodHandler.buildFailedResult(PcscErrorCodes.SCARD_E_INVALID_HANDLE.getValue());
    }

    private CompletableFuture<MessageLite> processAsyncOnSmartcardExecutor(int card, MethodHandler<?, ?> methodHandler) {
        ExecutorService executorService = this.mSmartcardExecutors.get(card);
        if (executorService != null) {
            // Each card executor has one thread, so calls for the same card run one at a time, in
            // the order they were submitted.
            return CompletableFuture.supplyAsync(methodHandler::process, executorService);
        }
        // An unknown card id gets an already completed future, and no thread is used.
        return toCompletableFuture(invalidHandleResult(methodHandler));
    }

    @Override
    public void close() {
        // shutdownNow interrupts any card call that is running and discards the calls still
        // queued.
        for (ExecutorService executorService : this.mSmartcardExecutors.values()) {
            executorService.shutdownNow();
        }
        this.mSmartcardExecutors.clear();
        // After the card executors are stopped, the context closes every handle it still holds,
        // and super.close then stops the shared pool.
        this.mContext.close();
        super.close();
    }

    public ScardContext getContext() {
        return this.mContext;
    }

    @Override
    public CompletableFuture<MessageLite> processMethodCall(Method method, ByteString data) throws UnsupportedMessageException {
        switch (method) {
            case SCARD_CONNECT:
                // Connect runs on the caller's thread rather than on an executor, so the card id
                // it returns is known before the executor map is updated.
                PcscResult.ConnectResult connectResult = (PcscResult.ConnectResult) makeMethodHandler(method, data).process();
                // Each connected card gets its own single-thread executor, so its calls run in order
                if (connectResult.getResult() == 0) {
                    // A successful connect leaves result at 0, while failures set it through
                    // buildFailedResult. For example, a connect that returns card 5 with result 0
                    // maps 5 to a new executor.
                    this.mSmartcardExecutors.put(connectResult.getCard(), Executors.newSingleThreadExecutor(NamingThreadFactoryDecorator.defaultThreadFactory("SmartcardExecutor")));
                }
                return toCompletableFuture(connectResult);
            case SCARD_DISCONNECT:
                MethodHandler disconnectHandler = makeMethodHandler(method, data);
                // The card id is read from the request that the handler's constructor already
                // parsed. Removing the executor first means any later call for this card finds
                // none and gets the invalid-handle result.
                ExecutorService cardExecutor = this.mSmartcardExecutors.remove(((PcscCall.DisconnectCall) disconnectHandler.getRequest()).getCard());
                if (cardExecutor != null) {
                    CompletableFuture<MessageLite> disconnectFuture = CompletableFuture.supplyAsync(
                            () -> disconnectHandler.process(), cardExecutor);
                    // shutdown, unlike shutdownNow, lets the calls already queued and this
                    // disconnect finish before the thread exits.
                    cardExecutor.shutdown();
                    return disconnectFuture;
                }
                // No executor means the card handle is unknown
                return CompletableFuture.supplyAsync(() -> PcscApi.failWithInvalidHandle(disconnectHandler),
                        this.mAsyncExecutor);
            case SCARD_RECONNECT:
                MethodHandler reconnectHandler = makeMethodHandler(method, data);
                // Each per-card call below reads the card id from its parsed request and waits
                // behind earlier calls for the same card.
                return processAsyncOnSmartcardExecutor(((PcscCall.ReconnectCall) reconnectHandler.getRequest()).getCard(), reconnectHandler);
            case SCARD_BEGIN_TRANSACTION:
                MethodHandler beginTransactionHandler = makeMethodHandler(method, data);
                return processAsyncOnSmartcardExecutor(((PcscCall.BeginTransactionCall) beginTransactionHandler.getRequest()).getCard(), beginTransactionHandler);
            case SCARD_END_TRANSACTION:
                MethodHandler endTransactionHandler = makeMethodHandler(method, data);
                return processAsyncOnSmartcardExecutor(((PcscCall.EndTransactionCall) endTransactionHandler.getRequest()).getCard(), endTransactionHandler);
            case SCARD_STATUS:
                MethodHandler statusHandler = makeMethodHandler(method, data);
                return processAsyncOnSmartcardExecutor(((PcscCall.StatusCall) statusHandler.getRequest()).getCard(), statusHandler);
            case SCARD_TRANSMIT:
                MethodHandler transmitHandler = makeMethodHandler(method, data);
                return processAsyncOnSmartcardExecutor(((PcscCall.TransmitCall) transmitHandler.getRequest()).getCard(), transmitHandler);
            case SCARD_GET_ATTRIB:
                MethodHandler getAttribHandler = makeMethodHandler(method, data);
                return processAsyncOnSmartcardExecutor(((PcscCall.GetAttribCall) getAttribHandler.getRequest()).getCard(), getAttribHandler);
            case SCARD_LIST_READERS:
            case SCARD_GET_STATUS_CHANGE:
            case SCARD_CANCEL:
                // These calls name no card, so they share the unbounded pool. A cancel can
                // therefore run while a status-change wait is still occupying another thread.
                return processAsync(makeMethodHandler(method, data));
            default:
                // Any method this switch does not list is rejected here and never reaches a
                // handler.
                throw new UnsupportedMessageException("Unsupported method: " + method);
        }
    }
}
