/*
 * Holds the integer IDs of the app's string resources, type byte 0x11, which code resolves to text
 * through calls such as getString. The ID stays fixed while the text it resolves to can vary by
 * locale.
 */
package com.calsavia.blj;

/** Application resources
 *  Type: string 
 */ 
public final class R$string {
  // private constructor
    private R$string() {}

        
  public static final int app_name                            = 0x7f110020;
    
  public static final int first_fragment_label                = 0x7f11003b;
    
  public static final int hello_blank_fragment                = 0x7f11003d;
    
  public static final int hello_first_fragment                = 0x7f11003e;
    
  public static final int hello_second_fragment               = 0x7f11003f;
    
  public static final int menu_title_search                   = 0x7f110071;
    
  /**
   * next and previous hold entries 0x97 and 0x9e, since entry numbers follow the sorted names and
   * neighbours in this list need not be numerically adjacent.
   */
  public static final int next                                = 0x7f110097;
    
  public static final int previous                            = 0x7f11009e;
    
  public static final int second_fragment_label               = 0x7f1100a4;
    
  public static final int title_activity_develop              = 0x7f1100be;
    
  public static final int title_activity_find_poi             = 0x7f1100bf;
  }
