/*
 * Robolectric tests that drive the activity against the stub SDK. ShadowNMDefHY replaces
 * nativePaySuccess and records each index in a static list, which is cleared before every test.
 * System.out is captured into a buffer and restored afterwards, so assertPrinted can check what
 * the listener printed. ask stands in for the game's request and the player's button press.
 */
package com.obvifen.mm.nmdef;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.AlertDialog;

import java.io.*;
import java.util.*;

import mm.purchasesdk.Purchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = NMDefHYTest.ShadowNMDefHY.class)
public class NMDefHYTest implements NMDefConstant {
	/** Watches what reaches the game's native side. */
	@Implements(NMDefHY.class)
	public static class ShadowNMDefHY extends ShadowActivity {
		/**
		 * Static because the shadowed method is static, so it must be cleared between tests.
		 */
		static final List<Integer> paid = new ArrayList<Integer>();

		@Implementation
		protected static void nativePaySuccess(int index) {
			paid.add(index);
		}
	}

	private final PrintStream 			stdout 	= System.out;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private NMDefHY 					hy;

	@Before
	public void launch() throws Exception {
		ShadowNMDefHY.paid.clear();
		// Autoflushed and UTF-8 on both sides, so the Chinese result text compares byte for byte.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		hy = Robolectric.setupActivity(NMDefHY.class);
		// Lets the handler's INIT_FINISH message run, which shows the toast and closes the
		// progress dialog.
		idleMainLooper();
	}

	@After
	public void restoreOut() {
		System.setOut(stdout);
	}

	private void assertPrinted(String text) throws Exception {
		assertTrue(printed.toString("UTF-8").contains(text));
	}

	/** The game asks for a good; the player presses a button of its dialog. */
	private AlertDialog ask(int index, int button) {
		NMDefHY.callingIAPMM(index);
		// Runs anything posted to the main looper before the newest dialog is fetched.
		idleMainLooper();
		AlertDialog dialog = (AlertDialog) getLatestDialog();
		dialog.getButton(button).performClick();
		// Lets the effects of the click run before the caller checks them.
		idleMainLooper();
		return dialog;
	}

	@Test
	public void launchShowsInitResultAndClosesProgress() {
		assertEquals("初始化结果：" + Purchase.getReason(Purchase.INIT_OK), ShadowToast.getTextOfLatestToast());
		// The latest dialog is the progress dialog opened in onCreate.
		assertFalse(getLatestDialog().isShowing());
	}

	@Test
	public void unpaidReviveFailsOtherGoodsGetNothingCancelOrdersNothing() throws Exception {
		// The stub answers every order NOT_PAID, so buying a revive sends PAY_INDEX_FAIL to
		// native; its title and text come from the RELIFE strings.
		AlertDialog dialog = ask(PAY_INDEX_REBUILD, BUTTON_POSITIVE);
		assertEquals(PAY_STR_RELIFE_TIT, shadowOf(dialog).getTitle());
		assertEquals(PAY_STR_RELIFE_CON, shadowOf(dialog).getMessage());
		assertEquals(Arrays.asList(PAY_INDEX_FAIL), ShadowNMDefHY.paid);
		assertPrinted("订购结果：" + Purchase.getReason(Purchase.NOT_PAID));
		// This is the progress dialog that Buy opened; the billing result is expected to have
		// closed it.
		assertFalse(getLatestDialog().isShowing());

		ask(PAY_INDEX_ITEM_STONE, BUTTON_POSITIVE);
		ask(PAY_INDEX_REBUILD, BUTTON_NEGATIVE);
		// The unpaid stone adds nothing and Cancel orders nothing, so only the one FAIL remains.
		assertEquals(1, ShadowNMDefHY.paid.size());
	}

	@Test
	public void paidOrderQueryAndUnsubscribeReachGameAndPlayer() throws Exception {
		HashMap<String, String> result = new HashMap<String, String>();
		result.put("OrderId", "42");
		result.put("LeftDay", "30");
		result.put("Paycode", PAY_STR_FULL_SKILL);
		IAPListener listener = new IAPListener(hy, new IAPHandler(hy));
		// Feeds the listener directly, bypassing the stub, with code 102 and a Paycode that maps
		// back to FULL_SKILL.
		listener.onBillingFinish(102, result);
		assertEquals(Arrays.asList(PAY_INDEX_FULL_SKILL), ShadowNMDefHY.paid);
		assertPrinted("订购结果：订购成功,剩余时间 ： 30,OrderID ： 42,Paycode:" + PAY_STR_FULL_SKILL);
		listener.onQueryFinish(101, result);
		assertPrinted("查询成功,该商品已购买,剩余时间 ： 30,OrderID ： 42,Paycode:" + PAY_STR_FULL_SKILL);
		// Unsubscribing only prints the reason and sends nothing to native.
		listener.onUnsubscribeFinish(Purchase.NOT_PAID);
		assertPrinted("退订结果：" + Purchase.getReason(Purchase.NOT_PAID));
	}
}
