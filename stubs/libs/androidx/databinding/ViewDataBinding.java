/*
 * Stand-in for androidx.databinding:databinding-runtime (not served here): the base of the
 * binding classes, with only the members the project's bindings and callers use. Bindings apply
 * their variables at once instead of on the next frame.
 */
package androidx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {

    private final View mRoot;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return mRoot;
    }

    protected abstract void executeBindings();

    /**
     * Binds at once; the library waits for the next frame.
     */
    protected void requestRebind() {
        executePendingBindings();
    }

    public void executePendingBindings() {
        executeBindings();
    }
}
