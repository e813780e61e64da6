/*
 * Brings the billing SDK's init result onto the activity's main thread, where an INIT_FINISH
 * message closes the progress dialog and toasts the message's text.
 */
package com.obvifen.mm.nmdef;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

public class IAPHandler extends Handler {
	public static final int 			INIT_FINISH = 10000;
	private NMDefHY 					context;

	public IAPHandler(NMDefHY context) {
		super(context.getMainLooper());
		this.context 					= context;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == INIT_FINISH) {
			context.dismissProgressDialog();
			// msg.obj must be a String, or the cast throws ClassCastException; any other what is
			// ignored.
			Toast.makeText(context, (String) msg.obj, Toast.LENGTH_LONG).show();
		}
	}
}
