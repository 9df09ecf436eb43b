/*
 * Base for dispatchers that turn a method identifier and serialized request bytes into a future
 * holding a protobuf reply. A subclass implements processMethodCall. It usually builds a handler
 * by reflection with makeMethodHandler. It then runs the handler on the shared pool through
 * processAsync, or wraps a result it already computed with toCompletableFuture. The Parameters
 * given at construction stay available to handlers through getParameters. Once close has shut the
 * pool down, processAsync can no longer schedule work, because the executor rejects new tasks.
 */
package ru.ralvitor.rtcore.network.api;

import com.google.protobuf.MessageLite;
import com.google.protobuf.ByteString;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import ru.ralvitor.rtcore.exception.UnsupportedMessageException;
import ru.ralvitor.rtcore.network.methodhandler.LoggingMethodHandlerDecorator;
import ru.ralvitor.rtcore.network.methodhandler.Method;
import ru.ralvitor.rtcore.network.methodhandler.MethodHandler;
import ru.ralvitor.shared.utility.NamingThreadFactoryDecorator;

public abstract class Api implements Closeable {
    /**
     * With zero core threads and a SynchronousQueue, no task ever waits in a queue: it goes to an
     * idle thread or to a new one. The pool has no upper size, and idle threads exit after five
     * minutes.
     */
    protected final ExecutorService mAsyncExecutor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 5, TimeUnit.MINUTES, new SynchronousQueue<>(), NamingThreadFactoryDecorator.defaultThreadFactory("AsyncApiExecutor"));
    private final Parameters mParameters;

    public Api(Parameters parameters) {
        Objects.requireNonNull(parameters);
        this.mParameters = parameters;
    }

    @Override
    public void close() {
        // Interrupts handlers that are still running, and makes any later submission to this pool
        // throw a rejection.
        this.mAsyncExecutor.shutdownNow();
    }

    public Parameters getParameters() {
        return this.mParameters;
    }

    /**
     * The handler class must declare a (ByteString, Api) constructor. setAccessible is needed because
     * handler classes are package-private. Every reflection failure, including an exception thrown
     * by the constructor itself, surfaces as an unchecked RuntimeException.
     */
    public MethodHandler makeMethodHandler(Method method, ByteString data) {
        try {
            Constructor constructor = method.getMethodHandlerClass().getDeclaredConstructor(ByteString.class, Api.class);
            constructor.setAccessible(true);
            return LoggingMethodHandlerDecorator.decorate((MethodHandler) constructor.newInstance(data, this));
        } catch (NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    public final CompletableFuture<MessageLite> processAsync(MethodHandler<?, ?> methodHandler) {
        // The handler's process runs on a pool thread, and the future completes with whatever it
        // returns, so the calling thread is not blocked.
        return CompletableFuture.supplyAsync(methodHandler::process, this.mAsyncExecutor);
    }

    public CompletableFuture<MessageLite> toCompletableFuture(MessageLite result) {
        // Lets results computed synchronously on the caller's thread be returned through the same
        // future type as asynchronous ones.
        return CompletableFuture.completedFuture(result);
    }

    /**
     * Implementations throw UnsupportedMessageException for any method they do not route.
     */
    public abstract CompletableFuture<MessageLite> processMethodCall(Method method, ByteString data) throws UnsupportedMessageException;
}
