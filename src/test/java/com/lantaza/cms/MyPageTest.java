package com.lantaza.cms;

import static com.lantaza.cms.CustomersTest.SAMPLE;
import static com.lantaza.cms.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.lantaza.cms.datasever.DataHelperOld;
import com.lantaza.cms.datasever.Data_00;
import com.lantaza.cms.myclass.Machine_00;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import server.AccountServer;

/** My page (main_03_00), opened from manage_main's 设置 tile, and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class MyPageTest {
	/**
	 * Shared context for Data_00, the cache folder that choose writes into, and the clipboard
	 * service.
	 */
	Application app = RuntimeEnvironment.getApplication();
	/**
	 * Import templates, backups and one of the old databases are looked up below this folder under
	 * "cms/".
	 */
	File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

	@Before
	public void grantStorage() {
		// Granted before each test because templates, backups and the old database all live on
		// external storage.
		shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	@Test
	public void openingWritesTheImportTemplates() {
		// Opening the page is enough to create both templates; nothing else is tapped.
		tile("设置");
		assertTrue(new File(downloads, "cms/导入模板/客户.txt").isFile());
		assertTrue(new File(downloads, "cms/导入模板/产品.txt").isFile());
	}

	@Test
	public void backupThenRestoreBringsBackADeletedCustomer() {
		// The returned id is what the later direct delete needs.
		String id = addCustomer("甲公司");
		main_03_00 page = tile("设置");
		page.findViewById(R.id.Result_BackupsData).performClick();
		// Backup asks first, so nothing happens until the positive button is pressed.
		confirm();
		assertEquals("备份成功", ShadowToast.getTextOfLatestToast());
		// Removes the customer straight through the data layer, so only the restore can bring it
		// back.
		new Data_00(app, user()).t00_02_00(id, "100000");
		assertFalse(customers().contains("甲公司"));
		page.findViewById(R.id.Result_ReductionData).performClick();
		confirm();
		assertEquals("还原成功", ShadowToast.getTextOfLatestToast());
		assertTrue(customers().contains("甲公司"));
	}

	@Test
	public void restoreWithoutABackupSaysSo() {
		// No backup is made in this test, so the restore has nothing to read.
		tile("设置").findViewById(R.id.Result_ReductionData).performClick();
		confirm();
		assertEquals("备份数据不存在", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void importingATwoLineCustomerFileAddsTwoCustomers() throws Exception {
		main_03_00 page = tile("设置");
		// A header row plus two tab-separated, CRLF-ended rows; the header does not become a
		// customer, so exactly two names are added.
		choose(page, R.id.Library_00, "客户名称\t联系人\t联系方式\t联系地址\t备注\t客户标签\t是否公开\r\n"
				+ "甲公司\t张\t1\t北京\t无\t\t是\r\n乙公司\t李\t2\t上海\t无\t有意向\t否\r\n", "客户.txt");
		confirm();
		// The import runs off the main thread, so the test polls until its toast shows up.
		await(() -> "导入成功!".equals(ShadowToast.getTextOfLatestToast()));
		// The sample customer that is already present comes first, then the rows in file order.
		assertEquals(List.of(SAMPLE, "甲公司", "乙公司"), customers());
	}

	@Test
	public void aFileThatIsNotTextIsRefused() throws Exception {
		// A file whose name does not end in a text extension is turned away right after it is
		// picked, before any dialog.
		choose(tile("设置"), R.id.Library_01, "x", "产品.png");
		assertEquals("请选择文本文件!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void oldDataInTheFilesFolderAndInDownloadsBecomesCustomers() {
		oldDatabase(app.getFilesDir() + "dsmc.db", "旧客户甲");
		downloads.mkdirs();
		// A second old database, in Downloads/cms; each of the two transfer buttons below reads
		// one of the two places.
		oldDatabase(new File(downloads, "cms/dsmc.db").getPath(), "旧客户乙");
		main_03_00 page = tile("设置");
		page.findViewById(R.id.Transfer_OriginalData).performClick();
		confirm();
		assertEquals("导入成功", ShadowToast.getTextOfLatestToast());
		page.findViewById(R.id.Transfer_OriginalDesData).performClick();
		confirm();
		assertEquals("导入成功", ShadowToast.getTextOfLatestToast());
		// Both old customers come back from the two transfers, listed in the order t00_04_00
		// returns them.
		assertEquals(List.of("旧客户甲", "旧客户乙", SAMPLE), customers());
	}

	@Test
	public void applyingForAnOrganisationNeedsANameAndReachesTheAccountServer() throws Exception {
		startServer();
		main_03_00 page = tile("设置");
		page.findViewById(R.id.BindOrganization).performClick();
		main_03_07 apply = next(page);
		apply.findViewById(R.id.main_03_07_Submit).performClick();
		confirm();
		// An empty name is refused locally, before any request is sent.
		assertEquals("组织名称不能为空", ShadowToast.getTextOfLatestToast());
		type(apply, R.id.main_03_07_00, "测试组织");
		apply.findViewById(R.id.main_03_07_Submit).performClick();
		confirm();
		// The screen closes only after the server has answered, so finishing marks the reply as
		// handled.
		await(apply::isFinishing);
		assertEquals("申请组织成功,等待审核", ShadowToast.getTextOfLatestToast());
		// Stored organisation arrays hold the name at index 1 and the applying account at index 2.
		assertTrue(AccountServer.store.organisations.values().stream()
				.anyMatch(o -> o[1].equals("测试组织") && o[2].equals("100000")));
	}

	@Test
	public void aFeedbackRequestReachesTheAccountServer() throws Exception {
		startServer();
		main_03_00 page = tile("设置");
		// The handler is called directly with a null view; it starts the feedback screen
		// main_03_05.
		page.onClick_tomain_03_13(null);
		main_03_05 feedback = next(page);
		type(feedback, R.id.main_03_05_01, "希望增加导出");
		feedback.onClick_Submit(null);
		await(feedback::isFinishing);
		assertEquals("您提交的建议与反馈我们已收到了", ShadowToast.getTextOfLatestToast());
		// The stored feed line carries both the prefixed text and the account from user().
		assertTrue(AccountServer.store.feeds.stream().anyMatch(f -> f.contains("建议与反馈:希望增加导出") && f.contains("100000")));
	}

	@Test
	public void tappingTheAccountCopiesItAndExitAsksFirst() {
		main_03_00 page = tile("设置");
		page.findViewById(R.id.tv_00).performClick();
		// Tapping the account label puts the account id from user() on the clipboard.
		assertEquals("100000", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
		page.onClick_toExit(null);
		// Exit only shows a dialog; the page stays open until that dialog is confirmed.
		assertFalse(page.isFinishing());
		confirm();
		assertTrue(page.isFinishing());
	}

	/** Taps the row, and the user picks a file holding the text in the chooser it starts. */
	void choose(main_03_00 page, int row, String text, String name) throws Exception {
		// The file is written as UTF-8 into the cache folder, and its file URI is what the page
		// receives.
		File file = new File(app.getCacheDir(), name);
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		page.findViewById(row).performClick();
		// The tap starts a GET_CONTENT chooser for a result; the test answers it directly, in
		// place of a real picker.
		Intent chooser = shadowOf(page).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
		shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
	}

	/**
	 * Name plus two fields set to the signed-in account, so the customer shows up in that
	 * account's list.
	 */
	String addCustomer(String name) {
		Machine_00 customer = new Machine_00();
		customer.sett00001(name);
		customer.sett00009("100000");
		customer.sett00014("100000");
		return new Data_00(app, user()).t00_01_00(customer);
	}

	/** The customer list that manage_00_00 shows to the account (local edition: company = account). */
	List<String> customers() {
		List<String> names = new ArrayList<>();
		// Names are kept in the order t00_04_00 returns them; the list-equality assertions rely on
		// that order.
		for (Machine_00 c : new Data_00(app, user()).t00_04_00(new String[] { "", "", "100000", "100000" }))
			names.add(c.gett00001());
		return names;
	}

	/** The previous version's database with one customer in dsmc_t17. */
	void oldDatabase(String path, String name) {
		DataHelperOld old = new DataHelperOld(app, path);
		// One row of name, address and contact in the old customer table, which the transfer turns
		// into a customer.
		old.getWritableDatabase().execSQL("insert into dsmc_t17(t17001,t17002,t17003) values(?,?,?)", new Object[] { name, "北京", "王:138" });
		// Closing writes the file out before the page opens it.
		old.close();
	}
}
