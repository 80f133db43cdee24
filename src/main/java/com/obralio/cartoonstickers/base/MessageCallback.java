/*
 * Callbacks for showing plain, error or string-resource messages, plus hide and show.
 */
package com.obralio.cartoonstickers.base;

public interface MessageCallback {
    void showMessage(String message);

    void showError(String message);

    void showResourceMessage(int stringRes);

    void hide();

    void show();
}
