/*
 * Base for request handlers. It holds the parsed request and the Api, cast to the handler's own
 * Api subtype. process works as a template: it runs checkRequest, then doProcess. An ApiException
 * becomes a failure result carrying that exception's error code. Any other Exception becomes a
 * failure result with the default error code. Subclasses supply buildFailedResult and doProcess,
 * and they may override checkRequest.
 */
package ru.ralvitor.rtcore.network.methodhandler;

import com.google.protobuf.MessageLite;

import java.util.Objects;

import ru.ralvitor.rtcore.exception.ApiException;
import ru.ralvitor.rtcore.exception.pcsc.InternalErrorException;
import ru.ralvitor.rtcore.exception.pcsc.InvalidHandleException;
import ru.ralvitor.rtcore.exception.pcsc.InvalidParameterException;
import ru.ralvitor.rtcore.exception.pcsc.InvalidValueException;
import ru.ralvitor.rtcore.exception.pcsc.NfcException;
import ru.ralvitor.rtcore.exception.pcsc.NotTransactedException;
import ru.ralvitor.rtcore.exception.pcsc.ProtoMismatchException;
import ru.ralvitor.rtcore.exception.pcsc.ReaderUnavailableException;
import ru.ralvitor.rtcore.exception.pcsc.ResetCardException;
import ru.ralvitor.rtcore.exception.pcsc.SharingViolationException;
import ru.ralvitor.rtcore.exception.pcsc.UnexpectedException;
import ru.ralvitor.rtcore.exception.pcsc.UnsupportedFeatureException;
import ru.ralvitor.rtcore.network.api.Api;
import ru.ralvitor.rtcore.network.api.Parameters;

public abstract class AbstractMethodHandler<C extends MessageLite, R extends MessageLite, A extends Api> implements MethodHandler<C, R> {
    final A mApi;
    final C mRequest;

    public AbstractMethodHandler(C request, Api api) {
        Objects.requireNonNull(request);
        this.mRequest = request;
        Objects.requireNonNull(api);
        // The cast is unchecked, because A erases to Api. A mismatched Api therefore only fails
        // where a subclass uses a member of A.
        this.mApi = (A) api;
    }

    public static String describeFailure(ApiException apiException) {
        return buildFailureMessage(apiException);
    }

    private static String buildFailureMessage(ApiException apiException) {
        // An exception with message "x" becomes "_processFailed: x".
        return "_processFailed: " + apiException.getMessage();
    }

    public Parameters getParameters() {
        return this.mApi.getParameters();
    }

    @Override
    public C getRequest() {
        return this.mRequest;
    }

    @Override
    public final R process() {
        try {
            checkRequest();
            return doProcess();
        } catch (ApiException e) {
            // The log text is built lazily, so it costs nothing when logd output is off. The
            // exception's own error code goes into the result.
            logd(new LazyHandlerLogText(9, e));
            return buildFailedResult(e.getErrorCode());
        } catch (Exception e) {
            e.printStackTrace();
            return buildFailedResult(getDefaultErrorCode());
        }
    }

    /**
     * Accepts every request by default. An override that throws here stops doProcess from running.
     */
    public void checkRequest() throws InvalidParameterException, InvalidValueException, UnsupportedFeatureException {
    }

    public abstract R doProcess() throws InternalErrorException, InvalidHandleException, NfcException, NotTransactedException, ProtoMismatchException, ReaderUnavailableException, ResetCardException, SharingViolationException, UnexpectedException, UnsupportedFeatureException;
}
