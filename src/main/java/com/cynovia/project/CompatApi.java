/*
 * Static helpers that each pass their arguments unchanged to one Android call: a MenuItem setter,
 * JobScheduler.enqueue or the JobWorkItem constructor. noOp does nothing. The forwarded methods
 * come from Android API level 26, so callers must check the device's API level before using them.
 */
package com.cynovia.project;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.MenuItem;

/**
 * Abstract and holding only static members, so it is never created directly with new.
 */
public abstract class CompatApi {
   public static void setAlphabeticShortcut(MenuItem item, char alphaChar, int modifiers) {
      item.setAlphabeticShortcut(alphaChar, modifiers);
   }

   public static void setContentDescription(MenuItem item, CharSequence description) {
      item.setContentDescription(description);
   }

   public static JobWorkItem newJobWorkItem(Intent intent) {
      return new JobWorkItem(intent);
   }

   public static void noOp() {
   }

   /**
    * The int result of JobScheduler.enqueue is dropped, so callers cannot tell whether the work
    * was accepted.
    */
   public static void enqueueJobWork(JobScheduler scheduler, JobInfo info, JobWorkItem item) {
      scheduler.enqueue(info, item);
   }

   public static void setShortcut(MenuItem item, char numericChar, char alphaChar, int numericModifiers, int alphaModifiers) {
      item.setShortcut(numericChar, alphaChar, numericModifiers, alphaModifiers);
   }

   public static void setNumericShortcut(MenuItem item, char numericChar, int modifiers) {
      item.setNumericShortcut(numericChar, modifiers);
   }

   public static void setIconTintList(MenuItem item, ColorStateList tint) {
      item.setIconTintList(tint);
   }

   public static void setIconTintMode(MenuItem item, PorterDuff.Mode mode) {
      item.setIconTintMode(mode);
   }

   public static void setTooltipText(MenuItem item, CharSequence tooltip) {
      item.setTooltipText(tooltip);
   }
}
