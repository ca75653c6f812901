package com.cynovia.project;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class IndentingAppendableTest {

    @Test
    public void indentsEachLineOnlyBeforeItsFirstCharacter() throws Exception {
        StringBuilder out = new StringBuilder();
        IndentingAppendable appendable = new IndentingAppendable(out);
        appendable.append("a\n").append('b').append('\n').append("c\n");
        assertEquals("  a\n  b\n  c\n", out.toString());
    }
}
