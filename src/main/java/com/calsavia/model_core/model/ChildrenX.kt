/*
 * Declares an empty class with no properties; Children.children holds a list of it.
 */
package com.calsavia.model_core.model

class ChildrenX
