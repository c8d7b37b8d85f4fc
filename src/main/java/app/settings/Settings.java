/*
 * Extends BaseSettings with one static integer field that is shared program-wide.
 */
package app.settings;

import core.base.BaseSettings;

public class Settings extends BaseSettings {
  
  /**
   * Not final, so any code may reassign it; it starts at zero.
   */
  public static int limit;
  
}
