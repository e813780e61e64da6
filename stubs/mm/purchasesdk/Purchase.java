/* Stand-in for the billing SDK: no registry serves it. Init checks the app info; every order is answered unpaid. */
package mm.purchasesdk;

import android.content.Context;
import android.util.Log;

public class Purchase {
	public static final int 			INIT_OK 	= 100;
	public static final int 			NO_APP_INFO = 200;
	public static final int 			NOT_PAID 	= 400;
	private static Purchase 			instance;
	private String 						appId;
	private String 						appKey;

	public static synchronized Purchase getInstance() {
		if (instance == null)
			instance = new Purchase();
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId 						= appId;
		this.appKey 					= appKey;
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(appId == null || appKey == null ? NO_APP_INFO : INIT_OK);
	}

	public void order(Context context, String paycode, OnPurchaseListener listener) {
		Log.d("Purchase", "order " + paycode);
		listener.onBillingFinish(NOT_PAID, null);
	}

	public static String getReason(int code) {
		switch (code) {
		case INIT_OK:
			return "初始化成功";
		case NO_APP_INFO:
			return "未设置应用信息";
		case NOT_PAID:
			return "未付费";
		default:
			return "结果代码 " + code;
		}
	}
}
