package com.cynovia.project;

/**
 * Where loaded data came from: local, remote, a disk cache or memory.
 */
public enum DataSource2 {
    LOCAL,
    REMOTE,
    DATA_DISK_CACHE,
    RESOURCE_DISK_CACHE,
    MEMORY_CACHE
}
