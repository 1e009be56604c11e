package com.android.volley;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Delivers responses and errors.
 */
public class ExecutorDelivery implements ResponseDelivery {
    /**
     * Used for posting responses, typically to the main thread.
     */
    private final Executor executor;

    /**
     * Creates a new response delivery interface.
     *
     * @param handler {@link Handler} to post responses on
     */
    public ExecutorDelivery(final Handler handler) {
        // Make an Executor that just wraps the handler.
        executor = new HandlerExecutor(this, handler);
    }

	/**
	 * Metodo ereditato da
	 * {@link ResponseDelivery#postResponse(Request, Response)}.
	 * <p>
	 * Inoltra la risposta alla callback passata nella request.
	 * </p>
	 */
    @Override
    public void postResponse(Request<?> request, Response<?> response) {
        // Delegates with no completion runnable, so nothing runs after the response callback.
        postResponse(request, response, null);
    }

	/**
	 * @see ResponseDelivery#postResponse(Request, Response, Runnable)
	 */
    @SuppressWarnings("unchecked")
	@Override
    public void postResponse(Request<?> request, Response<?> response, Runnable runnable) {
        // Marks the request delivered before the runnable is queued, so the mark is set before any
        // callback runs.
        request.markDelivered();
        request.addMarker("post-response");
        // Delivery happens on whatever thread the executor's handler belongs to, not on the
        // calling thread.
        executor.execute(new ResponseDeliveryRunnable(
                this, request, response, runnable));
    }

	/**
	 * @see ResponseDelivery#postError(Request, VolleyError)
	 */
    @Override
    public void postError(Request<?> request, VolleyError error) {
        request.addMarker("post-error");
        // Wraps the error in a Response so errors travel through the same runnable as successes.
        Response<?> response = Response.error(error);
        executor.execute(new ResponseDeliveryRunnable(this, request, response, null));
    }

}
