/*
 * Holds the integer IDs of two drawable resources of type 0x07, for use wherever Android expects a
 * drawable resource ID.
 */
package com.calsavia.blj;

/** Application resources
 *  Type: drawable 
 */ 
public final class R$drawable {
  // private constructor
    private R$drawable() {}

        
  public static final int main_pager_background               = 0x7f0700a2;
    
  public static final int splash                              = 0x7f0700d9;
  }
