package com.obralio.cartoonstickers.presenter;

import android.support.annotation.NonNull;

import com.obralio.cartoonstickers.base.MessageCallback;

public abstract class BasePresenter {

    @NonNull
    private final MessageCallback view;

    public BasePresenter(@NonNull MessageCallback mView) {
        view = mView;
    }

    public final void hide() {
        view.hide();
    }

    /**
     * Both overloads call show before setting content, and being final, subclasses cannot change
     * that order.
     */
    public final void showMessage(int progress) {
        view.show();
        view.showResourceMessage(progress);
    }

    public final void showMessage(@NonNull String message) {
        view.show();
        view.showMessage(message);
    }

}
