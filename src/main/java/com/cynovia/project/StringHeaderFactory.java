/*
 * Glide lazy header factory that returns the same fixed string each time a header is built.
 * Equality and hash code follow that string, so factories holding equal strings compare equal.
 */
package com.cynovia.project;

import com.bumptech.glide.load.model.LazyHeaderFactory;

public final class StringHeaderFactory implements LazyHeaderFactory {

  public final String value;

  public StringHeaderFactory(String value) {
    this.value = value;
  }

  @Override
  public final String buildHeader() {
    return value;
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof StringHeaderFactory) {
      StringHeaderFactory other = (StringHeaderFactory) o;
      // A null value makes equals and hashCode throw NullPointerException, since neither method
      // checks for it.
      return this.value.equals(other.value);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return value.hashCode();
  }

  @Override
  public final String toString() {
    return "StringHeaderFactory{" +
        "value='" + value + '\'' +
        '}';
  }

}
