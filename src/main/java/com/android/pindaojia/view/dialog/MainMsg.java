/*
 * Builds one full-screen bottom popup over a single inflated layout holding several hidden
 * sections, and picks a section by an int type each time it is shown. show stores the text (and
 * optionally a thumbnail URL), Show reveals that type's section and wires its clicks, then the
 * window is displayed. Taps reach either onClick, which dispatches by view id to the listener set
 * for that section, or a list row handler that calls poplist_listener. The three list types share
 * the names list and the pospay selection. Each listener must be set before the user can tap the
 * section that uses it.
 */
package com.android.pindaojia.view.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.pindaojia.R;
import com.android.pindaojia.model.MainTabData;
import com.android.pindaojia.utils.ObjectUtils;

import java.util.ArrayList;

/**
 * 一些封装的弹框
 */
@SuppressWarnings("deprecation")
public class MainMsg extends PopupWindow implements OnClickListener{
	private final View view;
	private PopupWindow popupWindow;
	private OnTaktPhotoClickListener listener;
	private OnPopListDataClickListener poplist_listener;
	private OnSetSureClickListener surelistener;
	/**
	 * Rows of the current list type (2, 3 or 5); cleared and refilled on each Show, so the row
	 * handlers read whatever list was built last.
	 */
	private ArrayList<MainTabData> names = new ArrayList<MainTabData>();
	private ListView ll_poplist_list;
	/**
	 * Index of the checked row; it starts at 0, so the first row shows checked until a tap, and it
	 * is not reset when another list type is shown.
	 */
	private int pospay;
	private Activity context;
	private String tv = "";
	private String thumb = "";
	private View ll_poplist;
	private OnLoginStyleClickListener login_listener;
	
	/**
	 * Window is full screen and focusable; the close button is wired here so it dismisses every
	 * type.
	 */
	public MainMsg(Activity context) {
		this.context = context;
		view = LayoutInflater.from(context).inflate(R.layout.dialog_message, null);
		popupWindow = new PopupWindow(view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
		popupWindow.setAnimationStyle(R.style.popWindow_anim_style);
		View close = view.findViewById(R.id.close);
		close.setOnClickListener(this);
	}
	
	/**
	 * 确定接口
	 */
	public interface OnSetSureClickListener{
		void onSure();
	}
	/**
	 * 获取确定接口
	 * @param surelistener
	 */
	public void setOnSetSureClickListener(OnSetSureClickListener surelistener){
		this.surelistener = surelistener;
	}
	
	/**
	 * 拍照接口
	 */
	public interface OnTaktPhotoClickListener{
		void onClickCamera(); //拍照
		void onClickGallery(); //相册
	}
	/**
	 *获取拍照接口
	 * @param listener
	 */
	public void setOnSetCameraClickListener(OnTaktPhotoClickListener listener){
		this.listener = listener;
	}
	
	/**
	 * 下拉选择框的点击事件接口
	 */
	public interface OnPopListDataClickListener{
		void onData(String data,String id); //所选择
	}
	/**
	 *获取下拉列表选择框点击事件接口
	 * @param poplist_listener
	 */
	public void setPopListDataClickListener(OnPopListDataClickListener poplist_listener){
		this.poplist_listener = poplist_listener;
	}
	
	/**
	 * Uses the thumbnail from any earlier four-argument call, since thumb is not cleared here.
	 */
	public void show(View view,int type,String tv){
		this.tv = tv;
		Show(type);
		popupWindow.showAtLocation(view,Gravity.BOTTOM,0,0);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.update();
	}
	
	public void show(View view,int type,String tv,String thumb_url){
		this.tv = tv;
		this.thumb = thumb_url;
		Show(type);
		popupWindow.showAtLocation(view,Gravity.BOTTOM,0,0);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.update();
	}

	/**
	 * 
	 * @param type 0确定框，1拍照，2微店退款
	 */
	private void Show(int type) {
		// Sections are only ever made visible, never hidden, so showing a second type on the same
		// instance leaves the first one visible too.
		switch (type) {
		case 0:
			View dialog_ll = view.findViewById(R.id.dialog_ll);
			TextView dialog_ll_text = (TextView) view.findViewById(R.id.dialog_ll_text);
			View quit_dialog_canel = view.findViewById(R.id.dialog_ll_canel);
			quit_dialog_canel.setOnClickListener(this);
			View quit_dialog_yes = view.findViewById(R.id.dialog_ll_yes);
			quit_dialog_yes.setOnClickListener(this);
			// With null or empty text the confirm section stays hidden, though its buttons are
			// already wired.
			if(tv != null && !tv.equals("")){
				dialog_ll.setVisibility(View.VISIBLE);
				dialog_ll_text.setText(tv);
			}
			break;

		case 1:
			View takephoto_ll=view.findViewById(R.id.takephoto_ll);
			View photo_camera=view.findViewById(R.id.photo_camera);
			photo_camera.setOnClickListener(this);
			View photo_gallery = view.findViewById(R.id.photo_gallery);
			photo_gallery.setOnClickListener(this);
			takephoto_ll.setVisibility(View.VISIBLE);
			break;
		case 2:
			ll_poplist = view.findViewById(R.id.ll_poplist);
			ll_poplist_list = (ListView) view.findViewById(R.id.ll_poplist_list);
			names.clear();
			// The name and id of the tapped row are reported as is, for example "1" for the first
			// row here.
			names.add(new MainTabData("仅退款","1"));
			names.add(new MainTabData("退货退款", "2"));
			ll_poplist.setVisibility(View.VISIBLE);
			final Adapt adapt = new Adapt(names);
			ll_poplist_list.setAdapter(adapt);
			ll_poplist_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					adapt.select(position);
					// poplist_listener must be set first; pospay is updated before the callback so
					// the radio button moves even if the callback closes the window.
					poplist_listener.onData(names.get(position).getName(), names.get(position).getId());
				}
			});
			break;
		case 3:
			ll_poplist = view.findViewById(R.id.ll_poplist);
			ll_poplist_list = (ListView) view.findViewById(R.id.ll_poplist_list);
			names.clear();
			// The first row is a prompt with id "0"; tapping it is reported through onData like
			// any other row.
			names.add(new MainTabData("请选择退货退款原因","0"));
			names.add(new MainTabData("其他", "90"));
			names.add(new MainTabData("效果不好不喜欢","95"));
			names.add(new MainTabData("商品破损，有污渍","96"));
			names.add(new MainTabData("保质期不符","97"));
			names.add(new MainTabData("认为是假货","98"));
			names.add(new MainTabData("不能按时发货","99"));
			ll_poplist.setVisibility(View.VISIBLE);
			final Adapt adapt_result = new Adapt(names);
			ll_poplist_list.setAdapter(adapt_result);
			ll_poplist_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					adapt_result.select(position);
					poplist_listener.onData(names.get(position).getName(), names.get(position).getId());
				}
			});
			break;
		case 4:
			View ll_qrcode = view.findViewById(R.id.ll_qrcode);
			TextView name_qrcode = (TextView) view.findViewById(R.id.name_qrcode);
			ImageView img_qrcode = (ImageView) view.findViewById(R.id.img_qrcode);
			// The QR section needs non-empty text; the image is loaded from thumb, set only by the
			// four-argument show.
			if(tv!=null && !tv.equals("")){
				ll_qrcode.setVisibility(View.VISIBLE);
				name_qrcode.setText(tv);
				ObjectUtils.photo(context,thumb,img_qrcode);
			}
			break;
		case 5:
			ll_poplist = view.findViewById(R.id.ll_poplist);
			ll_poplist_list = (ListView) view.findViewById(R.id.ll_poplist_list);
			names.clear();
			names.add(new MainTabData("微信","1"));
			names.add(new MainTabData("支付宝", "2"));
			ll_poplist.setVisibility(View.VISIBLE);
			final Adapt adapt_cash = new Adapt(names);
			ll_poplist_list.setAdapter(adapt_cash);
			ll_poplist_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Tapping the second row calls select(1), so pospay becomes 1, row 1 redraws
					// checked, and onData gets that row's name with id "2".
					adapt_cash.select(position);
					poplist_listener.onData(names.get(position).getName(), names.get(position).getId());
				}
			});
			break;
		case 6:
			// These three buttons call login_listener in onClick, so it must be set before showing
			// this type.
			View ll_login = view.findViewById(R.id.ll_login);
			//手机登陆点击事件
			view.findViewById(R.id.phone_login).setOnClickListener(this);
			//qq登陆点击事件
			view.findViewById(R.id.qq_login).setOnClickListener(this);
			//sina登陆点击事件
			view.findViewById(R.id.sina_login).setOnClickListener(this);
			//取消登陆点击事件
			view.findViewById(R.id.canel).setOnClickListener(this);
			//登陆界面布局显示
			ll_login.setVisibility(View.VISIBLE);
			break;
			case 7 :
				// No handlers are wired for this section; only the shared close button dismisses
				// it.
				View ll_liucheng = view.findViewById(R.id.ll_liucheng);
				//流程示意图布局显示
				ll_liucheng .setVisibility(View.VISIBLE);
				break;
		}
	}
	
	public void close(){
		// The check lets close run when the window is hidden or already dismissed without effect.
		if(popupWindow != null && popupWindow.isShowing()){
			popupWindow.dismiss();
		}
	}
	
	@Override
	public void onClick(View v) {
		// Only views wired in the constructor or in Show for a shown type can reach this dispatch.
		switch (v.getId()) {
		case R.id.close:
			close();
			break;
		case R.id.canel:
			close();
			break;
		case R.id.dialog_ll_canel:
			close();
			break;
		case R.id.dialog_ll_yes:
			// The sure callback does not dismiss the window; the caller has to call close.
			surelistener.onSure();
			break;
		case R.id.photo_camera:
			// listener must be set before type 1 is shown and tapped.
			listener.onClickCamera();
			break;
		case R.id.photo_gallery:
			listener.onClickGallery();
			break;
		case R.id.phone_login:
			login_listener.LoginPhone();
			break;
		case R.id.qq_login:
			login_listener.LoginQQ();
			break;
		case R.id.sina_login:
			login_listener.LoginSina();
			break;
		default:
			break;
		}
	}
	public interface OnLoginStyleClickListener{
		void LoginPhone();
		void LoginQQ();
		void LoginSina();
	}	
	public void setOnSetLoginStyleClickListener(OnLoginStyleClickListener login_listener){
		this.login_listener = login_listener;
	}
	/**
	 * Renders each row as a name plus a radio button, checking the row whose index equals the
	 * outer pospay; it holds the same list object as names.
	 */
	private class Adapt extends BaseAdapter {
		ArrayList<MainTabData> address;
		public Adapt(ArrayList<MainTabData> listProvince) {
			address = listProvince;
		}
		/**
		 * Writes the shared pospay and redraws every row so only the new index is checked.
		 */
		public void select(int position) {
			pospay = position;
			this.notifyDataSetChanged();
		}
		
		@Override
		public int getCount() {
			return address.size();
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
			View inflate_paystyle = LayoutInflater.from(context).inflate(R.layout.dialog_message_item,null);
			TextView pay_name = (TextView) inflate_paystyle.findViewById(R.id.pay_name);
			RadioButton pay_check = (RadioButton) inflate_paystyle.findViewById(R.id.item_list_mine_pay_check);
			// Each row's check is set both ways, so a row that was checked before is cleared on
			// redraw.
			if(pospay == position){
				pay_check.setChecked(true);
			}else{
				pay_check.setChecked(false);
			}
			pay_name.setText(address.get(position).getName());
			return inflate_paystyle;
		}
	}
}
