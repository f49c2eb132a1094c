/*
 * Work orders and documents in the local edition are tested by opening manage_main's tiles and
 * following each screen into the next, with every step checked by its toast or shown text. The
 * work order test checks its validation order, a follow-up marked urgent, and the state step from
 * 未处理 to 正在处理. The two document tests share three helpers. attach needs a document that is already
 * saved, and it feeds a file back through the document picker. fileTile finds a file's tile by its
 * label. open taps that tile and reads back the file that was handed to the viewer.
 */
package com.lantaza.cms;

import static com.lantaza.cms.CustomersTest.SAMPLE;
import static com.lantaza.cms.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;

import com.lantaza.cms.backstage.web.FlieSever;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Work orders (manage_01_xx) and documents (manage_02_xx) of the local edition, from manage_main's tiles. */
@RunWith(RobolectricTestRunner.class)
public class WorkOrdersDocumentsTest {

	@Test
	public void workOrderWithFollowUpAndStateStep() {
		Activity list = tile("工单记录");
		click(list, R.id.manage_01_00_Add);
		Activity order = next(list);
		pick(order, R.id.manage_01_01_01_name, R.id.manage_00_00_ListView, SAMPLE);
		click(order, R.id.manage_01_01_Save);
		// Saving with no subject is refused before anything is stored.
		assertEquals("工单主题不能为空", ShadowToast.getTextOfLatestToast());
		type(order, R.id.manage_01_01_02, "刹车片退货");
		// Adding a follow-up before the order is saved only shows a toast; the assertNull below
		// proves no screen was started.
		click(order, R.id.manage_01_01_Add);
		assertEquals("请先保存工单信息", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(order).getNextStartedActivityForResult());
		type(order, R.id.manage_01_01_03, "客户反映尺寸不符");
		click(order, R.id.manage_01_01_Save);
		assertEquals("新增成功!", ShadowToast.getTextOfLatestToast());
		assertEquals("未处理", text(order, R.id.manage_01_01_11));

		click(order, R.id.manage_01_01_Add);
		Activity followUp = next(order);
		click(followUp, R.id.manage_01_02_Save);
		assertEquals("请输入跟进内容", ShadowToast.getTextOfLatestToast());
		type(followUp, R.id.manage_01_02_01, "已寄回样品");
		((CheckBox) followUp.findViewById(R.id.manage_01_02_Upgrade)).setChecked(true);
		click(followUp, R.id.manage_01_02_Save);
		answer(followUp, order);
		assertTrue(rows(order, R.id.manage_01_01_ListView).contains("加急,已寄回样品 "));

		assertEquals("处理", text(order, R.id.manage_01_01_End_txt));
		// One tap moves the order from 未处理 to 正在处理 and relabels the button from 处理 to 完结.
		click(order, R.id.manage_01_01_End);
		assertEquals("修改成功!", ShadowToast.getTextOfLatestToast());
		assertEquals("正在处理", text(order, R.id.manage_01_01_11));
		assertEquals("完结", text(order, R.id.manage_01_01_End_txt));
		back(order, list);
		// The list's default state filter does not include an order in 正在处理; choosing StateCand_01
		// brings it back.
		assertEquals("", rows(list, R.id.manage_01_00_ListView));
		click(list, R.id.manage_01_00_StateCand_01);
		assertEquals("1 " + SAMPLE + " 刹车片退货 1 \n", rows(list, R.id.manage_01_00_ListView));
	}

	static View fileTile(Activity doc, String name) {
		// The label itself is found by its text, but the tile that takes clicks is its parent.
		return (View) find(doc.findViewById(R.id.manage_02_01_FileState_Container), name).getParent();
	}

	/** Puts a file with this name and text where the picker finds it and attaches it to the saved document. */
	static void attach(Activity doc, String name, String text) throws IOException {
		File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		Files.write(picked.toPath(), text.getBytes(StandardCharsets.UTF_8));
		click(doc, R.id.manage_02_01_Add);
		// Adding starts an ACTION_OPEN_DOCUMENT picker; its result is fed straight back with the
		// cache file's Uri, and idle() lets the copy and list refresh finish.
		IntentForResult chooser = shadowOf(doc).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_OPEN_DOCUMENT, chooser.intent.getAction());
		shadowOf(doc).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		idle();
	}

	/** Taps the file's tile and returns the text of the file handed to the viewer. */
	static String open(Activity doc, String name) throws IOException {
		fileTile(doc, name).performClick();
		// The started activity is a chooser wrapping the ACTION_VIEW intent in EXTRA_INTENT; that
		// intent's path points at the copy the app keeps.
		Intent open = shadowOf(doc).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		return new String(Files.readAllBytes(new File(open.getData().getPath()).toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void aFileWithoutExtensionKeepsItsNameAndOpens() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		Activity list = tile("资料管理");
		click(list, R.id.manage_02_00_Add);
		Activity doc = next(list);
		type(doc, R.id.manage_02_01_03, "说明书");
		click(doc, R.id.manage_02_01_Save);
		attach(doc, "README", "用法");
		// A file named without a dot is listed and opened under its full name, "README".
		assertEquals("用法", open(doc, "README"));
	}

	@Test
	public void documentWithCategoryAndAttachedFile() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		Activity list = tile("资料管理");
		click(list, R.id.manage_02_00_Add);
		Activity doc = next(list);
		pick(doc, R.id.manage_02_01_01_name, R.id.manage_00_00_ListView, SAMPLE);
		pick(doc, R.id.manage_02_01_04_name, R.id.manage_03_00_ListView, "销售合同");
		click(doc, R.id.manage_02_01_Save);
		assertEquals("请输入资料名称", ShadowToast.getTextOfLatestToast());
		click(doc, R.id.manage_02_01_Add);
		assertEquals("请先保存资料信息", ShadowToast.getTextOfLatestToast());
		type(doc, R.id.manage_02_01_03, "年度供货合同");
		click(doc, R.id.manage_02_01_Save);
		assertEquals("新增成功!", ShadowToast.getTextOfLatestToast());

		// The tile for "报价单.txt" is labelled "报价单", without the extension.
		attach(doc, "报价单.txt", "刹车片 20 元");
		assertEquals("刹车片 20 元", open(doc, "报价单"));

		fileTile(doc, "报价单").performLongClick();
		Activity file = next(doc);
		// Emptying the name makes the file screen refuse to save.
		type(file, R.id.manage_02_02_03, "");
		click(file, R.id.manage_02_02_Save);
		assertEquals("请输入附件名称", ShadowToast.getTextOfLatestToast());
		type(file, R.id.manage_02_02_03, "报价单二");
		click(file, R.id.manage_02_02_Save);
		answer(file, doc);
		fileTile(doc, "报价单二").performLongClick();
		file = next(doc);
		click(file, R.id.manage_02_02_Delete);
		confirm();
		answer(file, doc);
		assertEquals("", texts(doc.findViewById(R.id.manage_02_01_FileState_Container)));
		// Deleting the only file also removes it from the app's files folder, leaving it empty.
		assertEquals(0, new File(FlieSever.GetMyFilesPath(doc)).list().length);

		back(doc, list);
		// The row holds the number, the title, a yyyy-MM-dd date, the customer and the category;
		// SAMPLE's parentheses are escaped because the whole row is matched as a regex.
		assertTrue(rows(list, R.id.manage_02_00_ListView).matches("1 年度供货合同 \\d{4}-\\d\\d-\\d\\d " + SAMPLE.replace("(", "\\(").replace(")", "\\)") + " 销售合同 \n"));
	}
}
