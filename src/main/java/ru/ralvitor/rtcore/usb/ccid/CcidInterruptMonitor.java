/*
 * Watches a CCID reader's interrupt endpoint for card insertion and removal and tells registered
 * listeners. The constructor starts the receive loop at once: each receive call runs on the given
 * scheduler and is repeated up to repeatTimes times. Results are handled on the Android main
 * thread, where slot 0 changes become onCardInserted or onCardRemoved calls. close stops the loop
 * and then closes the receiver.
 */
package ru.ralvitor.rtcore.usb.ccid;

import androidx.annotation.NonNull;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.observable.ObservableEmpty;
import io.reactivex.internal.operators.observable.ObservableFromCallable;
import io.reactivex.internal.operators.observable.ObservableRepeat;
import io.reactivex.internal.operators.observable.ObservableSerialized;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;

import ru.ralvitor.rtcore.exception.CcidException;
import ru.ralvitor.rtcore.exception.pcsc.ReaderUnavailableException;
import ru.ralvitor.rtcore.usb.ccid.message.InterruptReceiver;
import ru.ralvitor.shared.utility.Logger;

public class CcidInterruptMonitor implements AutoCloseable {
    private final InterruptReceiver mInterruptReceiver;
    /**
     * A copy-on-write set lets listeners be added from any thread while the main thread iterates
     * over them. Adding the same listener twice has no effect.
     */
    private final CopyOnWriteArraySet<Listener> mListeners = new CopyOnWriteArraySet<>();
    private final Disposable mInterruptMonitorDisposable;

    public CcidInterruptMonitor(@NonNull InterruptReceiver interruptReceiver, @NonNull RxParameters rxParams) {
        mInterruptReceiver = Objects.requireNonNull(interruptReceiver);

        // Приём сообщений прерываний на subscribeScheduler с повтором repeatTimes раз
        ObservableFromCallable<Object> receiveSource = new ObservableFromCallable<>(interruptReceiver::receive);
        Scheduler subscribeScheduler = rxParams.subscribeScheduler;
        ObjectHelper.requireNonNull(subscribeScheduler, "scheduler is null");
        ObservableSubscribeOn<Object> subscribedSource =
                new ObservableSubscribeOn<>(receiveSource, subscribeScheduler);
        long repeatTimes = rxParams.repeatTimes;
        // A negative count is rejected with the same message Observable.repeat uses. Zero yields
        // an empty source, so no receive ever runs.
        if (repeatTimes < 0L) {
            throw new IllegalArgumentException("times >= 0 required but it was " + repeatTimes);
        }
        Observable<Object> repeatedSource = repeatTimes == 0L ? ObservableEmpty.INSTANCE
                : new ObservableRepeat<>(subscribedSource, repeatTimes);
        // Serializing keeps the repeated emissions in one ordered stream before they cross to the
        // main thread.
        Observable<Object> wrappedSource = new ObservableSerialized<>(repeatedSource);
        Scheduler observeScheduler = AndroidSchedulers.mainThread();
        if (observeScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        int bufferSize = Flowable.bufferSize();
        if (bufferSize <= 0) {
            throw new IllegalArgumentException("bufferSize > 0 required but it was " + bufferSize);
        }
        // If handling throws, as for a hardware error or an unexpected message type, the observer
        // disposes the chain and passes the error to logError. Monitoring therefore stops after
        // that one warning, and a failing receive ends it the same way.
        LambdaObserver<Object> observer = new LambdaObserver<>(
                result -> handleInterruptMessage((InterruptReceiver.ReceiveResult) result),
                error -> logError(error), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // Mirrors Observable.subscribe: a NullPointerException passes through unchanged. Any other
        // non-fatal error is reported to RxJavaPlugins and rethrown wrapped in a
        // NullPointerException.
        try {
            wrappedSource.observeOn(observeScheduler, false, bufferSize).subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }
        // The observer doubles as the disposable that close uses to stop the loop.
        mInterruptMonitorDisposable = observer;
    }

    private void handleInterruptMessage(@NonNull InterruptReceiver.ReceiveResult receiveResult) throws CcidException {
        final InterruptReceiver.Message message = receiveResult.getMessage();

        // Only slot 0 is checked. When its state bit changed, every listener gets onCardInserted
        // if a card is present or onCardRemoved otherwise; an unchanged slot notifies no one.
        switch (message.getType()) {
            case RDR_to_PC_NotifySlotChange:
                if (message.isSlot0StateChanged()) {
                    for (Listener l: mListeners) {
                        if (message.isSlot0Present()) {
                            l.onCardInserted();
                        } else {
                            l.onCardRemoved();
                        }
                    }
                }
                break;
            case RDR_to_PC_HardwareError:
                throw new CcidException("Ccid hardware error");
            default:
                throw new IllegalArgumentException("Unexpected message: " + message.getType());
        }
    }

    /**
     * These static forwarders give outside callers access to the private handling and logging
     * methods.
     */
    public static void dispatchInterruptMessage(CcidInterruptMonitor monitor,
                                                InterruptReceiver.ReceiveResult receiveResult) throws CcidException {
        monitor.handleInterruptMessage(receiveResult);
    }

    public static void logInterruptError(CcidInterruptMonitor monitor, Throwable e) {
        monitor.logError(e);
    }

    private static final String INTERRUPT_ERROR_MESSAGE = "Interrupt receive error";
    private void logError(@NonNull Throwable e) {
        Logger.w(getClass().getName(), e, () -> INTERRUPT_ERROR_MESSAGE);
    }

    public void addListener(Listener listener) {
        mListeners.add(Objects.requireNonNull(listener));
    }

    @Override
    public void close() throws ReaderUnavailableException {
        // Disposing first keeps the repeat from scheduling another receive on a receiver that is
        // about to be closed.
        mInterruptMonitorDisposable.dispose();
        mInterruptReceiver.close();
    }

    public interface Listener {
        void onCardInserted();
        void onCardRemoved();
    }

    public static class RxParameters {
        /**
         * The total number of receive calls the loop makes; the monitor constructor rejects
         * negative values.
         */
        final long repeatTimes;
        @NonNull
        final Scheduler subscribeScheduler;

        public RxParameters(long repeatTimes,
                            @NonNull Scheduler subscribeScheduler) {
            this.repeatTimes = repeatTimes;
            this.subscribeScheduler = Objects.requireNonNull(subscribeScheduler);
        }
    }
}
