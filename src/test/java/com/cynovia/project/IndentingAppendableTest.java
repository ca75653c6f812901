/*
 * Checks that IndentingAppendable puts two spaces before each line's first character, across
 * string, character and range appends, and that an indent already written by an empty range is not
 * written again.
 */
package com.cynovia.project;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class IndentingAppendableTest {

    @Test
    public void indentsEachLineOnlyBeforeItsFirstCharacter() throws Exception {
        StringBuilder out = new StringBuilder();
        IndentingAppendable appendable = new IndentingAppendable(out);
        // an empty range writes the pending indent only
        appendable.append("a\n").append("a\n", 0, 0).append('b').append('\n').append("c\n").append("c\n", 2, 2).append('d');
        assertEquals("  a\n  b\n  c\n  d", out.toString());
    }
}
