/*
 * Lets a list be used where an Iterable is expected; iteration uses the list's own iterator, so
 * later changes to the list are seen.
 */
package com.cynovia.project;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ItemIterable implements Iterable {

    public final List items;

    public ItemIterable(ArrayList items) {
        this.items = items;
    }

    @Override
    public final Iterator iterator() {
        return this.items.iterator();
    }

}
