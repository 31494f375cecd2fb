/*
 * Subclasses FileProvider unchanged, giving the picker its own provider class.
 */
package com.calsavia.blj.imagepicker;

import androidx.core.content.FileProvider;

public class ImagePickerFileProvider extends FileProvider {
}
