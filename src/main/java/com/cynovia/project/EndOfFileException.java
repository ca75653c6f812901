package com.cynovia.project;

import java.io.IOException;

/**
 * Thrown when the end of a file is reached unexpectedly.
 */
public final class EndOfFileException extends IOException {
  /**
   * Kept fixed so serialized instances stay readable after the class changes.
   */
  private static final long serialVersionUID = 1L;

  public EndOfFileException() {
    super("Unexpectedly reached end of a file");
  }

}
