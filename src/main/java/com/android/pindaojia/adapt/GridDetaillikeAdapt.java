/*
 * Feeds a classic list or grid view with product tiles, each showing a thumbnail, a name, the team
 * price, the struck-through original price and how many people have joined. getView inflates
 * item_grid_detail_like only when no recycled view is offered, caches the child views in a
 * ViewHolder kept as the view's tag, and on every call rebinds the row at the given position. The
 * row count follows the size of the list passed in, which is kept by reference, so changes to that
 * list show after the view refreshes.
 */
package com.android.pindaojia.adapt;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pindaojia.R;
import com.android.pindaojia.model.group.MainList;
import com.android.pindaojia.utils.ObjectUtils;

import java.util.ArrayList;

public class GridDetaillikeAdapt extends BaseAdapter {

	private ArrayList<MainList.MainListdata.Mainlistdata> listdata;
	private Context              content;
	private LayoutInflater Inflater;

	public GridDetaillikeAdapt(Context content, ArrayList<MainList.MainListdata.Mainlistdata> listdata) {
		super();
		this.listdata = listdata;
		this.content = content;
		Inflater = LayoutInflater.from(content);
	}

	@Override
	public int getCount() {
		// The list must not be null, since its size is read directly.
		return listdata.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh holder is made on every call but is replaced by the cached one from the tag
		// whenever convertView is reused.
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			// Inflated with no parent, so the item layout's own root layout parameters are not
			// applied against the grid.
			convertView = Inflater.inflate(R.layout.item_grid_detail_like, null);
			holder.item_grid_detail_like_img = (ImageView) convertView.findViewById(R.id.item_grid_detail_like_img);
			holder.item_grid_detail_like_title = (TextView) convertView.findViewById(R.id.item_grid_detail_like_title);
			holder.item_grid_detail_like_number_after = (TextView) convertView.findViewById(R.id.item_grid_detail_like_number_after);
			holder.item_grid_detail_like_number_before = (TextView) convertView.findViewById(R.id.item_grid_detail_like_number_before);

			holder.item_grid_detail_like_tuanshu = (TextView) convertView.findViewById(R.id.item_grid_detail_like_tuanshu);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// setFlags replaces all paint flags, so anti-aliasing is passed along with strike-through
		// to keep the text smooth; it runs on every bind because recycled views share the same
		// TextView.
		holder.item_grid_detail_like_number_before.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		MainList.MainListdata.Mainlistdata mainlistdata = listdata.get(position);
		holder.item_grid_detail_like_title.setText(mainlistdata.getName());
		ObjectUtils.photo2(content, mainlistdata.getThumb(), holder.item_grid_detail_like_img);
		// Both prices are shown as the raw model value after a yen sign, for example a team price
		// of 19.9 becomes ￥19.9.
		holder.item_grid_detail_like_number_after.setText("￥" + mainlistdata.getTeam_price());
		holder.item_grid_detail_like_number_before.setText("￥" + mainlistdata.getPrice());
		// The join count is wrapped in a fixed phrase, so 12 people gives 已有12人参团.
		holder.item_grid_detail_like_tuanshu.setText("已有" + mainlistdata.getTeam_people_num() + "人参团");
		return convertView;
	}

	/**
	 * Holds the five child views found once at inflation so later binds skip findViewById.
	 */
	static class ViewHolder {
		ImageView item_grid_detail_like_img;
		TextView item_grid_detail_like_title, item_grid_detail_like_number_after, item_grid_detail_like_number_before,
				item_grid_detail_like_tuanshu;
	}
}
