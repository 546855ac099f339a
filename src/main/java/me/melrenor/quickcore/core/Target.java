/*
 * Gives any implementing holder access to the application's AppComponent.
 */
package me.melrenor.quickcore.core;

import me.melrenor.quickcore.di.component.AppComponent;

public interface Target {
    AppComponent getAppComponent();
}
