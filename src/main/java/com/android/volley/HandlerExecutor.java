package com.android.volley;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * The executor of {@link ExecutorDelivery}: runs each delivery on the handler's thread by posting it.
 */
class HandlerExecutor implements Executor {
    private final Handler handler;

    HandlerExecutor(ExecutorDelivery delivery, Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
