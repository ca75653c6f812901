/*
 * Keeps the list reference it is given in a final field.
 */
package com.cynovia.project;

import java.util.List;

public final class ItemListHolder {
   public final List items;

   public ItemListHolder(List items) {
      this.items = items;
   }
}
