package com.android.volley;

/**
 * Hands a response (or its error) to the request on the delivery thread, closes the request unless the
 * response is intermediate, then runs the extra runnable if there is one.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
class ResponseDeliveryRunnable implements Runnable {
    private final Request request;
    private final Response response;
    private final Runnable runnable;

    ResponseDeliveryRunnable(ExecutorDelivery delivery, Request request, Response response, Runnable runnable) {
        this.request = request;
        this.response = response;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        // A request cancelled after it was posted gets no callback.
        if (request.isCanceled()) {
            request.finish("canceled-at-delivery");
            return;
        }
        if (response.isSuccess()) request.deliverResponse(response.result);
        else request.deliverError(response.error);
        if (response.intermediate) request.addMarker("intermediate-response");
        else request.finish("done");
        if (runnable != null) runnable.run();
    }
}
