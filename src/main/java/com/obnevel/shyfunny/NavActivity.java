/*
 * Shows a five-page guide in a ViewPager with a circle indicator. It builds one ImageView per
 * page, and the entry button shows only on the last page. Tapping the button stores the
 * "isFirstCome" flag as true, opens MainActivity and finishes the guide.
 */
package com.obnevel.shyfunny;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.obnevel.adapter.NavAdapter;
import com.obnevel.base.BaseActivity;
import com.obnevel.base.BasePresenter;
import com.obnevel.util.SharedPreferencesMgr;
import com.obnevel.util.UIUtils;

import flyn.Eyes;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

/**
 * 引导页
 */
public class NavActivity extends BaseActivity  {

    @Bind(R.id.vp_wellcome)
	ViewPager vp_wellcome;
	/**
	 * Page views in display order. The page listener reads its size, and the adapter is built from
	 * it.
	 */
	private List<View> lsview = new ArrayList<>();
	private NavAdapter adapter;
	@Bind(R.id.bt_in)
	TextView bt_in;

	@Override
	protected int provideContentViewId() {
		return R.layout.nav_act;
	}

	@Override
	protected BasePresenter createPresenter() {
		return null;
	}
	@Override
	public void initView() {
		Eyes.setStatusBarColor(this, UIUtils.getColor(R.color.a));
	}
	@Override
	public void initData() {



		// The listener is registered before lsview is filled, but the list is complete before the
		// adapter is set, so selection events see all pages.
		vp_wellcome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {

				// With five pages the last position is 4, so only position 4 shows bt_in and every
				// other page hides it.
				if (position == (lsview.size() - 1)) {
					bt_in.setVisibility(View.VISIBLE);
				} else {
					bt_in.setVisibility(View.GONE);
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});


		// Each page is a plain ImageView with its drawable set as the background; image 1 uses
		// welcome and 2 to 5 use nav_2 to nav_5.
		ImageView iv1 = new ImageView(this);
		iv1.setBackgroundResource(R.drawable.welcome);
		ImageView iv2 = new ImageView(this);
		iv2.setBackgroundResource(R.drawable.nav_2);
		ImageView iv3 = new ImageView(this);
		iv3.setBackgroundResource(R.drawable.nav_3);
		ImageView iv4 = new ImageView(this);
		iv4.setBackgroundResource(R.drawable.nav_4);
		ImageView iv5 = new ImageView(this);
		iv5.setBackgroundResource(R.drawable.nav_5);


		//加入一起
		lsview.add(iv1);
		lsview.add(iv2);
		lsview.add(iv3);
		lsview.add(iv4);
		lsview.add(iv5);

		//把当前view加入适配器
		adapter = new NavAdapter(lsview, this);
		// The adapter gets the full list of five views, so the pager shows exactly these pages in
		// this order.
		vp_wellcome.setAdapter(adapter);
		bt_in.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//保存用户是否第一次来软件的信息
				SharedPreferencesMgr.setBoolean("isFirstCome", true);
				// The guide is finished after starting MainActivity, so pressing back from there
				// does not return to it.
				startActivity(new Intent(NavActivity.this, MainActivity.class));
				finish();
			}
		});



		// The indicator reads its pages from the pager, so it must be attached after setAdapter.
		CircleIndicator indicator = findViewById(R.id.indicator);
		indicator.setViewPager(vp_wellcome);



	}
}
