/*
 * All service tasks share one fixed pool of three threads, so at most three run at once and the
 * rest wait in submission order.
 */
package com.brarerio.android.myfuture.service;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
    static ExecutorService executor;

    static {
        executor = Executors.newFixedThreadPool(3);
    }

    public static synchronized ExecutorService getExecutor() {
        return executor;
    }
}
