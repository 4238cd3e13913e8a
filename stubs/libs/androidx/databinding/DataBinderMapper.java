/*
 * Stand-in for androidx.databinding:databinding-runtime (not served here): maps a layout to the
 * binding class written for it. The app's DataBinderMapperImpl (normally generated) implements it.
 */
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(Object bindingComponent, View view, int layoutId);
}
