/*
 * Dagger scope annotation, retained at runtime, for bindings that share one scoped lifetime.
 */
package me.melrenor.quickcore.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
