package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmevex.fbvideodownload.freevideodownloader.R;

import java.util.ArrayList;

/**
 * Labels and icons are parallel lists. The count comes from labels, so imageIds needs at least as
 * many entries.
 */
public class GridAdapter extends BaseAdapter {
    // Context for getting the layout inflater
    public Context context;

    // Labels shown under each grid item
    public final ArrayList<String> labels;
    // Declares a list that will contain icon id's, which is an integer value
    public final ArrayList<Integer> imageIds;

    // Creates the adapter with its labels and icon ids
    public GridAdapter(Context context, ArrayList<String> labelsList, ArrayList<Integer> imagesList) {
        // Both lists are kept by reference, not copied.
        this.context = context; // Sets context
        this.imageIds = imagesList; // Sets our ArrayList of icon id's
        this.labels = labelsList; // Sets our ArrayList of labels
    }

    /**
     * How many items are in the data set represented by this Adapter.
     *
     * @return Count of items.
     */
    @Override
    public int getCount() {
        // The size of the labels list is used to determine how many items should be displayed on
        // the grid
        return labels.size();
    }

    /**
     * Items are not exposed by this adapter.
     *
     * @param position Position of the item within the adapter's data set.
     * @return Always null.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    /**
     * Row ids are not used by this adapter.
     *
     * @param position The position of the item within the adapter's data set.
     * @return Always 0.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Returns the grid cell for the given position, inflated when new, filled with its label and
     * icon.
     *
     * @param position    The position of the item within the adapter's data set.
     * @param convertView The old view to reuse, if any.
     * @param parent      The parent that this view will eventually be attached to
     * @return A View for the grid cell.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The view returned for this grid cell
        View gridView;

        // Variable for inflater
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Only a new cell is inflated; a new or recycled cell is then filled for this position
        if (convertView == null) {
            gridView = new View(context);

            // Inflates the grid cell layout
            gridView = inflater.inflate(R.layout.app_gridscitm, null);
        } else {
            gridView = convertView;
        }

        // Both ids must exist in app_gridscitm. Otherwise findViewById returns null and the
        // setters below throw.
        TextView textView = (TextView) gridView.findViewById(R.id.grid_text);
        ImageView imageView = (ImageView) gridView.findViewById(R.id.grid_image);

        // Sets the label for this position
        textView.setText(labels.get(position));

        // Sets the icon for this position
        imageView.setImageResource(imageIds.get(position));
        // Returns the gridView
        return gridView;
    }
}
