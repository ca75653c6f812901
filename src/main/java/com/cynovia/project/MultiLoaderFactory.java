package com.cynovia.project;

/**
 * The registry's factory for combined loaders; the registry builds CompositeModelLoader itself.
 */
public final class MultiLoaderFactory {
}
