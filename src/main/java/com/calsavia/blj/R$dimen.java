/*
 * Holds the integer IDs of three dimension resources. They share package 0x7f and type byte 0x06
 * and differ only in the low 16-bit entry number.
 */
package com.calsavia.blj;

/** Application resources
 *  Type: dimen 
 */ 
public final class R$dimen {
  // private constructor
    private R$dimen() {}

        
  public static final int fab_margin                          = 0x7f060097;
    
  public static final int pat_dimen_2                         = 0x7f0601a2;
    
  public static final int pat_dimen_28                        = 0x7f0601a3;
  }
