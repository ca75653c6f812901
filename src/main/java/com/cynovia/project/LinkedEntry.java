package com.cynovia.project;

import java.util.ArrayList;

/**
 * Node of the grouped linked map: one key, its values, and the links of a circular list. A new
 * entry links to itself; the entry with a null key is the list's sentinel.
 */
public final class LinkedEntry {
    public final Poolable key;
    public ArrayList values;
    public LinkedEntry next;
    public LinkedEntry prev;

    public LinkedEntry(Poolable key) {
        this.next = this;
        this.prev = this;
        this.key = key;
    }
}
