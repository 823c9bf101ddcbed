/*
 * Lists menu actions in an AdapterView, each row holding a title and an optional toggle. The
 * toggle's checked state mirrors the action's status, where 1 is on and 0 is off. Tapping the
 * toggle first writes the new state back into the MenuAction, then passes it to the
 * OnItemCheckClickListener. setData and remove both replace or change the backing list, but only
 * remove refreshes the view.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.prinelio.friendread.R;

import java.util.List;

public class MenuItemAdapter extends BaseAdapter {

	private List<MenuAction> mData;
	private Context mContext;
	private OnItemCheckClickListener onItemCheckClickListener;

	public MenuItemAdapter(Context context,List<MenuAction> datas) {
		this.mContext = context;
		this.mData = datas;
	}

	/**
	 * Swaps the list without notifying, so callers must call notifyDataSetChanged for the rows to
	 * redraw.
	 */
	public void setData(List<MenuAction> data)
	{
		this.mData = data;
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public MenuAction getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are recycled, so a reused convertView is reconfigured in full below, including its
		// click listener.
		if (convertView == null)
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.iitem_menu_action, parent, false);
		TextView tvTitle  = convertView.findViewById(R.id.tv_title);
		ToggleButton tbBtn = convertView.findViewById(R.id.tb_btn);
		MenuAction action = getItem(position);
		tvTitle.setText(action.text);
		tbBtn.setVisibility(action.showStatus ? View.VISIBLE : View.GONE);
		tbBtn.setChecked(action.status == 1);
		// isChecked is read after the toggle has flipped, so status already holds the new state
		// when the listener runs.
		tbBtn.setOnClickListener(v -> {
			action.setStatus(tbBtn.isChecked() ? 1 : 0);
			onItemCheckClickListener.onItemCheckClick(action, tbBtn);

		});
		return convertView;
	}

	/**
	 * The constructor decides the toggle. Text alone leaves status 0 and the toggle hidden, text
	 * with a status shows it, and the three-argument form sets visibility explicitly.
	 */
	public static class MenuAction{
		public MenuAction(String text){
			this.text = text;
		}

		public MenuAction(String text, int status) {
			this.text = text;
			this.status = status;
			showStatus = true;
		}

		public MenuAction(String text, int status, boolean showStatus) {
			this.text = text;
			this.status = status;
			this.showStatus = showStatus;
		}

		private String text;
		private int status;
		private boolean showStatus;

		public String getText() {
			return text;
		}

		public void setText(String text) {
			this.text = text;
		}

		public int getStatus() {
			return status;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public boolean isShowStatus() {
			return showStatus;
		}

		public void setShowStatus(boolean showStatus) {
			this.showStatus = showStatus;
		}
	}

	/**
	 * Removes from the list passed in, so that list must be mutable, and then redraws.
	 */
	public void remove(int position)
	{
		mData.remove(position);
		notifyDataSetChanged();
	}

	public void setOnItemCheckClickListener(OnItemCheckClickListener listener)
	{
		this.onItemCheckClickListener = listener;
	}

	public interface OnItemCheckClickListener
	{
		void onItemCheckClick(MenuAction action, ToggleButton tbBtn);
	}
}
