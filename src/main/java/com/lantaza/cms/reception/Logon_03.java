/*
 * Shows an agreement screen that Logon_01 opens from its onCreate. Agreeing returns to the screen
 * below; refusing or pressing Back closes every activity in the task.
 */
package com.lantaza.cms.reception;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.View;

import com.lantaza.cms.R;

public class Logon_03 extends ActionBarActivity {
    String[] SystemInfo;//储存系统配置信息
    String[] UserInfo;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the whole task rather than returning to registration; false is returned for
        // every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishAffinity();
        }
        return false;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logon_03);
        Intent receiveIntent = this.getIntent();
        SystemInfo = receiveIntent.getStringArrayExtra("SystemInfo");
    }
	
	//同意
    public void onClick_agree(View view) {
       // Finishing reveals Logon_01, which is already running underneath.
       finish();
    }
	
	//不同意
    public void onClick_Unagree(View view) {
       finishAffinity();
    }
}
