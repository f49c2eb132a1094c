/*
 * Exercises the sign-in, registration, password-reset, update and membership screens against the
 * AccountServer started by Screens.startServer(), reading mailed codes and account fields straight
 * from its static store. Most tests register through Logon_01 with a fresh email, then build each
 * next screen from the Intent the previous one started, as captured by awaitStarted. Outcomes are
 * read from the latest alert dialog through dialog(), from visible texts through texts(), and from
 * the store's accounts, mails and feeds. Started screens and dialogs are recorded app-wide, so the
 * helpers skip or drain entries that belong to other screens.
 */
package com.lantaza.cms.reception;

import static com.lantaza.cms.Screens.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantaza.cms.R;
import com.lantaza.cms.Screens;
import com.lantaza.cms.backstage.web.EncrypDES;
import com.lantaza.cms.manage_main;
import com.lantaza.cms.myclass.Machine_perm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import server.AccountServer;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
	/**
	 * Counts the emails handed out; it is static so that, together with System.nanoTime, each
	 * test's address differs from any the shared store already holds.
	 */
	static int mailbox;
	String email;
	Intent registered; // the sign-in screen Logon_01 opened after registering

	@Before
	public void setUp() throws Exception {
		Screens.startServer();
		// The store is static, and offeredUpdateIsShownAndDownloaded puts an update into it, so
		// the update field is cleared before every test.
		AccountServer.store.update = null;
		// For example, the second test run gets shop2 followed by the current nanoseconds and
		// @example.com.
		email = "shop" + (++mailbox) + System.nanoTime() + "@example.com";
	}

	@Test
	public void registerThenSignInWhileUnpaidLeadsToMembership() {
		String account = register("secret1");
		// The account id is the text after the full-width colon in this dialog, which is how
		// register extracts it.
		assertEquals("注册成功!\n用户账号：" + account, dialog());
		// Logon_01 hands the new account id and its password to the sign-in screen under UserID.
		assertArrayEquals(new String[] { account, "secret1" }, registered.getStringArrayExtra("UserID"));

		Logon_00 signIn = Robolectric.buildActivity(Logon_00.class, registered).setup().get(); // signs in by itself
		// No membership has been paid yet, so sign-in leads to Logon_11 in membership mode instead
		// of home.
		Intent next = awaitStarted(signIn, Logon_11.class);
		assertEquals("开通会员", next.getStringExtra("CallModule"));
		assertEquals(account, next.getStringArrayExtra("UserInfo")[0]);
	}

	@Test
	public void signInWithLaterExpiryOpensHomeWithAdministratorTiles() {
		String account = register("secret1");
		// An expiry far in the future makes the account count as paid, so sign-in goes on to home.
		AccountServer.store.setExpiry(account, "2099-12-31");

		Logon_00 signIn = launch();
		type(signIn, R.id.et_00, email); // by email
		type(signIn, R.id.et_01, "secret1");
		signIn.findViewById(R.id.login_bt_tomain).performClick();
		Intent home = awaitStarted(signIn, manage_main.class);
		assertEquals(account, home.getStringArrayExtra("UserInfo")[0]);
		assertEquals("null", home.getStringArrayExtra("SystemInfo")[1]); // local edition
		assertEquals("管理员", ((Machine_perm) home.getSerializableExtra("permission")).gett19001());

		// Home is built from the exact Intent that sign-in produced, so the permission extra
		// decides the tiles; texts collects only visible views.
		List<String> tiles = texts(Robolectric.buildActivity(manage_main.class, home).setup().get());
		assertTrue(tiles.toString(), tiles.containsAll(Arrays.asList("客户信息", "资料管理", "订单管理", "到期提醒",
				"客户标签", "资料分类", "产品信息", "工单记录", "教学模式")));
	}

	@Test
	public void emptyPasswordIsRefusedWithoutAsking() {
		Logon_00 signIn = launch();
		// The policy screen must be taken off the started list here, or the final null check would
		// see it.
		awaitStarted(signIn, Logon_03.class); // the privacy policy, asked on a first start
		signIn.findViewById(R.id.jizhuprivacy).performClick();
		type(signIn, R.id.et_00, "100000");
		// The account id is filled in but the password is empty, so the dialog appears at once
		// with no server round trip and no await.
		signIn.onClick_tomain(null);
		assertEquals("密码不能为空", dialog());
		assertNull(shadowOf(signIn).getNextStartedActivity());
	}

	@Test
	public void wrongPasswordOrSuspendedAccountIsRefused() {
		String account = register("secret1");
		Logon_00 signIn = launch();
		type(signIn, R.id.et_00, account);
		type(signIn, R.id.et_01, "secret9");
		signIn.onClick_tomain(null);
		Screens.await(() -> "可能存在以下原因:\n1,账号或者密码错误!".equals(dialog()));
		// Edits the stored account record in place; field 5 holds the status the server reports.
		AccountServer.store.accounts.get(account).f[5] = "冻结";
		type(signIn, R.id.et_01, "secret1");
		signIn.onClick_tomain(null);
		// With the right password, the status alone now refuses sign-in, and the dialog names that
		// status.
		Screens.await(() -> "您的账号目前状态:冻结".equals(dialog()));
		// Neither attempt started any screen.
		assertNull(shadowOf(signIn).getNextStartedActivity());
	}

	@Test
	public void passwordResetByMailedCodeSignsInWithTheNewPassword() {
		String account = register("secret1");
		Logon_02 reset = Robolectric.buildActivity(Logon_02.class, fromSignIn()).setup().get();
		type(reset, R.id.et_00, email);
		reset.onClick_GetCode(null);
		Screens.await(() -> "验证码已发送".equals(dialog()));
		// The code the server mailed is read from the store's mails map, which is keyed by
		// address.
		type(reset, R.id.et_Code, AccountServer.store.mails.get(email));
		type(reset, R.id.et_01, "secret2");
		type(reset, R.id.et_02, "secret2");
		reset.onClick_Submit(null);
		Screens.await(() -> "修改密码成功!".equals(dialog()));

		// Reset opens sign-in, which signs in by itself; reaching Logon_11 shows that secret2 was
		// accepted.
		Logon_00 signIn = Robolectric.buildActivity(Logon_00.class, awaitStarted(reset, Logon_00.class)).setup().get();
		assertEquals(account, awaitStarted(signIn, Logon_11.class).getStringArrayExtra("UserInfo")[0]);
	}

	@Test
	public void passwordResetBySecurityQuestion() throws Exception {
		String account = register("secret1");
		// The question and answer are set directly on the stored account so Logon_09 has something
		// to ask.
		AccountServer.store.accounts.get(account).question = "我的小学";
		AccountServer.store.accounts.get(account).answer = "实验小学";
		Logon_02 reset = Robolectric.buildActivity(Logon_02.class, fromSignIn()).setup().get();
		// Switches the reset screen to the security-question route before the account id is
		// entered.
		reset.onClick_tologon_07_msg(null);
		type(reset, R.id.et_04, account);
		reset.bt_tologon_07_Submit(null);
		Intent ask = awaitStarted(reset, Logon_09.class);

		Logon_09 question = Robolectric.buildActivity(Logon_09.class, ask).setup().get();
		assertEquals("我的小学", ((TextView) question.findViewById(R.id.logon_09_00)).getText().toString());
		type(question, R.id.logon_09_01, "实验小学");
		type(question, R.id.et_01, "secret3");
		type(question, R.id.et_02, "secret3");
		question.onClick_Submit(null);
		Intent back = awaitStarted(question, Logon_00.class);
		assertArrayEquals(new String[] { account, "secret3" }, back.getStringArrayExtra("UserID"));
		// The new password comes back under UserID and is stored in field 1 as its EncrypDES
		// encryption.
		assertEquals(new EncrypDES().encrypt("secret3"), AccountServer.store.accounts.get(account).f[1]);
	}

	@Test
	public void offeredUpdateIsShownAndDownloaded() throws Exception {
		byte[] file = new byte[3000];
		// A 3000-byte file of sevens, so the downloaded copy can be compared byte for byte.
		Arrays.fill(file, (byte) 7);
		// Offers version 1.1 build 99; the screen is expected to show these joined as 1.1.99,
		// together with the note.
		AccountServer.store.offerUpdate("1", "1.1", 99, "修复签到", file);
		Logon_00 start = launch();
		Intent update = awaitStarted(start, Logon_04.class);

		Logon_04 screen = Robolectric.buildActivity(Logon_04.class, update).setup().get();
		List<String> shown = texts(screen);
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("新版本:1.1.99", "修复签到")));
		screen.onClick_Download(null);
		TextView progress = (TextView) screen.findViewById(R.id.logon_04_03);
		// The download runs in the background; the progress label starting with 已成功下载到 marks
		// completion, and the saved cms.apk must then match the offered bytes.
		Screens.await(() -> progress.getText().toString().startsWith("已成功下载到"));
		assertArrayEquals(file, Files.readAllBytes(new File(screen.getExternalFilesDir(null), "cms.apk").toPath()));
	}

	@Test
	public void membershipRequestIsSentButLeavesTheAccountUnpaid() {
		String account = register("secret1");
		// One plan whose fields are joined by underscores; its first field, 年度会员, is awaited as
		// the title.
		AccountServer.store.setPlans("年度会员_298_398_一年");
		// Copies the stored account fields so the screen does not share the store's array.
		String[] user = AccountServer.store.accounts.get(account).f.clone();
		Intent intent = Screens.intent(Logon_11.class, user, Screens.local(Screens.BASE), null).putExtra("CallModule", "开通会员");
		Logon_11 plans = Robolectric.buildActivity(Logon_11.class, intent).setup().get();
		TextView title = (TextView) plans.findViewById(R.id.logon_11_vip0_00);
		Screens.await(() -> title.getText().toString().equals("年度会员"));
		((TextView) plans.findViewById(R.id.logon_11_ContactInfo_03)).setText("13800000000");
		// Submits after filling in the contact phone; the confirmation dialog is awaited before
		// the store is read.
		plans.findViewById(R.id.logon_11_vip_submit).performClick();
		Screens.await(() -> "您提交的申请我们已收到了,我们会尽快联系您！".equals(dialog()));
		// The latest feed entry must carry both the whole plan string and the account id.
		String feed = AccountServer.store.feeds.get(AccountServer.store.feeds.size() - 1);
		assertTrue(feed, feed.contains("年度会员_298_398_一年") && feed.contains("用户账号:" + account));
		// Field 19 of the stored account ends up as today's date in yyyy-MM-dd form.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), AccountServer.store.accounts.get(account).f[19]);
	}

	@Test
	public void aRefusedRegistrationCanBeSubmittedAgain() {
		register("secret1");
		Logon_01 again = fill("secret2"); // the same email: the server refuses it
		again.onClick_Submit(null);
		Screens.await(() -> "注册失败".equals(dialog()));
		// After the refusal the submit button is enabled again, so the form can be sent once more.
		assertTrue(again.findViewById(R.id.logon_01_submit).isEnabled());
	}

	// Logon_01: agree to the privacy policy, get the mailed code, fill in and submit; returns the new account id.
	String register(String password) {
		// Submits a filled form and waits for the success dialog before looking for the sign-in
		// Intent.
		Logon_01 screen = fill(password);
		screen.onClick_Submit(null);
		Screens.await(() -> dialog().startsWith("注册成功"));
		registered = awaitStarted(screen, Logon_00.class);
		while (shadowOf(screen).getNextStartedActivity() != null) ; // Logon_03, opened by Logon_01 itself
		// For a dialog reading 注册成功!\n用户账号：100001, this returns 100001.
		return dialog().substring(dialog().indexOf('：') + 1);
	}

	/**
	 * Builds Logon_01, ticks the privacy agreement, requests the code, waits until it is sent,
	 * then fills in the code, the password twice and a name; the caller does the submitting.
	 */
	Logon_01 fill(String password) {
		Logon_01 screen = Robolectric.buildActivity(Logon_01.class, fromSignIn()).setup().get();
		screen.findViewById(R.id.jizhuprivacy).performClick();
		type(screen, R.id.et_Email00, email);
		screen.onClick_GetCode(null);
		Screens.await(() -> "验证码已发送".equals(dialog()));
		type(screen, R.id.et_Code, AccountServer.store.mails.get(email));
		type(screen, R.id.et_01, password);
		type(screen, R.id.et_02, password);
		type(screen, R.id.et_03, "张三");
		return screen;
	}

	/** The extras Logon_00 gives the screens it opens before sign-in. */
	static Intent fromSignIn() {
		// Local-edition system info and twelve empty user fields, since no one is signed in yet.
		return new Intent().putExtra("SystemInfo", Screens.local(Screens.BASE)).putExtra("UserInfo", new String[] { "", "", "", "", "", "", "", "", "", "", "", "" });
	}

	/** Opens the launcher and waits for the version check to answer. */
	static Logon_00 launch() {
		Logon_00 screen = Robolectric.buildActivity(Logon_00.class).setup().get();
		View button = screen.findViewById(R.id.login_bt_tomain);
		// Either the sign-in button becomes visible or the screen finishes, and either outcome
		// ends the wait.
		Screens.await(() -> button.getVisibility() == View.VISIBLE || screen.isFinishing());
		return screen;
	}

	/** Started screens are recorded app-wide, the latest first: waits for one of the class given, dropping others. */
	static Intent awaitStarted(Activity from, Class<? extends Activity> screen) {
		Screens.await(() -> {
			Intent next = shadowOf(from).peekNextStartedActivity();
			// A screen of another class is popped so that the next recorded one can be examined on
			// the following poll.
			if (next != null && !next.getComponent().getClassName().equals(screen.getName()))
				shadowOf(from).getNextStartedActivity();
			return next != null && next.getComponent().getClassName().equals(screen.getName());
		});
		// Pops the matching Intent so it is returned and no longer pending.
		return shadowOf(from).getNextStartedActivity();
	}

	static String dialog() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// Returns an empty string when no dialog has appeared, so equals and startsWith checks
		// fail and polling continues instead of throwing.
		return d == null ? "" : String.valueOf(shadowOf(d).getMessage());
	}

	static List<String> texts(Activity screen) {
		List<String> out = new ArrayList<>();
		collect(screen.findViewById(android.R.id.content), out);
		return out;
	}

	static void collect(View v, List<String> out) {
		// Invisible views are skipped together with their whole subtrees.
		if (v.getVisibility() != View.VISIBLE) return;
		// Buttons are TextViews too, so tile and button labels are collected.
		if (v instanceof TextView) out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
	}
}
