/*
 * A checked exception type that declares no fields, constructors or methods.
 */
package com.cynovia.project;

public final class AppException extends Exception {
}
