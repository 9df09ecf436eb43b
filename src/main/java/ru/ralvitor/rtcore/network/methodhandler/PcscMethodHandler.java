/*
 * Base for PCSC handlers. It exposes the API's smart-card context, resolves card handle values
 * through that context, and fixes the default error code to the internal-error code for every
 * subclass.
 */
package ru.ralvitor.rtcore.network.methodhandler;

import com.google.protobuf.MessageLite;

import ru.ralvitor.rtcore.handle.Handle;
import ru.ralvitor.rtcore.network.api.Api;
import ru.ralvitor.rtcore.network.api.PcscApi;
import ru.ralvitor.rtcore.network.api.ScardContext;
import ru.ralvitor.rtcore.pcsc.PcscErrorCodes;

abstract class PcscMethodHandler<C extends MessageLite, R extends MessageLite>
    extends AbstractMethodHandler<C, R, PcscApi> {

    public PcscMethodHandler(C request, Api api) {
        super(request, api);
    }

    public ScardContext getContext() {
        return this.mApi.getContext();
    }

    /**
     * Delegates entirely to the context and passes the handle value unchanged.
     */
    public Handle getScardHandle(int cardHandle) {
        return getContext().getScardHandle(cardHandle);
    }

    @Override
    public final int getDefaultErrorCode() {
        return PcscErrorCodes.SCARD_F_INTERNAL_ERROR.getValue();
    }
}
