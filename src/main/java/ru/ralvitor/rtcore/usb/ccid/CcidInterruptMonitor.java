package ru.ralvitor.rtcore.usb.ccid;

import D7.H_2;

import G7.E_2;
import G7.T2_2;

import androidx.annotation.NonNull;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;

import mc.g_2;
import mc.h_2;

import ru.ralvitor.rtcore.exception.CcidException;
import ru.ralvitor.rtcore.exception.pcsc.ReaderUnavailableException;
import ru.ralvitor.rtcore.usb.ccid.message.InterruptReceiver;
import ru.ralvitor.shared.utility.Logger;

import wc.j_2;

public class CcidInterruptMonitor implements AutoCloseable {
    private final InterruptReceiver mInterruptReceiver;
    /**
     * Iteration uses a snapshot, so adding a listener during a notification does not disturb it.
     * Adding the same listener twice has no effect.
     */
    private final CopyOnWriteArraySet<Listener> mListeners = new CopyOnWriteArraySet<>();
    private final oc.b_2 mInterruptMonitorDisposable;

    public CcidInterruptMonitor(@NonNull InterruptReceiver interruptReceiver, @NonNull RxParameters rxParams) {
        mInterruptReceiver = Objects.requireNonNull(interruptReceiver);

        // Приём сообщений прерываний на subscribeScheduler с повтором repeatTimes раз
        wc.c_2 receiveSource = new wc.c_2(interruptReceiver::receive);
        h_2 subscribeScheduler = rxParams.subscribeScheduler;
        rc.a_2.a(subscribeScheduler, "scheduler is null");
        j_2 subscribedSource = new j_2(receiveSource, subscribeScheduler);
        long repeatTimes = rxParams.repeatTimes;
        // A negative count is rejected. Zero takes a separate branch instead of wrapping the
        // subscribed source.
        if (repeatTimes < 0L) {
            throw new IllegalArgumentException("times >= 0 required but it was " + repeatTimes);
        }
        E_2 repeatedSource = repeatTimes == 0L ? wc.b_2.X : new wc.f_2(subscribedSource, repeatTimes);
        E_2 wrappedSource = new wc.h_2(repeatedSource);
        nc.e_2 observeScheduler = nc.b_2.a;
        if (observeScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        int bufferSize = mc.c_2.a;
        // The buffer size must be positive.
        if (bufferSize <= 0) {
            throw new IllegalArgumentException("bufferSize > 0 required but it was " + bufferSize);
        }
        tc.c_2 observer = new tc.c_2(
                result -> handleInterruptMessage((InterruptReceiver.ReceiveResult) result),
                error -> logError((Throwable) error));
        // A NullPointerException is rethrown as is. Any other Throwable is rethrown as a
        // NullPointerException with the original as its cause.
        try {
            g_2 worker = observeScheduler.a();
            wrappedSource.a(new wc.d_2(observer, worker, bufferSize));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            T2_2.a(e);
            H_2.b(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }
        // The observer is kept so that close() can act on it before the receiver is closed.
        mInterruptMonitorDisposable = observer;
    }

    private void handleInterruptMessage(@NonNull InterruptReceiver.ReceiveResult receiveResult) throws CcidException {
        final InterruptReceiver.Message message = receiveResult.getMessage();

        // Only slot change and hardware error messages are expected. Any other type throws
        // IllegalArgumentException.
        switch (message.getType()) {
            case RDR_to_PC_NotifySlotChange:
                // Listeners hear only about a change of slot 0. Present means inserted, and absent
                // means removed.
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

    public static void dispatchInterruptMessage(CcidInterruptMonitor monitor,
                                                InterruptReceiver.ReceiveResult receiveResult) throws CcidException {
        monitor.handleInterruptMessage(receiveResult);
    }

    public static void logInterruptError(CcidInterruptMonitor monitor, Throwable e) {
        monitor.logError(e);
    }

    private static final String INTERRUPT_ERROR_TAG = "Interrupt receive error";
    private void logError(@NonNull Throwable e) {
        Logger.w(getClass().getName(), e, () -> INTERRUPT_ERROR_TAG);
    }

    public void addListener(Listener listener) {
        mListeners.add(Objects.requireNonNull(listener));
    }

    @Override
    public void close() throws ReaderUnavailableException {
        mInterruptMonitorDisposable.a();
        mInterruptReceiver.close();
    }

    public interface Listener {
        void onCardInserted();
        void onCardRemoved();
    }

    /**
     * repeatTimes must be 0 or more, which the monitor constructor checks. The scheduler must not
     * be null.
     */
    public static class RxParameters {
        final long repeatTimes;
        @NonNull
        final h_2 subscribeScheduler;

        public RxParameters(long repeatTimes,
                            @NonNull h_2 subscribeScheduler) {
            this.repeatTimes = repeatTimes;
            this.subscribeScheduler = Objects.requireNonNull(subscribeScheduler);
        }
    }
}
