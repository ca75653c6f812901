/*
 * Wraps another Appendable and writes two spaces before the first character of each line.
 * atLineStart carries over between calls, so a line's indent is written when its first character
 * arrives rather than right after the newline, and a trailing newline leaves no dangling indent.
 */
package com.cynovia.project;

import java.io.IOException;

public final class IndentingAppendable implements Appendable {

    public final Appendable out;
    /** True if we're currently positioned at the start of a line that still needs its indent. */
    public boolean atLineStart = true;

    public IndentingAppendable(Appendable out) {
        this.out = out;
    }

    @Override
    public Appendable append(CharSequence charSequence) throws IOException {
        // A null sequence counts as empty, with length 0.
        return append(charSequence, 0, charSequence != null ? charSequence.length() : 0);
    }

    @Override
    public Appendable append(CharSequence charSequence, int start, int end) throws IOException {
        if (charSequence == null) charSequence = "";
        // This runs even for an empty range, so append("") at a line start still writes the indent
        // and clears the flag.
        if (atLineStart) {
            atLineStart = false;
            out.append("  ");
        }
        // Only the last character of the range decides: "a\nb" leaves false and "a\n" leaves true.
        // Newlines inside a single call get no indent after them.
        atLineStart = end > start && charSequence.charAt(end - 1) == '\n';
        out.append(charSequence, start, end);
        return this;
    }

    @Override
    public Appendable append(char c) throws IOException {
        if (atLineStart) {
            atLineStart = false;
            out.append("  ");
        }
        atLineStart = c == '\n';
        out.append(c);
        return this;
    }
}
