/*
 * Helpers that adapt iterators and spliterator suppliers into ordered, sequential streams.
 */
package com.cynovia.project;

import java.util.Iterator;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public abstract class StreamUtils {

    public static Spliterator toSpliterator(Iterator iterator) {
        return Spliterators.spliteratorUnknownSize(iterator, Spliterator.ORDERED);
    }

    /**
     * The supplier is called only when a terminal operation starts, not when the stream is built.
     */
    public static Stream toStream(SpliteratorSupplier source) {
        return StreamSupport.stream(source, Spliterator.ORDERED, false);
    }
}
