/*
 * Subclasses the AndroidX FileProvider unchanged, so it inherits all of its behavior.
 */
package com.alsabex.selfcare.ui.profile;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
