/*
 * Receives the purchase SDK's callbacks and turns them into effects in the game. The init result
 * is sent as an INIT_FINISH message to the IAPHandler given to the constructor. A billing result's
 * Paycode is mapped to a PAY_INDEX_ value that goes to NMDefHY.nativePaySuccess. The billing,
 * query and unsubscribe callbacks also dismiss the progress dialog on the NMDefHY activity and
 * print a result line to standard output.
 */
package com.obvifen.mm.nmdef;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IAPListener implements OnPurchaseListener, NMDefConstant {
	private final String TAG = "IAPListener";
	private NMDefHY 					context;
	private IAPHandler 					iapHandler;

	public IAPListener(Context context, IAPHandler iapHandler) {
		// The cast throws ClassCastException unless the Context passed in is an NMDefHY, because
		// the listener needs its dismissProgressDialog.
		this.context 					= (NMDefHY) context;
		this.iapHandler 				= iapHandler;
	}

	public void onBeforeApply() {
	}

	public void onAfterApply() {
	}

	public void onBeforeDownload() {
	}

	public void onAfterDownload() {
	}

	public void onInitFinish(int code) {
		Log.d(TAG, "Init finish, status code = " + code);

		// The text is handed to the handler as a message instead of being used here, so the
		// handler deals with it on its own thread.
		Message msg = iapHandler.obtainMessage(IAPHandler.INIT_FINISH);
		msg.obj = "初始化结果：" + Purchase.getReason(code);
		msg.sendToTarget();
	}

	public void onBillingFinish(int code, HashMap arg1) {
		String result = "订购结果：订购成功";
		String payCode = null;
		// Codes 102, 104 and 1001 count as success, and every other code is a failure.
		switch (code) {
		case 102:
		case 104:
		case 1001:
			if (null != arg1) {
				String s = (String) arg1.get("LeftDay");
				if (null != s && 0 != s.trim().length())
					result += (",剩余时间 ： " + s);
				s = (String) arg1.get("OrderId");
				if (null != s && 0 != s.trim().length())
					result += (",OrderID ： " + s);
				s = (String) arg1.get("Paycode");
				// The Paycode is kept even when it is blank; a blank or unknown code matches no
				// branch below, so nothing reaches native code.
				payCode = s;// 短信代码
				if (null != s && 0 != s.trim().length())
					result += (",Paycode:" + s);
				s = (String) arg1.get("TradeID");
				if (null != s && 0 != s.trim().length())
					result += (",tradeID:" + s);
				s = (String) arg1.get("OrderType");
				if (null != s && 0 != s.trim().length())
					result += (",ORDERTYPE:" + s);
			}
			
			// For example, a Paycode equal to PAY_STR_REBUILD leads to nativePaySuccess(2).
			if(PAY_STR_STAGE.equals(payCode)){
				NMDefHY.nativePaySuccess(PAY_INDEX_STAGE);
			}else if(PAY_STR_REBUILD.equals(payCode)){
				NMDefHY.nativePaySuccess(PAY_INDEX_REBUILD);
			}else if(PAY_STR_ITEM_STONE.equals(payCode)){
				NMDefHY.nativePaySuccess(PAY_INDEX_ITEM_STONE);
			}else if(PAY_STR_ITEM_MAGIC.equals(payCode)){
				NMDefHY.nativePaySuccess(PAY_INDEX_ITEM_MAGIC);
			}else if(PAY_STR_FULL_SKILL.equals(payCode)){
				NMDefHY.nativePaySuccess(PAY_INDEX_FULL_SKILL);
			}else if(PAY_STR_FULL_WALL.equals(payCode)){
				NMDefHY.nativePaySuccess(PAY_INDEX_FULL_WALL);
			}
			break;
		default:
			//支付失败,触发原地复活
			if (NMDefHY.CUR_PAY_INDEX == PAY_INDEX_REBUILD) {
				NMDefHY.nativePaySuccess(PAY_INDEX_FAIL);
			}
			result = "订购结果：" + Purchase.getReason(code);
			break;
		}
		// Reached on both the success and failure paths, so the dialog closes whatever the
		// outcome.
		context.dismissProgressDialog();
		System.out.println(result);
	}

	public void onQueryFinish(int code, HashMap arg1) {
		Log.d(TAG, "license finish, status code = " + code);

		String result = "查询成功,该商品已购买";
		switch (code) {
		// 101 is the only code treated as a completed query; any other code shows the SDK's reason
		// text.
		case 101:	
			String s = (String) arg1.get("LeftDay");
			if (null != s && 0 != s.trim().length())
				result += (",剩余时间 ： " + s);
			s = (String) arg1.get("OrderId");
			if (null != s && 0 != s.trim().length())
				result += (",OrderID ： " + s);
			s = (String) arg1.get("Paycode");
			if (null != s && 0 != s.trim().length())
				result += (",Paycode:" + s);
			break;
		default:		
			result = "查询结果：" + Purchase.getReason(code);
			break;
		}
		
		System.out.println(result);
		
		context.dismissProgressDialog();
		
	}

	public void onUnsubscribeFinish(int code) {
		String result = "退订结果：" + Purchase.getReason(code);
		System.out.println(result);
		context.dismissProgressDialog();
	}
}
