/*
 * Holds the integer IDs of the app's id-type resources, the kind attached to views and other
 * elements in resource XML, so code can look them up with calls such as findViewById. Every value
 * has package byte 0x7f and type byte 0x08. The low 16 bits are entry numbers that rise in the
 * same order as the names sort by character code. An ID only identifies: the view it reaches
 * depends on which layout is inflated at that moment.
 */
package com.calsavia.blj;

/** Application resources
 *  Type: id 
 */ 
public final class R$id {
  // private constructor
    private R$id() {}

        
  /**
   * Uppercase letters sort before lowercase ones, so FirstFragment and SecondFragment hold the
   * lowest entries here, 0x09 and 0x2b.
   */
  public static final int FirstFragment                       = 0x7f080009;
    
  public static final int SecondFragment                      = 0x7f08002b;
    
  public static final int actionRight                         = 0x7f080059;
    
  /**
   * The two action IDs differ by one, 0x5a and 0x5b, because their names sort next to each other.
   */
  public static final int action_FirstFragment_to_SecondFragment = 0x7f08005a;
    
  public static final int action_SecondFragment_to_FirstFragment = 0x7f08005b;
    
  /**
   * btn and btn0 to btn13 are numbered in string order, not numeric order: btn1 is 0x96, btn10 to
   * btn13 take 0x97 to 0x9a, and btn2 only follows at 0x9b.
   */
  public static final int btn                                 = 0x7f080094;
    
  public static final int btn0                                = 0x7f080095;
    
  public static final int btn1                                = 0x7f080096;
    
  public static final int btn10                               = 0x7f080097;
    
  public static final int btn11                               = 0x7f080098;
    
  public static final int btn12                               = 0x7f080099;
    
  public static final int btn13                               = 0x7f08009a;
    
  public static final int btn2                                = 0x7f08009b;
    
  public static final int btn3                                = 0x7f08009c;
    
  public static final int btn4                                = 0x7f08009d;
    
  public static final int btn5                                = 0x7f08009e;
    
  public static final int btn6                                = 0x7f08009f;
    
  public static final int btn7                                = 0x7f0800a0;
    
  public static final int btn8                                = 0x7f0800a1;
    
  public static final int btn9                                = 0x7f0800a2;
    
  /**
   * Each constant is a compile-time static final int, so Java inlines its value into any code that
   * reads it, and code compiled against an older value keeps using that older number.
   */
  public static final int cb                                  = 0x7f0800b2;
    
  public static final int choiceCover                         = 0x7f0800c3;
    
  public static final int containerView                       = 0x7f0800d1;
    
  public static final int contentView                         = 0x7f0800d4;
    
  public static final int cv                                  = 0x7f0800df;
    
  /**
   * et, etSearch and et_input sit at 0x113, 0x114 and 0x115, because a shorter name sorts before
   * its extensions and an uppercase letter sorts before the underscore.
   */
  public static final int et                                  = 0x7f080113;
    
  public static final int etSearch                            = 0x7f080114;
    
  public static final int et_input                            = 0x7f080115;
    
  /**
   * fragmentMap (0x12e) and fragment_map (0x132) are separate IDs despite their similar names, so
   * a lookup with one never finds an element tagged with the other.
   */
  public static final int fragmentMap                         = 0x7f08012e;
    
  public static final int fragmentMapNav                      = 0x7f08012f;
    
  public static final int fragment_map                        = 0x7f080132;
    
  public static final int home_pager                          = 0x7f080149;
    
  public static final int id_space                            = 0x7f08014e;
    
  public static final int item                                = 0x7f08015a;
    
  public static final int iv                                  = 0x7f08015d;
    
  public static final int ivBack                              = 0x7f080163;
    
  public static final int ivLeft                              = 0x7f08016d;
    
  public static final int ivLocalNav                          = 0x7f08016e;
    
  public static final int ivRight                             = 0x7f080174;
    
  public static final int ivSelect                            = 0x7f080175;
    
  public static final int ivSplash                            = 0x7f080176;
    
  public static final int iv_home_navigation_icon             = 0x7f08017c;
    
  public static final int layoutContent                       = 0x7f080190;
    
  public static final int layoutMain                          = 0x7f080196;
    
  public static final int layoutSplash                        = 0x7f08019d;
    
  public static final int layoutTop                           = 0x7f08019e;
    
  public static final int layout_recycle_container            = 0x7f0801ac;
    
  public static final int line                                = 0x7f0801b2;
    
  public static final int listContainer                       = 0x7f0801b6;
    
  public static final int ll                                  = 0x7f0801ba;
    
  public static final int llSearchBox                         = 0x7f0801bb;
    
  public static final int menu_find_poi_search                = 0x7f0801e1;
    
  /**
   * This id-type nav_graph (0x7f080208) is distinct from the navigation resource of the same name,
   * whose ID 0x7f0e0001 has type byte 0x0e, and the two are not interchangeable.
   */
  public static final int nav_graph                           = 0x7f080208;
    
  public static final int player                              = 0x7f080231;
    
  public static final int rlTopTitle                          = 0x7f08024e;
    
  public static final int rootView                            = 0x7f080251;
    
  public static final int rv                                  = 0x7f080256;
    
  public static final int rvSearch                            = 0x7f080257;
    
  public static final int rvSuggestion                        = 0x7f080258;
    
  public static final int rv_home_navigation                  = 0x7f080259;
    
  public static final int thumb                               = 0x7f0802d4;
    
  public static final int toolbar                             = 0x7f0802da;
    
  public static final int tvAction                            = 0x7f0802ef;
    
  public static final int tvAlbumName                         = 0x7f0802f0;
    
  public static final int tvChooseSate                        = 0x7f0802f3;
    
  public static final int tvFin                               = 0x7f080301;
    
  public static final int tvPicCounts                         = 0x7f080310;
    
  /**
   * tvSubTitle (0x318) and tv_subTitle (0x33f) are different IDs, as are tvTitle and tv_title, so
   * code must use the one that the inflated layout declares.
   */
  public static final int tvSubTitle                          = 0x7f080318;
    
  public static final int tvTitle                             = 0x7f08031e;
    
  public static final int tv_cancel                           = 0x7f08032b;
    
  public static final int tv_confirm                          = 0x7f08032c;
    
  public static final int tv_content                          = 0x7f08032d;
    
  public static final int tv_home_navigation_dot              = 0x7f080332;
    
  public static final int tv_home_navigation_title            = 0x7f080333;
    
  public static final int tv_subTitle                         = 0x7f08033f;
    
  public static final int tv_title                            = 0x7f080342;
    
  public static final int viewLine                            = 0x7f080354;
    
  /**
   * These last two entries, 0x36a and 0x36b, are the highest values in the class, since names
   * starting with x sort last.
   */
  public static final int xpopup_divider1                     = 0x7f08036a;
    
  public static final int xpopup_divider2                     = 0x7f08036b;
  }
