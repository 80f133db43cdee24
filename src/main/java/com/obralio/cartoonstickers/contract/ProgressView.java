/*
 * Contract for a view shown, hidden and given messages by string resource id or text; defaults
 * holds the single shared Defaults object.
 */
package com.obralio.cartoonstickers.contract;

import android.support.annotation.NonNull;

public interface ProgressView {

    final class Defaults {

        static final Defaults instance = new Defaults();

        private Defaults() {
        }

        private static final int limit = 200;
    }

    @NonNull
    Defaults defaults = Defaults.instance;

    void showMessage(int stringRes);

    void showMessage(@NonNull String message);

    void hide();

    void show();

}
