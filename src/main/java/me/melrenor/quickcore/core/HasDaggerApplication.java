/*
 * Contract for an application that supplies the HTTP and global config modules needed to build
 * AppComponent, and that derives a component of type T from a built AppComponent.
 */
package me.melrenor.quickcore.core;

import me.melrenor.quickcore.di.component.AppComponent;
import me.melrenor.quickcore.di.module.GlobalConfigModule;
import me.melrenor.quickcore.di.module.HttpConfigModule;

public interface HasDaggerApplication<T> {

    HttpConfigModule setupHttpConfigModule();

    GlobalConfigModule setupGlobalConfigModule();

    T activityComponent(AppComponent appComponent);
}
