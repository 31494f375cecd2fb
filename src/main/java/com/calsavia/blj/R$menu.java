package com.calsavia.blj;

/** Application resources
 *  Type: menu 
 */ 
public final class R$menu {
  // private constructor
    private R$menu() {}

        
  /**
   * The full value 0x7f0c0000 is nonzero, so it is a usable id even though its entry index is
   * zero.
   */
  public static final int find_poi                            = 0x7f0c0000;
  }
