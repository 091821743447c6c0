/*
 * Abstract contextual action mode. Subclasses supply the title, subtitle, custom view, menu,
 * inflater and the invalidate and finish operations. The base itself only keeps a caller-supplied
 * tag and a title-optional flag. A Callback receives the mode when it is created, prepared, has an
 * item clicked and is destroyed.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

public abstract class ActionModeBase {

    public interface Callback {
        boolean onCreateActionMode(ActionModeBase mode, Menu menu);
        boolean onActionItemClicked(ActionModeBase mode, MenuItem item);
        boolean onPrepareActionMode(ActionModeBase mode, Menu menu);
        void onDestroyActionMode(ActionModeBase mode);
    }

    public abstract void setTitle(CharSequence title);
    public abstract void setTitle(int resId);
    public abstract void setSubtitle(CharSequence subtitle);
    public abstract void setSubtitle(int resId);
    public abstract void setCustomView(View view);
    public abstract void invalidate();
    public abstract void finish();
    public abstract Menu getMenu();
    public abstract CharSequence getTitle();
    public abstract CharSequence getSubtitle();
    public abstract View getCustomView();
    public abstract MenuInflater getMenuInflater();

    public abstract boolean isUiFocusable();

    /**
     * The tag is opaque to this class and is stored and returned without inspection.
     */
    public void setTag(Object tag) {
        mTag = tag;
    }

    public Object getTag() {
        return mTag;
    }

    /**
     * This is false until setTitleOptional sets it.
     */
    public boolean isTitleOptional() {
        return mTitleOptional;
    }

    public void setTitleOptional(boolean titleOptional) {
        mTitleOptional = titleOptional;
    }

    public Object mTag;
    public boolean mTitleOptional;
}
