/*
 * Handles a tap on a quality-list row. It looks up the row's string in the adapter by holder
 * position and passes it on.
 */
package app.download.ui2;

import android.view.View;

public class PageClickListener implements View.OnClickListener {
   public final VideoListAdapter.ItemViewHolder holder;
   private final VideoListAdapter adapter;


    public PageClickListener(VideoListAdapter.ItemViewHolder holder, VideoListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    public void onClick(View view) {
        // ItemSelectListener declares no methods, so the listener is cast to ItemSelectDelegate;
        // any other implementation throws ClassCastException.
        VideoListAdapter.ItemSelectListener listener = adapter.listener;
        // getAdapterPosition can be -1 while a layout is pending, and get(-1) then throws.
        String label = adapter.items.get(holder.getAdapterPosition());
        ((ItemSelectDelegate) listener).onItemSelected(label);
    }
}
