/*
 * Subclasses FileProvider unchanged, giving a distinct provider class to declare.
 */
package com.belvavik.olinking.utils;

import androidx.core.content.FileProvider;

public class ImagePickerProvider extends FileProvider {
}
