/*
 * Concrete Glide TransitionOptions subclass that adds no members or behaviour.
 */
package com.cynovia.project;

import com.bumptech.glide.TransitionOptions;

public final class GlideTransitionOptions extends TransitionOptions {
}
