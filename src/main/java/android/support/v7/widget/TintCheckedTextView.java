/*
 * A CheckedTextView that routes its setup and later text changes through AppCompatTextHelper and
 * the compat resource helpers. The constructor wraps the context with TintContextWrapper, loads
 * text attributes and compound-drawable tints through the helper, then reads the checkMark
 * attribute into the check mark drawable. Later drawable-state and text-appearance changes go back
 * to the same helper. Selection action-mode callbacks are wrapped through TextViewCompat, and
 * input connections pass through AppCompatHintHelper.
 */
package android.support.v7.widget;

import android.content.Context;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.content.res.AppCompatResources;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.CheckedTextView;

public class TintCheckedTextView extends CheckedTextView {

    public TintCheckedTextView(Context context, AttributeSet attr) {
        // Falls back to the platform checkedTextViewStyle theme attribute as the default style.
        this(context, attr, android.R.attr.checkedTextViewStyle);
    }

    public TintCheckedTextView(Context context, AttributeSet attr, int defStyleAttr) {
        super(TintContextWrapper.wrap(context), attr, defStyleAttr);
        // textHelper is a field initializer, so it is already built here, because field
        // initializers run right after super returns.
        textHelper.loadFromAttributes(attr, defStyleAttr);
        textHelper.applyCompoundDrawablesTints();

        // Index 0 is checkMark, the only entry in checkMarkAttrs; the typed array is recycled once
        // the drawable is read.
        final TintTypedArray typedArray = TintTypedArray.obtainStyledAttributes(getContext(), attr, checkMarkAttrs, defStyleAttr, 0);
        setCheckMarkDrawable(typedArray.getDrawable(0));
        typedArray.recycle();
    }

    @Override
    public void setCheckMarkDrawable(int resid) {
        // Resolves the resource through AppCompatResources rather than the platform lookup.
        setCheckMarkDrawable(AppCompatResources.getDrawable(getContext(), resid));
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // The superclass constructor can call this before field initializers have run, so
        // textHelper may still be null here.
        if (textHelper != null) {
            textHelper.applyCompoundDrawablesTints();
        }
    }

    @Override
    public void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        if (textHelper != null) {
            textHelper.onSetTextAppearance(context, resId);
        }
    }

    @Override
    public void setCustomSelectionActionModeCallback(ActionMode.Callback callback) {
        super.setCustomSelectionActionModeCallback(TextViewCompat.wrapCustomSelectionActionModeCallback(this, callback));
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        final InputConnection ic = super.onCreateInputConnection(outAttrs);
        // The helper may adjust outAttrs for this view; the connection from super is returned as
        // is.
        AppCompatHintHelper.onCreateInputConnection(ic, outAttrs, this);
        return ic;
    }

    public static final int[] checkMarkAttrs = {android.R.attr.checkMark};

    public final AppCompatTextHelper textHelper = new AppCompatTextHelper(this);
}
