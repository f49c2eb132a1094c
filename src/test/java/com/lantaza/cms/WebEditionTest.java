/*
 * Each test drives the web edition's screens under Robolectric, using a user array whose slot 4
 * holds a fresh organisation number, and waits on asynchronous replies with await before
 * asserting. setUp must run first: it calls startServer, stamps the next organisation into user[4]
 * and grants storage permissions. Each screen is then built through open, which puts the user, a
 * system-info array and admin() permissions on the intent. The helpers chain: role saves a role
 * through manage_perm_details and returns its id, account registers an account and binds it to
 * that role and organisation, and signIn logs that account in. document saves a document and
 * uploads files to it.
 */
package com.lantaza.cms;

import static com.lantaza.cms.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;

import com.lantaza.cms.backstage.teach.Machine_Teach_ID;
import com.lantaza.cms.backstage.web.Asynhttpclient;
import com.lantaza.cms.backstage.web.EncrypDES;
import com.lantaza.cms.backstage.web.MyHandler;
import com.lantaza.cms.reception.Logon_00;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.AccountServer;
import server.DataServer;

/** The web edition: the screens' jobs against the data and account stand-ins, for an account bound to an organisation. */
@RunWith(RobolectricTestRunner.class)
public class WebEditionTest {
	/**
	 * Static so the number survives the new instance JUnit creates for every test; each setUp
	 * takes the current value and bumps it, so the first test runs as "300000", the next as
	 * "300001", and rows saved by one test carry a different organisation from the next test's.
	 */
	static int organisations = 300000;
	String[] user = user();

	@Before
	public void setUp() throws Exception {
		startServer();
		// Post-increment: the test gets the current number and the counter moves on for the
		// following test.
		user[4] = String.valueOf(organisations++);
		// downloaded() and the document upload and export tests read and write files in external
		// storage.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	/** Opens a screen in the web edition as the organisation's administrator, as its caller does. */
	<T extends Activity> T open(Class<T> screen, String... extras) {
		// The system-info array puts BASE in its first two slots; signIn later asserts the home
		// screen it reaches carries BASE at index 1 of its "SystemInfo" extra.
		Intent intent = intent(screen, user, new String[] { BASE, BASE, "false", "false", "0", "0" }, admin());
		// Extras come as key, value pairs, so an odd count would index past the end of the array.
		for (int i = 0; i < extras.length; i += 2)
			intent.putExtra(extras[i], extras[i + 1]);
		// setup() runs the screen through create, start and resume, so views and their first
		// requests exist before the test touches them.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Registers an account on the account stand-in as Logon_01 does; the test binds it to the organisation with a role and paid time. */
	String account(String email, String password, String role) throws Exception {
		// One-element holder, because the anonymous handler below cannot assign a local variable.
		String[] id = new String[1];
		// Same request shape as registration: DataType t00_01_00 with the DES-encrypted password,
		// the name 李四 (aUserIsUnbound later waits for it) and the email; the success content is
		// the new account's id.
		new Asynhttpclient().GetInfo(BASE + "dsms", new StringBuilder("DataType=t00_01_00&t00001=" + new EncrypDES().encrypt(password)
				+ "&t00002=李四&t00003=" + email), new MyHandler() {
					public void onSuccess(Object content) {
						id[0] = (String) content;
					}
				});
		await(() -> id[0] != null);
		// The account is bound by editing the store directly: field 4 gets this test's
		// organisation, field 11 the role id, which may be the text "null" for no role.
		AccountServer.store.accounts.get(id[0]).f[4] = user[4];
		AccountServer.store.accounts.get(id[0]).f[11] = role;
		// A far expiry keeps the account usable for sign-in.
		AccountServer.store.setExpiry(id[0], "2099-12-31");
		return id[0];
	}

	/** Saves a new role in manage_perm_details, first switching off the visibility of the modules given. */
	String role(String name, int... hidden) {
		manage_perm_details screen = open(manage_perm_details.class);
		screen.manage_15_01_01.setText(name);
		for (int module : hidden)
			row(screen, R.id.manage_15_01_ListView, module).findViewById(R.id.manage_15_01_mode_00).performClick();
		screen.manage_15_01_Save.performClick();
		// The id field holds the text "null" until the save's reply arrives, so waiting on it is
		// the sign the role exists.
		await(() -> !screen.manage_15_01_00.equals("null"));
		return screen.manage_15_01_00;
	}

	/** Signs in on Logon_00 and opens the home it hands on to. */
	manage_main signIn(String email, String password) {
		// A fresh Logon_00 with no extras, unlike open, so the edition comes from what the sign-in
		// answers.
		Logon_00 logon = Robolectric.buildActivity(Logon_00.class).setup().get();
		type(logon, R.id.et_00, email);
		type(logon, R.id.et_01, password);
		((CheckBox) logon.findViewById(R.id.jizhuprivacy)).setChecked(true);
		// The privacy box must be ticked before this call submits the form.
		logon.onClick_tomain(null);
		Intent[] home = new Intent[1];
		// The assignment inside the lambda keeps the last started intent; waiting continues until
		// one targets manage_main, so other screens started on the way are passed over.
		await(() -> (home[0] = shadowOf(logon).getNextStartedActivity()) != null && home[0].getComponent().getClassName().equals(manage_main.class.getName()));
		assertEquals(BASE, home[0].getStringArrayExtra("SystemInfo")[1]);
		return Robolectric.buildActivity(manage_main.class, home[0]).setup().get();
	}

	/**
	 * True only when a view with this text exists and isShown, meaning it and every ancestor are
	 * visible; tiles hidden by a role's rights therefore count as not shown.
	 */
	static boolean shows(Activity screen, String text) {
		View view = find(screen.getWindow().getDecorView(), text);
		return view != null && view.isShown();
	}

	/** The text of a file in Downloads/cms, "" while there is none. */
	static String downloaded(String name) {
		try {
			// Reads Downloads/cms/name as UTF-8; a missing or unreadable file falls to the catch
			// and yields "", so callers can poll until the expected text appears.
			return new String(Files.readAllBytes(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "cms/" + name).toPath()), StandardCharsets.UTF_8);
		} catch (Exception e) {
			return "";
		}
	}

	@Test
	public void signInBoundToAnOrganisationReachesTheWebHomeWithRolesAndUsers() throws Exception {
		// A role saved with no module hidden, so the account gets every tile.
		account("wang@example.com", "pw1234", role("管理员"));
		manage_main home = signIn("wang@example.com", "pw1234");
		assertTrue(shows(home, "权限管理"));
		assertTrue(shows(home, "用户管理"));
		assertTrue(shows(home, "客户信息"));
	}

	@Test
	public void customerSavedListedEditedAndDeleted() {
		manage_00_01 detail = open(manage_00_01.class);
		detail.manage_00_01_01.setText("甲公司");
		detail.ButtonSave.performClick();
		// gett00000() stays "null" until the saved customer has its id.
		await(() -> !detail.machine_00.gett00000().equals("null"));
		String id = detail.machine_00.gett00000();
		manage_00_00 list = open(manage_00_00.class);
		// Exactly one row, because the list shows only this test's organisation and it has one
		// customer.
		await(() -> count(list, R.id.manage_00_00_ListView) == 1);

		manage_00_01 edit = open(manage_00_01.class, "MaterialId", id);
		await(() -> edit.manage_00_01_01.getText().toString().equals("甲公司"));
		edit.manage_00_01_01.setText("乙公司");
		edit.ButtonSave.performClick();
		// Reopening with the same MaterialId proves the edit reached the store rather than only
		// the open screen.
		manage_00_01 again = open(manage_00_01.class, "MaterialId", id);
		await(() -> again.manage_00_01_01.getText().toString().equals("乙公司"));

		again.ButtonDelete.performClick();
		// Deleting asks for confirmation first; the screen finishes only after it.
		confirm();
		await(again::isFinishing);
		manage_00_00 after = open(manage_00_00.class);
		// After the delete the organisation has no customer left, so the list becomes empty.
		await(() -> count(after, R.id.manage_00_00_ListView) == 0);
	}

	@Test
	public void anOrderLineAboveTheStockIsRefused() {
		manage_06_01 product = open(manage_06_01.class);
		product.manage_06_01_01.setText("水杯");
		product.manage_06_01_04.setText("10");
		// The product is saved with a stock of 2, which the order lines below test against.
		product.manage_06_01_08.setText("2");
		product.findViewById(R.id.manage_06_01_Save).performClick();
		await(() -> !product.manage_06_01_00.equals("null"));

		manage_07_02 line = open(manage_07_02.class, "manage_07_02_01", "800000");
		// Hands the chosen product back to the line screen as the product list would, so the line
		// refers to the saved product id.
		line.onActivityResult(Machine_Teach_ID.Man_07_02, Machine_Teach_ID.Man_06_00,
				new Intent().putExtra("NewRecordArray", new String[] { product.manage_06_01_00, "水杯", "null", "null", "10" }));
		// 5 exceeds the stock of 2: the save is refused with the 库存不足 toast and the line keeps
		// "null" as its id.
		line.manage_07_02_04.setText("5");
		line.manage_07_02_Save.performClick();
		await(() -> "新增失败,库存不足".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("null", line.manage_07_02_00);

		// 2 equals the stock, so this save goes through, and the product then shows 2 - 2 = "0.00"
		// in stock.
		line.manage_07_02_04.setText("2");
		line.manage_07_02_Save.performClick();
		await(() -> !line.manage_07_02_00.equals("null"));
		manage_06_01 stock = open(manage_06_01.class, "MaterialId", product.manage_06_01_00);
		await(() -> stock.manage_06_01_08.getText().toString().equals("0.00"));
	}

	/** A saved document with these files uploaded to it, each once its list shows it. */
	private manage_02_01 document(String title, String... files) throws Exception {
		manage_02_01 document = open(manage_02_01.class);
		document.manage_02_01_03.setText(title);
		document.manage_02_01_Save.performClick();
		await(() -> !document.manage_02_01_00.equals("null"));
		for (String name : files) {
			// Each file is written into the cache folder as name + ".txt", containing name +
			// "价格表".
			File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".txt");
			Files.write(picked.toPath(), (name + "价格表").getBytes(StandardCharsets.UTF_8));
			// 20101 is the request code the document screen takes as a picked file; the intent
			// carries that file's Uri.
			document.onActivityResult(20101, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
			// the upload has arrived and the list shows the file
			await(() -> find(document.manage_02_01_FileState_Container, name) != null);
		}
		return document;
	}

	@Test
	public void aDocumentFileIsUploadedAndDownloaded() throws Exception {
		manage_02_01 document = document("合同", "报价");
		// Clicking the file's name in the list downloads it, and its content must match what was
		// uploaded: "报价" + "价格表".
		click(document.manage_02_01_FileState_Container, "报价");
		await(() -> "报价价格表".equals(downloaded("报价.txt")));
	}

	@Test
	public void eachDocumentListsOnlyItsOwnFiles() throws Exception {
		manage_02_01 first = document("合同", "报价", "清单");
		manage_02_01 second = document("发票", "回执");
		// texts joins each label with a trailing space, so "回执 " means the second document lists
		// only its own file.
		assertEquals("回执 ", texts(second.manage_02_01_FileState_Container));
		manage_02_01 reopened = open(manage_02_01.class, "MaterialId", first.manage_02_01_00);
		// Waiting on the last file before the exact comparison avoids comparing a list that is
		// still filling.
		await(() -> texts(reopened.manage_02_01_FileState_Container).contains("清单"));
		assertEquals("报价 清单 ", texts(reopened.manage_02_01_FileState_Container));
	}

	@Test
	public void customersAreExported() {
		manage_00_01 detail = open(manage_00_01.class);
		detail.manage_00_01_01.setText("丙商店");
		detail.ButtonSave.performClick();
		await(() -> !detail.machine_00.gett00000().equals("null"));

		// Export asks for confirmation, then reports 导出完成 once the file is written.
		open(main_03_00.class).Result__Export00();
		confirm();
		await(() -> "导出完成".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(downloaded("客户信息.txt").startsWith("客户编码\t客户名称"));
		// The row starts on a new line with the customer id, then a tab and the name.
		assertTrue(downloaded("客户信息.txt").contains("\n" + detail.machine_00.gett00000() + "\t丙商店\t"));
	}

	@Test
	public void anImportedCustomerWithAnUnderscoreInACellIsAdded() throws Exception {
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "客户.txt");
		// A tab-separated file with a header line and one row whose contact cell has an underscore
		// in the email.
		Files.write(file.toPath(), "客户名称\t联系人\t联系方式\t联系地址\t备注\t客户标签\t是否公开\r\n丁商店\t张\tzhang_san@example.com\t北京\t无\t\t是\r\n"
				.getBytes(StandardCharsets.UTF_8));
		open(main_03_00.class).Result_Import00(Uri.fromFile(file));
		confirm();
		await(() -> "导入成功!".equals(ShadowToast.getTextOfLatestToast()));
		// The imported row must be stored and stamped with this test's organisation in t00014.
		assertTrue(DataServer.rows.get("t00").stream().anyMatch(r -> r.get("t00001").equals("丁商店") && r.get("t00014").equals(user[4])));
	}

	@Test
	public void aRoleWithLimitedRightsGivenToAUserTakesItsTilesAway() throws Exception {
		role("业务员", 0, 8);
		// "null" leaves the new account without a role until the steps below give it one.
		account("zhao@example.com", "pw5678", "null");
		manage_main admin = open(manage_main.class);
		click(admin, "用户管理");
		manage_user_select users = next(admin);
		await(() -> count(users, R.id.manage_16_00_ListView) == 1);
		row(users, R.id.manage_16_00_ListView, 0).performClick();
		manage_user_details details = next(users);
		await(() -> details.manage_16_01_02.getText().toString().equals("zhao@example.com"));

		details.manage_16_01_03_name.performClick();
		manage_perm_select roles = next(details);
		await(() -> count(roles, R.id.manage_15_00_ListView) == 1);
		row(roles, R.id.manage_15_00_ListView, 0).performClick();
		// The role list's result is handed to the details screen by hand, with the same codes the
		// details screen expects from it.
		details.onActivityResult(Machine_Teach_ID.Man_User_Details, Machine_Teach_ID.Man_Perm_Select, shadowOf(roles).getResultIntent());
		assertEquals("业务员", details.manage_16_01_03_name.getText().toString());
		// Changing the email and signing in with the new one proves the save reached the account
		// store.
		details.manage_16_01_02.setText("zhao@example.org");
		details.manage_16_01_Save.performClick();
		await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

		manage_main home = signIn("zhao@example.org", "pw5678");
		// The 业务员 role hid modules 0 and 8, so 客户信息 and 权限管理 are gone while 资料管理 stays.
		assertFalse(shows(home, "客户信息"));
		assertFalse(shows(home, "权限管理"));
		assertFalse(shows(home, "用户管理"));
		assertTrue(shows(home, "资料管理"));
	}

	@Test
	public void aSavedRoleIsDeletedAndANewOneOffersNoDelete() {
		// A role not yet saved has no delete button.
		assertEquals(View.INVISIBLE, open(manage_perm_details.class).manage_15_01_Delete.getVisibility());
		// The id of the just-saved role is passed as MaterialId so the screen loads it.
		manage_perm_details saved = open(manage_perm_details.class, "MaterialId", role("临时"));
		await(() -> saved.manage_15_01_01.getText().toString().equals("临时"));
		assertEquals(View.VISIBLE, saved.manage_15_01_Delete.getVisibility());
		saved.manage_15_01_Delete.performClick();
		confirm();
		await(saved::isFinishing);
		manage_perm_select roles = open(manage_perm_select.class);
		await(() -> count(roles, R.id.manage_15_00_ListView) == 0);
	}

	@Test
	public void aUserIsUnbound() throws Exception {
		// The account id doubles as the MaterialId of the user to show.
		manage_user_details details = open(manage_user_details.class, "MaterialId", account("sun@example.com", "pw0000", "null"));
		await(() -> details.manage_16_01_01.getText().toString().equals("李四"));
		details.manage_16_01_Delete.performClick();
		// Unbinding asks twice, so two confirmations are needed before the screen finishes.
		confirm();
		confirm();
		await(details::isFinishing);
		assertEquals("解除用户关系成功", ShadowToast.getTextOfLatestToast());
		manage_user_select users = open(manage_user_select.class);
		await(() -> count(users, R.id.manage_16_00_ListView) == 0);
	}
}
