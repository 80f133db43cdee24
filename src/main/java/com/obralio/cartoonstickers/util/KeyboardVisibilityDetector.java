/*
 * Detects the soft keyboard opening and closing by watching the height of an activity window's
 * visible display frame on each global layout pass. The listener attach places on the decor view
 * compares each height with the previous one and reports only changes larger than the threshold.
 */
package com.obralio.cartoonstickers.util;

import android.app.Activity;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

public final class KeyboardVisibilityDetector {

    public final void attach(@NonNull Activity activity, @NonNull final Listener listener) {
        Window window = activity.getWindow();
        final View decorView = window.getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private final Rect visibleFrame = new Rect();
            // Zero until the first layout pass, so that pass only records a height.
            private int previousHeight;

            public void onGlobalLayout() {
                decorView.getWindowVisibleDisplayFrame(visibleFrame);
                int currentHeight = visibleFrame.height();
                if (previousHeight != 0) {
                    // A shrink of the visible frame beyond the threshold means the keyboard opened.
                    if (previousHeight > currentHeight + getThreshold()) {
                        listener.onKeyboardShown();
                    } else if (previousHeight + getThreshold() < currentHeight) {
                        listener.onKeyboardHidden();
                    }
                }
                previousHeight = currentHeight;
            }
        });
    }

    public interface Listener {

        void onKeyboardShown();

        void onKeyboardHidden();
    }


    private final int threshold = 150;

    public final int getThreshold() {
        return threshold;
    }
}
