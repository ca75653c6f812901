/*
 * Mutable holder for four strings, each starting empty rather than null.
 */
package com.cynovia.project;

public final class SdkStringHolder {
    public String first = "";

    public String second = "";

    public String third = "";

    public String fourth = "";
}
