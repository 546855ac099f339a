/*
 * Presenter holding only the ModelHelper passed to QuickPresenter, with no requests or view
 * callbacks of its own.
 */
package com.ixdabex.moneygovernor.presenter;

import me.melrenor.quickcore.mvp.model.ModelHelper;
import me.melrenor.quickcore.mvp.presenter.QuickPresenter;

public class BindBankCardPresenter extends QuickPresenter{
    public BindBankCardPresenter(ModelHelper modelHelper) {
        super(modelHelper);
    }
}
