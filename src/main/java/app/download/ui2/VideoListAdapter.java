/*
 * Shows a list of strings as rows of a RecyclerView, each row a data-bound layout. A row's label
 * is set through AbstractItemBinding.setLabel. Taps go through a PageClickListener created with
 * each holder, which reads the adapter's items and listener at click time.
 */
package app.download.ui2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evmevex.fbvideodownload.freevideodownloader.R;

import java.util.ArrayList;

public class VideoListAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<String> items;
    public ItemSelectListener listener;

    public VideoListAdapter(Context context, ArrayList<String> items, ItemSelectListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // The row's string is pushed into the binding's label on each bind.
        itemViewHolder.binding.setLabel(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The stored context, not the parent's, is used to inflate.
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.app_itmwualitylist, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return items != null ? items.size() : 0;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public AbstractItemBinding binding;

        public ItemViewHolder(View view) {
            super(view);
            // DataBindingUtil.bind finds the binding for the row's layout, and the cast needs it
            // to extend AbstractItemBinding.
            binding = (AbstractItemBinding) android.databinding.DataBindingUtil.bind(view);

            // One listener per holder; it finds the row by adapter position at click time, so
            // recycling needs no rewiring.
            view.setOnClickListener(new PageClickListener(this,VideoListAdapter.this));
        }
    }

    /**
     * Declares no methods; PageClickListener casts it to ItemSelectDelegate to call it.
     */
    public interface ItemSelectListener {
    }
}
