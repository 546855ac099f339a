/*
 * Exposes an Activity and a support-library Fragment to whatever holds this component.
 */
package me.melrenor.quickcore.di.component;

import android.app.Activity;
import android.support.v4.app.Fragment;

public interface IComponent {

    Activity activity();

    Fragment fragment();
}
