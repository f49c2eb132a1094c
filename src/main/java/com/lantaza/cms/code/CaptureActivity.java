package com.lantaza.cms.code;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lantaza.cms.R;

/**
 * 扫码: the code is typed into capture_00 in place of the camera. The caller's "ScanCode" extra is
 * the result code, and the code goes back in the "ResultQRCode" extra.
 */
public class CaptureActivity extends ActionBarActivity {

	EditText capture_00;//扫码内容
	Button capture_Submit;

	int ScanCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.capture);
		Intent Intent00 = getIntent();
		ScanCode = Intent00.getIntExtra("ScanCode", 0);

		capture_00 = (EditText) findViewById(R.id.capture_00);
		capture_Submit = (Button) findViewById(R.id.capture_Submit);

		capture_Submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra("ResultQRCode", capture_00.getText().toString());
				setResult(ScanCode, intent);
				finish();
			}
		});
	}
}
