/*
 * Binding for the simple download sheet layout. mapBindings fills a 5-slot array, the root
 * LinearLayout and four views go to AbstractDialogBinding, the base's rootLayout tag is cleared
 * and a rebind is requested. It declares no variables, so setVariable refuses every id and
 * executeBindings only clears the flags.
 */
package app.download.ui2;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmevex.fbvideodownload.freevideodownloader.R;

public class DownloadSheetSimpleBinding extends AbstractDialogBinding {

    /**
     * Slots 1 to 4; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitleLayoutDownloadSheetList, 1);
        sViewsWithIds.put(R.id.tvDurationDownloadSheetList, 2);
        sViewsWithIds.put(R.id.imgIcDownload, 3);
        sViewsWithIds.put(R.id.imgthumb, 4);
    }

    public DownloadSheetSimpleBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private DownloadSheetSimpleBinding(View root, Object[] bindings) {
        // The root (slot 0) is passed as the first view; slot 3, imgIcDownload, is cast to Button,
        // so that view must be a Button in the layout.
        super(root, 0,
            (LinearLayout) bindings[0]
            , (ImageView) bindings[4]
            , (Button) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // rootLayout comes from the base class and must already be set by its constructor, or this
        // line throws.
        this.rootLayout.setTag(null);
        // DataBindingUtil finds this binding from its root view under the library's own key.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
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
     * Replaced by 0x1 in the constructor, as initializers run before its body.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
