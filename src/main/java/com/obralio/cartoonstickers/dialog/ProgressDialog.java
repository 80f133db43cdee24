/*
 * Builds a borderless modal dialog on a transparent window, holding a large circular progress bar
 * and, when a message is given, bold white text beneath it. The layout is built once in the
 * constructor, so a dialog's message cannot change afterwards. Manager hands out the static
 * instance: it reuses it when the base context matches and replaces it otherwise, then applies
 * immersive system UI flags and the cancelable flag. show reads that flag each time, and dismiss
 * clears the static instance.
 */
package com.obralio.cartoonstickers.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obralio.cartoonstickers.R;

/**
 * One dialog is shared through the static instance. Manager reuses it while set for the same
 * context, and dismiss clears it so the next call builds a fresh one.
 */
public final class ProgressDialog extends Dialog {

    /**
     * Stored here and applied only in show, so Manager and setCancelableFlag can set it before the
     * caller shows the dialog.
     */
    private boolean cancelable;
    /**
     * Set only by the constructor; createLayout adds a text view only when it is non-null.
     */
    @Nullable
    private String message;


    public ProgressDialog(@NonNull Context context) {
        super(context);
        message = null;
        setUpWindow(context);
    }

    public ProgressDialog(@NonNull Context context, @NonNull String message) {
        super(context);
        this.message = message;
        setUpWindow(context);
    }

    /**
     * The bar is dp_50 square and centred in a RelativeLayout that wraps its content on a
     * transparent background. With a message, the text sits below the bar by its id, with 20 px
     * side margins and a dp_40 top offset.
     */
    public final View createLayout(@NonNull Context context) {
        ProgressBar progressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleLarge);
        Resources resources = context.getResources();
        int size = resources.getDimensionPixelSize(R.dimen.dp_50);
        int bgColor = resources.getColor(android.R.color.transparent);
        progressbar.setBackgroundColor(resources.getColor(R.color.white_op_100));
        progressbar.setVisibility(View.VISIBLE);
        progressbar.setBackground(resources.getDrawable(R.drawable.progressbar_circle));
        progressbar.setId(R.id.progress_circular);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        progressbar.setLayoutParams(layoutParams);

        RelativeLayout layout = new RelativeLayout(context);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        layout.setBackgroundColor(bgColor);
        layout.setGravity(Gravity.CENTER);
        layout.addView(progressbar);
        layout.bringToFront();
        if (message != null) {
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            TextView text = new TextView(context);
            text.setText(message);
            text.setTypeface(Typeface.DEFAULT_BOLD);
            text.setTextColor(ContextCompat.getColor(context, android.R.color.white));
            param.addRule(RelativeLayout.BELOW, progressbar.getId());
            param.setMargins(20, resources.getDimensionPixelOffset(R.dimen.dp_40), 20, 0);
            text.setLayoutParams(param);
            layout.addView(text);
        }

        return layout;
    }

    /**
     * requestWindowFeature must run before setContentView, because Android rejects window features
     * once content has been added. Touches outside the dialog never close it, and back-press
     * cancelling is settled in show.
     */
    private final void setUpWindow(@NonNull Context context) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(createLayout(context));
        Window window = this.getWindow();
        // If there is no window, construction fails here before any window layout is applied.
        if (window == null) {
            throw new NullPointerException();
        }

        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        this.setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        // Cancelable is set again on every show, so a value Manager wrote on a reused dialog takes
        // effect. A dialog already showing is closed through super.dismiss, not the override, so
        // the static instance survives before it is shown again.
        this.setCancelable(cancelable);
        if (this.isShowing()) {
            super.dismiss();
        }
        super.show();
    }

    @Override
    public void dismiss() {
        // Clears the shared reference even when this dialog is not the one Manager currently
        // holds.
        super.dismiss();
        instance = null;
    }

    public static final class Manager {

        private final void setInstance(@Nullable ProgressDialog progressdialog) {
            ProgressDialog.instance = progressdialog;
        }

        @Nullable
        public final ProgressDialog getInstance() {
            return instance;
        }

        // True while the shared dialog exists and was built for this context.
        private boolean isSharedFor(Context context) {
            // Dialog wraps the context it is given, so its base context is compared by identity
            // with the argument.
            return getInstance() != null && ((ContextWrapper) getInstance().getContext()).getBaseContext() == context;
        }

        /**
         * Returns the shared dialog without showing it, so callers must call show. An existing
         * instance is reused as is while it belongs to the same context; another context gets a
         * new one.
         */
        public final ProgressDialog obtain(Context context, boolean cancelable) {
            if (!isSharedFor(context)) {
                setInstance(new ProgressDialog(context));
            }
            ProgressDialog dialog = getInstance();
            // The flags are reapplied on every call, for new and reused dialogs alike.
            View decorView = dialog.getWindow().getDecorView();
            decorView.setSystemUiVisibility(systemUiFlags);
            dialog.cancelable = cancelable;
            return dialog;
        }

        /**
         * The message applies only when no instance exists for this context; otherwise the
         * existing dialog is returned with its old layout, with or without a message.
         */
        public final ProgressDialog obtainWithMessage(Context context, boolean cancelable, String message) {
            if (!isSharedFor(context)) {
                setInstance(new ProgressDialog(context, message));
            }
            ProgressDialog dialog = getInstance();
            View decorView = dialog.getWindow().getDecorView();
            decorView.setSystemUiVisibility(systemUiFlags);
            dialog.cancelable = cancelable;
            return dialog;
        }

        private Manager() {
        }
    }

    // Immersive full-screen flags applied to the dialog's decor view.
    private static final int systemUiFlags;

    public static final Manager manager;

    /**
     * The shared slot, read and written by Manager, the static accessors and dismiss; it is null
     * before the first obtain and after any dismiss.
     */
    @Nullable
    private static ProgressDialog instance;

    @Nullable
    public static final ProgressDialog getInstance() {
        return instance;
    }

    /**
     * Writes the slot directly and skips Manager's context check.
     */
    public static final void setInstance(@Nullable ProgressDialog progressdialog) {
        instance = progressdialog;
    }

    /**
     * Same effect as the flag Manager sets; it applies at the next show.
     */
    public static final void setCancelableFlag(@NonNull ProgressDialog progressDialog, boolean cancelable) {
        progressDialog.cancelable = cancelable;
    }

    public static final int getSystemUiFlags() {
        return systemUiFlags;
    }


    static {
        manager = new ProgressDialog.Manager();
        // The layout flags let content extend under the system bars, HIDE_NAVIGATION hides the
        // navigation bar, and IMMERSIVE_STICKY shows it only briefly after a swipe.
        systemUiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
    }
}
