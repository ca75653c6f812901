package com.cynovia.project;

/**
 * The resource an EncoderConfig holds until it is written to the disk cache.
 */
public final class EncodeResource {
}
