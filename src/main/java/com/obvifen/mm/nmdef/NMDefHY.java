/*
 * An Activity that sets up the billing SDK and sells the goods the native game asks for. onCreate
 * stores the instance, sets the app info, opens a progress dialog and starts init; the listener
 * reports back through an IAPHandler on the main looper. callingIAPMM needs onCreate to have run,
 * since it goes through instance.
 */
package com.obvifen.mm.nmdef;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import mm.purchasesdk.Purchase;

public class NMDefHY extends Activity implements NMDefConstant {
	/**
	 * Set only when Buy is pressed, so it keeps the last ordered good until the next order.
	 */
	public static int 					CUR_PAY_INDEX = PAY_INDEX_NONE;
	private static NMDefHY 				instance;
	private Purchase 					purchase;
	private IAPListener 				listener;
	private ProgressDialog 				progressDialog;

	/** Each good by its PAY_INDEX_*: pay code, confirm dialog's title and text. */
	private static final String[][] 	GOODS = {
		null,
		{ PAY_STR_STAGE, PAY_STR_STAGE_TIT, PAY_STR_STAGE_CON },
		{ PAY_STR_REBUILD, PAY_STR_RELIFE_TIT, PAY_STR_RELIFE_CON },
		{ PAY_STR_ITEM_STONE, PAY_STR_ITEM_STONE_TIT, PAY_STR_ITEM_STONE_CON },
		{ PAY_STR_ITEM_MAGIC, PAY_STR_ITEM_MAGIC_TIT, PAY_STR_ITEM_MAGIC_CON },
		{ PAY_STR_FULL_SKILL, PAY_STR_FULL_SKILL_TIT, PAY_STR_FULL_SKILL_CON },
		{ PAY_STR_FULL_WALL, PAY_STR_FULL_WALL_TIT, PAY_STR_FULL_WALL_CON },
	};

	/** The game's native side: told which good was paid (PAY_INDEX_FAIL for a revive that was not). */
	public static native void nativePaySuccess(int index);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance 						= this;
		listener 						= new IAPListener(this, new IAPHandler(this));
		purchase 						= Purchase.getInstance();
		purchase.setAppInfo(APPID, APPKEY);
		showProgressDialog();
		// setAppInfo must come first, since the stub's init reports NO_APP_INFO without it; the
		// progress dialog is already open for the handler to dismiss.
		purchase.init(this, listener);
	}

	/** Called by the game's native side with a PAY_INDEX_*: asks the player to buy that good. */
	public static void callingIAPMM(final int index) {
		// Dialogs belong on the UI thread, so the request is posted there whatever thread called.
		instance.runOnUiThread(new Runnable() {
			public void run() {
				instance.showPayDialog(index);
			}
		});
	}

	private void showPayDialog(final int index) {
		// Any index outside STAGE..FULL_WALL returns with no dialog and no order, so GOODS' null
		// first row is never read.
		if (index < PAY_INDEX_STAGE || index > PAY_INDEX_FULL_WALL)
			return;
		final String[] good 			= GOODS[index];
		new AlertDialog.Builder(this).setTitle(good[1]).setMessage(good[2])
			.setPositiveButton(INFO_BTN_BUY, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// Set before order, because the result can arrive inside order itself, as the
					// stub's does.
					CUR_PAY_INDEX 		= index;
					showProgressDialog();
					purchase.order(NMDefHY.this, good[0], listener);
				}
			})
			.setNegativeButton(INFO_BTN_NO, null)
			.show();
	}

	private void showProgressDialog() {
		// At most one progress dialog at a time; a second call while one is open does nothing.
		if (progressDialog == null)
			progressDialog 				= ProgressDialog.show(this, null, null);
	}

	public void dismissProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			// Cleared so that the next showProgressDialog opens a fresh dialog and a repeated
			// dismiss does nothing.
			progressDialog 				= null;
		}
	}
}
