/*
 * Holds one DispatchCallback, shared process-wide and created when the class is first loaded.
 */
package com.cynovia.project;

public abstract class SharedHelpers {

    public static final DispatchCallback helper = new DispatchCallback(21);
}
