// Stand-in for the MoXie SDK: com.moxie.client.manager.MoxieContext (handle on the import page).
package com.moxie.client.manager;

import android.view.View;

/**
 * The stand-in shows no import page, so closing it and adding views to it do nothing.
 */
public class MoxieContext {

    MoxieContext() {
    }

    public void finish() {
    }

    public void addView(View view) {
    }
}
