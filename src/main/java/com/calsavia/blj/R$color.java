/*
 * Holds the integer IDs of the app's color resources, which code passes to Android resource
 * lookups in place of a name. Each value must match the compiled resource table.
 */
package com.calsavia.blj;

/** Application resources
 *  Type: color 
 */ 
public final class R$color {
  // private constructor
    private R$color() {}

        
  /**
   * 0x7f05003a splits into package 0x7f, type 0x05 (color here) and entry 0x003a, which is 58.
   */
  public static final int black                               = 0x7f05003a;
    
  public static final int purple_200                          = 0x7f0500f7;
    
  public static final int purple_500                          = 0x7f0500f8;
    
  public static final int purple_700                          = 0x7f0500f9;
    
  public static final int teal_200                            = 0x7f05010f;
    
  public static final int teal_700                            = 0x7f050110;
    
  public static final int white                               = 0x7f050120;
  }
