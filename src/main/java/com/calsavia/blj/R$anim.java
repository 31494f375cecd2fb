package com.calsavia.blj;

/** Application resources
 *  Type: anim 
 */ 
public final class R$anim {
  // private constructor
    private R$anim() {}

        
  /**
   * Anim ids share the prefix 0x7f01, and their entries start at 0x0010, not zero.
   */
  public static final int alpha_in                            = 0x7f010010;
    
  public static final int alpha_out                           = 0x7f010011;
  }
