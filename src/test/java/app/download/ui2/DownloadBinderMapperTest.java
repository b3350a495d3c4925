package app.download.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.evmevex.fbvideodownload.freevideodownloader.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadBinderMapperTest {

    @Test
    public void layoutsAreBoundThroughDataBindingUtilToTheirBindings() {
        Context context = RuntimeEnvironment.getApplication();
        // The quality row, as the sheet's list creates and fills it.
        VideoListAdapter adapter = new VideoListAdapter(context, new ArrayList<>(Arrays.asList("720p")), null);
        VideoListAdapter.ItemViewHolder holder = (VideoListAdapter.ItemViewHolder) adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);
        holder.binding.executePendingBindings();
        assertEquals("720p", ((ItemQualityListBinding) holder.binding).mboundView1.getText().toString());

        LayoutInflater inflater = LayoutInflater.from(context);
        ViewDataBinding progress = DataBindingUtil.inflate(inflater, R.layout.app_actdown_load_progress, null, false);
        ViewDataBinding item = DataBindingUtil.inflate(inflater, R.layout.app_downprointem, null, false);
        ViewDataBinding list = DataBindingUtil.inflate(inflater, R.layout.app_laydownshitlist, null, false);
        ViewDataBinding simple = DataBindingUtil.inflate(inflater, R.layout.app_laydownshitsimpl, null, false);
        assertTrue(progress instanceof MainActivityBinding);
        assertTrue(item instanceof DownloadProgressItemBinding);
        assertTrue(list instanceof DownloadSheetListBinding);
        assertTrue(simple instanceof DownloadSheetSimpleBinding);
    }
}
