/*
 * Base presenter that passes show, hide and message requests to a MessageCallback view fixed at
 * construction.
 */
package com.obralio.cartoonstickers.presenter;

import android.support.annotation.NonNull;

import com.obralio.cartoonstickers.base.MessageCallback;

public abstract class BasePresenter {

    /**
     * Each method delegates here, and the presenter keeps no other state.
     */
    @NonNull
    private final MessageCallback view;

    public BasePresenter(@NonNull MessageCallback view) {
        this.view = view;
    }

    public final void hide() {
        view.hide();
    }

    public final void show() {
        view.show();
    }

    /**
     * Both overloads call hide before setting content, and being final, subclasses cannot change
     * that order.
     */
    public final void showMessage(int stringRes) {
        view.hide();
        // Resource ids go to showResourceMessage and plain strings to showMessage.
        view.showResourceMessage(stringRes);
    }

    public final void showMessage(@NonNull String message) {
        view.hide();
        view.showMessage(message);
    }

}
