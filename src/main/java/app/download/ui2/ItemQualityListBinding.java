/*
 * Binding for one row of the quality list, with a single variable: the label, shown in the id-less
 * TextView at slot 1. setLabel stores the text, marks dirty bit 0x1 and asks for a rebind, while
 * invalidateAll marks 0x2. On the next rebind, executeBindings writes the label into the TextView
 * only when either bit is set and the text differs from what is shown.
 */
package app.download.ui2;

import android.databinding.ViewDataBinding;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmevex.fbvideodownload.freevideodownloader.R;

public class ItemQualityListBinding extends AbstractItemBinding {

    /**
     * Only slots 2 and 3 have ids; slot 0 is the root RelativeLayout and slot 1 is the label's
     * TextView.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSizeItemList, 2);
        sViewsWithIds.put(R.id.imgIcDownloadItemList, 3);
    }
    public final RelativeLayout mboundView0;
    public final TextView mboundView1;

    public ItemQualityListBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private ItemQualityListBinding(View root, Object[] bindings) {
        // bindings[1] goes to the base as its second view and is also kept as mboundView1 below.
        super(root, 0,
            (ImageView) bindings[3],
            (TextView) bindings[1],
            (TextView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh; bit 0x1 is kept for label changes.
                mDirtyFlags = 0x2L;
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
    public void setLabel(String Label) {
        this.label = Label;
        synchronized(this) {
            // Bit 0x1 records the label change; executeBindings checks it together with 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR id 1 is label.
        if (variableId == 1) {
            // A value that is not a String throws ClassCastException here.
            setLabel((String) variable);
            return true;
        }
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
        CharSequence labelText = this.label;

        // Mask 0x3 covers both bits, so setLabel (0x1) and invalidateAll (0x2) each lead to the
        // text check below.
        if ((dirtyFlags & 0x3L) != 0) {
            TextView textView = this.mboundView1;
            CharSequence oldText = textView.getText();
            // Only update the view when the text really changed
            if (labelText != oldText && (labelText != null || oldText.length() != 0)) {
                // Spanned labels are compared with equals; other text is compared character by
                // character below.
                if (labelText instanceof Spanned) {
                    if (labelText.equals(oldText)) {
                        return;
                    }
                } else {
                    boolean changed = true;
                    // Example: a label "720p" against a shown "720p" held in another object has
                    // the same length 4 and the same characters, so setText is skipped; "1080p"
                    // against "720p" differs in length and is set.
                    if ((labelText == null) == (oldText == null)) {
                        if (labelText != null) {
                            int length = labelText.length();
                            if (length == oldText.length()) {
                                changed = false;
                                for (int index = 0; index < length; index++) {
                                    if (labelText.charAt(index) != oldText.charAt(index)) {
                                        changed = true;
                                        break;
                                    }
                                }
                            }
                        } else {
                            changed = false;
                        }
                    }
                    if (!changed) {
                        return;
                    }
                }
                textView.setText(labelText);
            }
        }
    }
    /**
     * The constructor's invalidateAll sets 0x2 over this all-ones start, since initializers run
     * before its body.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
