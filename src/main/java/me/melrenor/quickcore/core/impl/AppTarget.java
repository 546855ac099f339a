/*
 * Builds the application's Dagger component from the HTTP and global config modules the
 * application supplies, and keeps it for getAppComponent. The component also fills the injected
 * repository store field.
 */
package me.melrenor.quickcore.core.impl;

import javax.inject.Inject;

import me.melrenor.quickcore.core.HasDaggerApplication;
import me.melrenor.quickcore.core.Target;
import me.melrenor.quickcore.di.component.AppComponent;
import me.melrenor.quickcore.di.component.DaggerAppComponent;
import me.melrenor.quickcore.repository.impl.RepositoryStore;

/**
 * Builds the AppComponent from the two modules the application supplies and holds it.
 */
public class AppTarget implements Target {
    @Inject
    RepositoryStore repositoryStore;

    private final AppComponent appComponent;

    public AppTarget(HasDaggerApplication<?> application) {
        appComponent = DaggerAppComponent.builder()
                .httpConfigModule(application.setupHttpConfigModule())
                .globalConfigModule(application.setupGlobalConfigModule())
                .build();
        // Injection runs only after the component exists, so repositoryStore is set by the time
        // the constructor returns.
        appComponent.inject(this);
    }

    @Override
    public AppComponent getAppComponent() {
        return appComponent;
    }
}
