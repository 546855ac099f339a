/*
 * Declares an empty FileProvider subclass, so all its behavior comes from FileProvider.
 */
package com.ixdabex.moneygovernor.provider;

import android.support.v4.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
