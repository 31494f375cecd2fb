/*
 * Holds the integer IDs of the app's style and theme resources, type byte 0x12, for use where
 * Android expects a style resource.
 */
package com.calsavia.blj;

/** Application resources
 *  Type: style 
 */ 
public final class R$style {
  // private constructor
    private R$style() {}

        
  public static final int AppBarOverlay                       = 0x7f120009;
    
  /**
   * Android's resource tools turn a dot in a style name into an underscore in its field name, so
   * this field and similar ones name styles whose XML names contain dots.
   */
  public static final int AppTheme_Splash                     = 0x7f12000c;
    
  public static final int AppTheme_Translate                  = 0x7f12000d;
    
  public static final int NoActionBar                         = 0x7f1200fe;
    
  public static final int PopupOverlay                        = 0x7f12010d;
    
  public static final int Theme_Bljmobileapp                  = 0x7f1201ad;
    
  public static final int Theme_Transparent                   = 0x7f1201e8;
    
  public static final int TranslucentStyle                    = 0x7f12021a;
  }
