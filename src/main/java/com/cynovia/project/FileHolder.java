/*
 * Wraps a File array in a final field, stored as given.
 */
package com.cynovia.project;

import java.io.File;

public final class FileHolder {
    public final File[] files;

    public FileHolder(File[] files) {
        this.files = files;
    }
}
