/*
 * Tests LineReader on a temporary file with CRLF and LF line ends, a 9000-character line and a
 * final line with no newline. It also checks that a stream built through StreamUtils,
 * SpliteratorSupplier and ItemIterable reads the list when it is collected, not when it is built.
 */
package com.cynovia.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.Test;

public class TextStreamHelpersTest {

    @Test
    public void lineReaderJoinsRefillsAndNeverReturnsAnUnterminatedTail() throws Exception {
        // A 9000-character line ending in CRLF checks that a long line comes back whole and
        // without its carriage return.
        char[] x = new char[9000];
        Arrays.fill(x, 'x');
        String longLine = new String(x);
        File file = File.createTempFile("journal", null);
        file.deleteOnExit();
        Files.write(file.toPath(), ("a\r\n" + longLine + "\r\nb\ntail").getBytes("US-ASCII"));
        LineReader reader = new LineReader(new FileInputStream(file), CacheCharsets.DEFAULT);
        assertEquals("a", reader.readLine());
        assertEquals(longLine, reader.readLine());
        assertEquals("b", reader.readLine());
        // The bytes "tail" have no line end after them, so readLine throws EOFException instead of
        // returning them as a line.
        try {
            reader.readLine();
            fail("tail without newline returned");
        } catch (EOFException expected) {
        }
        reader.close();
    }

    @Test
    public void streamSeesTheListAsItIsWhenTheStreamRuns() {
        ArrayList<String> items = new ArrayList<>(Arrays.asList("a", "b"));
        java.util.stream.Stream stream = StreamUtils.toStream(new SpliteratorSupplier(new ItemIterable(items)));
        // Adding "c" after the stream is made but before collect, and then getting all three
        // items, shows that the list is read only when the stream runs.
        items.add("c");
        assertEquals(Arrays.asList("a", "b", "c"), stream.collect(Collectors.toList()));
    }
}
