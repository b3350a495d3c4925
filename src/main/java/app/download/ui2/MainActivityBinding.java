/*
 * Concrete binding for the download activity's layout. It maps the inflated views into slots by id
 * and hands them to BaseActivityBinding. It tracks pending rebinds in dirtyFlags, under a lock on
 * this object. It accepts no variables and applies nothing when bindings run.
 */
package app.download.ui2;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.evmevex.fbvideodownload.freevideodownloader.R;

public class MainActivityBinding extends BaseActivityBinding {
    /**
     * Maps view ids to slots in the array that ViewDataBinding.mapBindings builds. Slot 0 is the root
     * layout.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.linear_dVideo_progress, 2);
        viewIdMap.put(R.id.recyclerView, 3);
        viewIdMap.put(R.id.gotodownloads, 4);
    }

    /**
     * Starts as -1, and the constructor's invalidateAll sets it to 1; any nonzero value means a
     * rebind is pending.
     */
    public long dirtyFlags = -1;
    public final LinearLayout rootLayout2;


    public MainActivityBinding(View view) {
        // mapBindings fills a five-slot array from the view tree using viewIdMap, and the private
        // constructor casts each slot.
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, viewIdMap));
    }


    private MainActivityBinding(View view, Object[] objects) {
        // Slot 2, the view with id linear_dVideo_progress, becomes the base class's rootLayout,
        // and slot 0 is kept as rootLayout2.
        super(view, 0, (LinearLayout) objects[2], (RecyclerView) objects[3], (Toolbar) objects[1], (Button) objects[4]);
        rootLayout2 = (LinearLayout) objects[0];
        // Clears the tag mapBindings read, then setRootTag records this binding on the root view.
        rootLayout2.setTag(null);
        setRootTag(view);
        // Marks the binding dirty and requests a rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable ids; every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            // Reads and clears the flags under the lock; no views are updated from them.
            j = dirtyFlags;
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Locks on the same object as invalidateAll and executeBindings, so it reads the latest
        // flag.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * The flag is set under the lock before requestRebind() is called.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
