/*
 * Presenter contract that adds access to a ModelHelper and lookup of services by class.
 */
package me.melrenor.quickcore.mvp.presenter;

import me.melrenor.quickcore.mvp.IPresenter;
import me.melrenor.quickcore.mvp.model.ModelHelper;

public interface IQuickPresenter extends IPresenter {
    ModelHelper modelHelper();
    <T> T service(Class<T> tClass);
}
