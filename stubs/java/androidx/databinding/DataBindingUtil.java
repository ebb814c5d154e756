// Stand-in for the unserved androidx.databinding runtime: inflates and binds layouts through the mappers.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static final DataBinderMapper sMapper = new DataBinderMapperImpl();
    private static DataBindingComponent sDefaultComponent = null;

    private DataBindingUtil() {
    }

    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
        boolean useChildren = parent != null && attachToParent;
        int childrenBefore = useChildren ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (useChildren) {
            // inflate returned the parent; the layout's root is the child it added.
            view = parent.getChildAt(childrenBefore);
        }
        return bind(bindingComponent, view, layoutId);
    }

    /** Sets the activity's content to layoutId and binds the inflated layout. */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // Only the last child is bound; the library binds all the children the layout added when
        // there are several.
        return bind(sDefaultComponent, content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    /** The binding already made for this root, else a new one from the mapper (null if not a bound layout). */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        ViewDataBinding binding = ViewDataBinding.getBinding(root);
        if (binding == null) {
            binding = sMapper.getDataBinder(bindingComponent, root, layoutId);
        }
        return (T) binding;
    }
}
