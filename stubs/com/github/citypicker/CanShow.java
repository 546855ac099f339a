// Stand-in for com.github.citypicker.CanShow (the citypicker library's show/hide contract).
package com.github.citypicker;

public interface CanShow {

    void setType(int type);

    void show();

    void hide();

    boolean isShow();
}
