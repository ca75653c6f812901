package com.torvovio.mixin.task;

import com.cynovia.project.SdkMessage;

/**
 * A unit of SDK work run off the main thread by AsyncTaskRunner; its result is a message for the
 * activity that started it.
 */
public interface SdkTask {

    SdkMessage run(String... params) throws Exception;
}
