/*
 * Empty class with no properties, used as TomCategory's child-list element type.
 */
package com.calsavia.model_core.model

class TomCategoryX
