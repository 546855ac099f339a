/*
 * Minimal view contract: a view must be able to show a text message.
 */
package me.melrenor.quickcore.mvp;

public interface BaseView {
    void showToastMsg(String message);
}
