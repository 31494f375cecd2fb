/*
 * Holds the integer IDs of four XML resources of type 0x14, entries 0 to 3 in name order, which
 * Android or app code can open as parsers through Resources.getXml.
 */
package com.calsavia.blj;

/** Application resources
 *  Type: xml 
 */ 
public final class R$xml {
  // private constructor
    private R$xml() {}

        
  public static final int backup_rules                        = 0x7f140000;
    
  public static final int data_extraction_rules               = 0x7f140001;
    
  public static final int file_provider_paths                 = 0x7f140002;
    
  public static final int network_security_config             = 0x7f140003;
  }
