package com.calsavia.blj;

/** Application resources
 *  Type: navigation 
 */ 
public final class R$navigation {
  // private constructor
    private R$navigation() {}

        
  /**
   * This id is for a navigation graph and differs from R$id.nav_graph, which carries the id prefix
   * 0x7f08.
   */
  public static final int nav_graph                           = 0x7f0e0001;
  }
