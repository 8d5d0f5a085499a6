/*
 * Pages through the regular files of one folder, sorted by path, starting at the requested index.
 * photos is the one list behind both the pager adapter and the position labels. loadPhotos refills
 * it from disk, so a delete refreshes the list, then the adapter, then the labels, in that order.
 * Every exit, including the system back key, returns result 3.
 */
package com.example.zto.zto56pdaunity.station.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.base.BaseActivity;
import com.example.zto.zto56pdaunity.tool.ToastUtil;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Pages through the photos of the folder of the extra "path", from the one at "position"; delete
 * removes the shown photo. Leaving returns result 3, and the caller reads the folder again.
 */
public class ReviewPhotoActivity extends BaseActivity {
    ViewPager pager;
    LinearLayout back;
    TextView positionTv;
    LinearLayout next;
    TextView count;
    LinearLayout finish;
    TextView delete;

    private String path;
    private final List<File> photos = new ArrayList<>();
    /**
     * Each page is a new ImageView that Picasso fills from the file, scaled to fit inside; the
     * view is also the page key, which is why isViewFromObject compares identity.
     */
    private final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            Picasso.with(container.getContext()).load(photos.get(position)).fit().centerInside().into(image);
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged,
            // so no page keeps showing a deleted file.
            return POSITION_NONE;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_photo);
        ButterKnife.bind(this);
        path = getIntent().getStringExtra("path");
        loadPhotos();
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition();
            }
        });
        // The label is set directly here because selecting a page may not report a page change.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
        showPosition();
    }

    private void loadPhotos() {
        photos.clear();
        // Keeps plain files only; listFiles gives null when the path is not a readable folder,
        // which leaves the list empty. Sorting gives the same order on each reload, and
        // TakePictureActivity's millisecond names sort in the order taken while they have the same
        // number of digits.
        File[] files = new File(path).listFiles(File::isFile);
        if (files != null) {
            Arrays.sort(files);
            photos.addAll(Arrays.asList(files));
        }
    }

    private void showPosition() {
        positionTv.setText((pager.getCurrentItem() + 1) + "/" + photos.size());
        count.setText("共" + photos.size() + "张");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next:
                if (pager.getCurrentItem() + 1 < photos.size()) {
                    pager.setCurrentItem(pager.getCurrentItem() + 1);
                } else {
                    ToastUtil.showToast(this, "已是最后一张");
                }
                break;
            case R.id.delete:
                // The guard keeps get() off an empty list; the folder is then read again in full,
                // so the list matches the disk.
                if (!photos.isEmpty()) {
                    photos.get(pager.getCurrentItem()).delete();
                }
                loadPhotos();
                adapter.notifyDataSetChanged();
                // When the last photo is gone the screen closes with result 3 instead of showing
                // an empty pager.
                if (photos.isEmpty()) {
                    onBackPressed();
                    return;
                }
                showPosition();
                break;
            case R.id.back:
            case R.id.finish:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        setResult(3);
        finish();
    }
}
