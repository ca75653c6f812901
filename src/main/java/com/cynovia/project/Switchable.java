/*
 * Interface pairing a preparation step with a boolean readiness check.
 */
package com.cynovia.project;

public interface Switchable {

    void prepare();

    boolean isReady();
}
