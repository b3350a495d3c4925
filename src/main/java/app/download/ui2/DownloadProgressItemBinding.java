/*
 * Binding for the download progress item layout, whose root is a CardView. The constructor has
 * mapBindings fill a 13-slot array from the id table, passes twelve views to
 * DownloadProgressBaseBinding, tags the root and requests a first rebind. It has no variables:
 * setVariable refuses every id and executeBindings only clears the dirty flags.
 */
package app.download.ui2;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evmevex.fbvideodownload.freevideodownloader.R;

public class DownloadProgressItemBinding extends DownloadProgressBaseBinding {

    /**
     * Maps each view id to its slot, 1 to 12; slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toplayout, 1);
        sViewsWithIds.put(R.id.thumbnailImg, 2);
        sViewsWithIds.put(R.id.titleTextView, 3);
        sViewsWithIds.put(R.id.cancelAction, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.progress_TextView, 6);
        sViewsWithIds.put(R.id.downloadSizeTextView, 7);
        sViewsWithIds.put(R.id.remaining_TextView, 8);
        sViewsWithIds.put(R.id.downloadSpeedTextView, 9);
        sViewsWithIds.put(R.id.status_TextView, 10);
        sViewsWithIds.put(R.id.actionButton, 11);
        sViewsWithIds.put(R.id.actionButton1, 12);
    }
    public final CardView mboundView0;

    public DownloadProgressItemBinding(View root) {
        // The 13 slots are the twelve ids plus the root.
        this(root, ViewDataBinding.mapBindings(null, root, 13, null, sViewsWithIds));
    }

    private DownloadProgressItemBinding(View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: actionButton is slot 11
        // but goes first.
        super(root, 0,
            (ImageView) bindings[11],
            (Button) bindings[12],
            (ImageView) bindings[4],
            (TextView) bindings[7],
            (TextView) bindings[9],
            (ProgressBar) bindings[5],
            (TextView) bindings[6],
            (TextView) bindings[8],
            (TextView) bindings[10],
            (ImageView) bindings[2],
            (TextView) bindings[3],
            (LinearLayout) bindings[1]
            );
        this.mboundView0 = (CardView) bindings[0];
        // Clears the layout tag that DownloadBinderMapper matched, before setRootTag stores the
        // binding on the root.
        this.mboundView0.setTag(null);
        // DataBindingUtil finds this binding from its root view under the library's own key.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // A single bit, as no variable or field sets any other.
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
            // Flags are read and cleared under the lock; no view is written afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * This all-ones start never survives construction: field initializers run right after the
     * super call, and the constructor's invalidateAll then sets 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
