/*
 * Subclasses FileProvider without changes, giving the app its own provider class.
 */
package com.ralviro.teacher.provider;

import androidx.core.content.FileProvider;

public class MyFileprovider extends FileProvider {
}
