/*
 * A plain mutable field holder with no behaviour: childSizes starts null, lastIndex starts at -1,
 * and lines starts as an empty list.
 */
package com.cynovia.project;

import java.util.ArrayList;

public final class LayoutState {
   public FlowHolder owner;
   public int columns;
   public int maxWidth;
   public int maxHeight;
   public int lineSpacing;
   public int spacing;
   public int[] childSizes = null;
   public int lineStart = 0;
   public int lineCount = 0;
   public final ArrayList lines = new ArrayList();
   public int lastIndex = -1;
   public boolean wrapped;
}
