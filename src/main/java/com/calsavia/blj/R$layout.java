/*
 * Holds the integer IDs of the app's layout resources, type byte 0x0b, which code passes to calls
 * such as setContentView or LayoutInflater.inflate to build a view tree from the matching XML.
 */
package com.calsavia.blj;

/** Application resources
 *  Type: layout 
 */ 
public final class R$layout {
  // private constructor
    private R$layout() {}

        
  public static final int activity_album                      = 0x7f0b002e;
    
  public static final int activity_browser                    = 0x7f0b0032;
    
  public static final int activity_browser_dialog             = 0x7f0b0033;
    
  public static final int activity_browser_test               = 0x7f0b0034;
    
  public static final int activity_develop                    = 0x7f0b0037;
    
  /**
   * 0x7f0b003c decodes to package 0x7f, type 0x0b and entry 0x3c, which is 60.
   */
  public static final int activity_main_blj                   = 0x7f0b003c;
    
  public static final int activity_map_container              = 0x7f0b003d;
    
  public static final int activity_map_navigation             = 0x7f0b003e;
    
  public static final int activity_search_poiactivity         = 0x7f0b0042;
    
  /**
   * activity_search_poiactivity and this copy are separate layouts with entries 0x42 and 0x43, so
   * inflating one never picks up edits made to the other.
   */
  public static final int activity_search_poiactivity_copy    = 0x7f0b0043;
    
  public static final int activity_video_cover                = 0x7f0b0048;
    
  public static final int dialog_first                        = 0x7f0b005d;
    
  public static final int easy_capture_activity               = 0x7f0b006b;
    
  public static final int fragment_main                       = 0x7f0b0075;
    
  public static final int fragment_user                       = 0x7f0b0077;
    
  public static final int home_navigation_item                = 0x7f0b007a;
    
  public static final int item_check_album                    = 0x7f0b0086;
    
  public static final int layout_search_local                 = 0x7f0b00a4;
    
  public static final int layout_suggestion_local             = 0x7f0b00a5;
    
  /**
   * toolbar_capture (0x7f0b00f7) and R$id.toolbar (0x7f0802da) differ in type byte and cannot
   * stand in for each other.
   */
  public static final int toolbar_capture                     = 0x7f0b00f7;
    
  public static final int top_title_back_bar                  = 0x7f0b00f9;
    
  public static final int video_thumb_item_layout             = 0x7f0b00fe;
  }
