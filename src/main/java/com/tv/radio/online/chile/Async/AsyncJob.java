package com.tv.radio.online.chile.Async;

/**
 * We should invoke this interface when all asynchronous task is complete
 */

public interface AsyncJob
{

    /**
     * Called once, after every pending asynchronous task has finished.
     */
    void onTaskCompleted();

}
