/*
 * Binding for the download sheet list layout, whose root is a FrameLayout. mapBindings fills a
 * 9-slot array, eight views go to DownloadSheetBaseBinding, the root tag is cleared and set, and a
 * rebind is requested. With no variables, setVariable refuses every id and executeBindings only
 * clears the flags.
 */
package app.download.ui2;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evmevex.fbvideodownload.freevideodownloader.R;

public class DownloadSheetListBinding extends DownloadSheetBaseBinding {

    /**
     * View id to slot, 1 to 8; slot 0 is the root FrameLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet_list, 1);
        sViewsWithIds.put(R.id.tvTitleLayoutDownloadSheetList, 2);
        sViewsWithIds.put(R.id.tvDurationDownloadSheetList, 3);
        sViewsWithIds.put(R.id.recyclerDownloadSheetList, 4);
        sViewsWithIds.put(R.id.bottom_sheet_preLoad, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.progressText, 7);
        sViewsWithIds.put(R.id.imgthumbnail, 8);
    }
    public final FrameLayout mboundView0;

    public DownloadSheetListBinding(View root) {
        // The 9 slots are the eight ids plus the root.
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, sViewsWithIds));
    }

    private DownloadSheetListBinding(View root, Object[] bindings) {
        // Passed in the base constructor's order, not slot order: bottom_sheet_list (slot 1), then
        // bottom_sheet_preLoad (slot 5), then progressBar (slot 6).
        super(root, 0,
            (LinearLayout) bindings[1],
            (LinearLayout) bindings[5],
            (ProgressBar) bindings[6],
            (TextView) bindings[7],
            (RecyclerView) bindings[4],
            (TextView) bindings[3],
            (TextView) bindings[2],
            (ImageView) bindings[8]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // DataBindingUtil finds this binding from its root view under the library's own key.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit; with no variables, no other bit is used.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * The constructor's invalidateAll overwrites this all-ones start with 0x1, since initializers
     * run before the constructor body.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
