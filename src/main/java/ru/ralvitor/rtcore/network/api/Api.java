package ru.ralvitor.rtcore.network.api;

import com.google.protobuf.a2_2;
import com.google.protobuf.m;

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
     * Core size 0 with a SynchronousQueue means tasks are never queued: each one is handed to an
     * idle thread or gets a new one, and idle threads end after 5 minutes. Calls on this pool can
     * run at the same time in any order.
     */
    protected final ExecutorService mAsyncExecutor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 5, TimeUnit.MINUTES, new SynchronousQueue<>(), NamingThreadFactoryDecorator.defaultThreadFactory("AsyncApiExecutor"));
    private final Parameters mParameters;

    public Api(Parameters parameters) {
        Objects.requireNonNull(parameters);
        this.mParameters = parameters;
    }

    @Override
    public void close() {
        // shutdownNow interrupts tasks still running. There is no backlog to drop, because the
        // SynchronousQueue never holds tasks.
        this.mAsyncExecutor.shutdownNow();
    }

    public Parameters getParameters() {
        return this.mParameters;
    }

    /**
     * The handler class must declare a (m, Api) constructor. setAccessible is needed because
     * handler classes are package-private. Every reflection failure, including an exception thrown
     * by the constructor itself, surfaces as an unchecked RuntimeException.
     */
    public MethodHandler makeMethodHandler(Method method, m data) {
        try {
            Constructor constructor = method.getMethodHandlerClass().getDeclaredConstructor(m.class, Api.class);
            constructor.setAccessible(true);
            return LoggingMethodHandlerDecorator.decorate((MethodHandler) constructor.newInstance(data, this));
        } catch (NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs on the shared pool, so successive calls have no ordering between them.
     */
    public final CompletableFuture<a2_2> processAsync(MethodHandler<?, ?> methodHandler) {
        Objects.requireNonNull(methodHandler);
        return CompletableFuture.supplyAsync(() -> {
            return methodHandler.process();
        }, this.mAsyncExecutor);
    }

    public CompletableFuture<a2_2> toCompletableFuture(a2_2 result) {
        return CompletableFuture.completedFuture(result);
    }

    public abstract CompletableFuture<a2_2> processMethodCall(Method method, m data) throws UnsupportedMessageException;
}
