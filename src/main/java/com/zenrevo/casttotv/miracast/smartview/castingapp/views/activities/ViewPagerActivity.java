/*
 * Shows a swipeable photo viewer titled "Photo Casting" for a list of images passed in the intent.
 * onCreate copies each item's path from index 2 onward into imagePaths for ImagePagerAdapter, and
 * onResume jumps to the intent's position shifted down by two to match. The back chevron and the
 * diamond icon share one onClick handler that either goes back or opens preUpgradeActivity.
 */
package com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zenrevo.casttotv.miracast.smartview.castingapp.R;

import ui.compat.BaseActivity;

import models.ImageItem;

import adapters.ImagePagerAdapter;

import java.util.ArrayList;

public class ViewPagerActivity extends  BaseActivity implements View.OnClickListener{
    public ViewPager viewPager;
    public ArrayList<ImageItem> imageList;
    public ArrayList<String> imagePaths;
    public  ImageView drawerButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viewpager_activity);

        TextView textView = findViewById(R.id.text);

        textView.setText("Photo Casting");

        drawerButton = findViewById(R.id.drawer);
        drawerButton.setImageResource(R.drawable.ic_left_chevron);
        ImageView diamond = findViewById(R.id.diamond);

        diamond.setOnClickListener(this);
        drawerButton.setOnClickListener(this);

        imagePaths = new ArrayList<>();
        // The "imageList" extra is read without a null check, so callers must supply it. The first
        // two items are skipped, so for a 7-item list, pages 0–4 hold items 2–6.
        imageList = (ArrayList<ImageItem>) getIntent().getSerializableExtra("imageList");

        for (int i = 2; i < imageList.size(); i++) {
            ImageItem image = imageList.get(i);
            imagePaths.add(image.path);
        }


        viewPager = findViewById(R.id.view_pager);
        ImagePagerAdapter adapter = new ImagePagerAdapter(ViewPagerActivity.this, imagePaths);
        viewPager.setAdapter(adapter);

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.drawer) {
            onBackPressed();
        } else if(view.getId() == R.id.diamond) {
            startActivity(new Intent(this, preUpgradeActivity.class));
        }

    }
    @Override
    public void onResume() {
        super.onResume();
        viewPager.setVisibility(View.GONE);
        // The pager is hidden, then shown 100 ms later at position minus 2 to match the two
        // skipped items; for example position 5 opens page 3, which is item 5 of the intent list.
        int position = getIntent().getIntExtra("position", 0);
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewPager.setCurrentItem(position - 2);
                viewPager.setVisibility(View.VISIBLE);
            }
        }, 100);
    }
}
