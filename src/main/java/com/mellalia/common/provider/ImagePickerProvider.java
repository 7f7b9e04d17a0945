/*
 * FileProvider subclass that declares no behaviour of its own, so all file sharing is
 * FileProvider's.
 */
package com.mellalia.common.provider;

import androidx.core.content.FileProvider;

public final class ImagePickerProvider extends FileProvider {
}
