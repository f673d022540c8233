/*
 * Builds one page for each entry of uris through page(), which subclasses such as
 * ImagesVideoActivity override. The pages go into a ViewPager2 that opens at the given index, and
 * the counter keeps in step as the user swipes. initAttr needs uris from initVar, and initAction
 * needs the adapter set in initAttr before setCurrentItem can reach the index.
 */
package com.caltato.qudao.ui.activity.commentary;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.caltato.qudao.R;
import com.caltato.qudao.ui.activity.mine.ImagesFragment;
import com.caltato.qudao.ui.adapter.ViewPagerAdapter;
import com.caltato.qudao.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager over the pictures in the "uris" extra, opened at the index in "page", with a
 * "current/total" counter.
 */
public class ImagesActivity extends BaseActivity {

    private ViewPager2 viewPager;
    private TextView num;
    private List<String> uris;
    private int page;
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public int setLayout() {
        return R.layout.activity_images;
    }

    @Override
    public void initVar() {
        // Callers must supply "uris", because initAttr calls size() on it.
        uris = getIntent().getStringArrayListExtra("uris");
        // Without a "page" extra, the pager opens at the first picture.
        page = getIntent().getIntExtra("page", 0);
    }

    @Override
    public void initView() {
        viewPager = findViewById(R.id.viewPager);
        num = findViewById(R.id.num);
    }

    @Override
    public void initAttr() {
        for (int i = 0; i < uris.size(); i++) {
            fragments.add(page(i, uris.get(i)));
        }
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), getLifecycle(), fragments));
    }

    @Override
    public void initAction() {
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // position is zero-based, so the third of five pictures shows "3/5".
                num.setText((position + 1) + "/" + uris.size());
            }
        });
        // Without animation, so the tapped item shows at once.
        viewPager.setCurrentItem(page, false);
        // Set directly because opening at page 0 leaves the pager where it is, so no
        // onPageSelected call comes.
        num.setText((page + 1) + "/" + uris.size());
    }

    /**
     * The page shown for one entry of "uris".
     */
    protected Fragment page(int position, String uri) {
        return new ImagesFragment(position, uri);
    }

    @Override
    public void reloadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        DialogDismiss();
    }
}
