/*
 * Shows a list of SMainOrderEntity as order rows with the customer phone, the order number and a
 * status label, using fragment_smain_order_item. The list is kept by reference, so changes made to
 * it show up when the list is next redrawn. The row views are looked up again on every bind.
 */
package ky.bai.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import ky.bai.entity.SMainOrderEntity;
import ky.bai.woxi_ch.R;

public class SMainOrderBaseAdapter extends BaseAdapter {
	private Context con=null;
	private List<SMainOrderEntity> lt=null;
	private LayoutInflater inflater=null;
	
	

	public SMainOrderBaseAdapter(Context con, List<SMainOrderEntity> lt) {
		super();
		this.con = con;
		this.lt = lt;
		this.inflater=LayoutInflater.from(con);
	}


	@Override
	public int getCount() {
		// A null list yields zero rows, so the list view never calls getView in that case.
		return lt==null? 0: lt.size();//这里需要判断
	}

	@Override
	public Object getItem(int arg0) {
		// Returns the position rather than the order; callers index lt themselves.
		return arg0;
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		OrderHolder oh=null;
		if(arg1==null){
		     arg1=inflater.inflate(R.layout.fragment_smain_order_item, null);
		     arg1.setTag(oh);
		    }else{
		    	oh=(OrderHolder) arg1.getTag();
		    }
		oh=new OrderHolder();
		oh.button1 = (Button) arg1.findViewById(R.id.btn_clear_ok);
		oh.button2 = (Button) arg1.findViewById(R.id.button2);
		oh.textView5 = (TextView) arg1.findViewById(R.id.textView5);
		oh.textView2 = (TextView) arg1.findViewById(R.id.textView2);
		oh.textView4 = (TextView) arg1.findViewById(R.id.textView4);
		oh.textView2.setText(lt.get(arg0).getPhone());
		
		oh.textView4.setText(lt.get(arg0).getRoderNum());
		// Logs each order as it is bound, so a scrolling list writes one log line per row shown.
		Log.e("arg0:", lt.get(arg0).toString());
		// Status "2" and "3" set text; any other status shows none. A recycled view is first
		// blanked and given the plain colour of textView2.
		oh.textView5.setText("");
		oh.textView5.setTextColor(oh.textView2.getTextColors());
		if(lt.get(arg0).getStruts().equals("2")){
			oh.textView5.setText("已取消");
		}
		if(lt.get(arg0).getStruts().equals("3")){
			oh.textView5.setText("已结算");
			oh.textView5.setTextColor(con.getResources().getColor(R.color.red));
			}
		return arg1;
	}
	/**
	 * Groups the row's views: button1 is the btn_clear_ok button, and the text views hold phone
	 * (2), order number (4) and status (5).
	 */
	public class  OrderHolder{
		public Button button1;
		public Button button2;
		public TextView textView5;
		public TextView textView2;
		public TextView textView4;		
	}
}
