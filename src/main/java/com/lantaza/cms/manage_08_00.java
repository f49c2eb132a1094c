/*
 * Shows a searchable list of Machine_10 records loaded from the backend through MySwitch under
 * request code 32769, filtered by a keyword and one of three state tabs, and marks each pending
 * dated record with a day-count badge. onCreate reads user, system and permission data from the
 * launching intent and picks a plain or teaching-mode layout. Initialization then binds views and
 * listeners, and GetList loads the rows; Initialization must run first because GetList reads the
 * bound views. Tapping a row either returns it to a caller that asked to pick one, or opens
 * manage_08_01. When manage_08_01 reports a change, the list reloads and a Change flag is passed
 * back to this screen's own caller on Back.
 */
package com.lantaza.cms;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.icu.text.SimpleDateFormat;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.cms.backstage.teach.Machine_Teach;
import com.lantaza.cms.backstage.teach.Machine_Teach_Handler;
import com.lantaza.cms.backstage.teach.Machine_Teach_ID;
import com.lantaza.cms.backstage.web.MyHandler;
import com.lantaza.cms.myclass.Machine_10;
import com.lantaza.cms.myclass.Machine_perm;
import com.lantaza.cms.service.MySwitch;

import java.util.ArrayList;
import java.util.List;

public class manage_08_00 extends ActionBarActivity {

    /**
     * Intent that launched this activity, kept so onCreate can read its extras.
     */
    Intent Intent00;

    /**
     * Permission set from the caller. Detail entry 7 decides whether Add shows, and the set is
     * forwarded to manage_08_01 and to every list request.
     */
    Machine_perm permission;

    private Myadapter_mainlist mbaseAdapter;
    /**
     * Created only in teaching mode and null otherwise, so Steps_01 depends on the teaching layout
     * being in use.
     */
    Machine_Teach machine_teach;

    ListView manage_08_00_ListView;
    TextView manage_08_00_NullData;
    LinearLayout manage_08_00_Add;
    EditText manage_08_00_KeyWord;
    LinearLayout manage_08_00_Search;
    /**
     * Filter tabs; the active one is recoloured by SetStateColor on every reload.
     */
    TextView manage_08_00_05_Ing,manage_08_00_05_Ed,manage_08_00_05_All;

    /**
     * Teaching-overlay views, bound only when TeachingModeId is not Normal; in normal mode they
     * stay null.
     */
    FrameLayout teachingmode_main;
    LinearLayout teachingmode_include;
    LinearLayout teachingmode_Next;
    TextView teachingmode_Next_Txt;
    TextView teachingmode_msg;
    TextView teachingmode_hand;

    /**
     * Element 0 is sent twice in every list request, so the array must hold at least one element.
     */
    String[] UserInfo;

    String[] SystemInfo;

    /**
     * Empty unless the intent supplies a value; "选择客户" switches row taps to pick-and-return mode.
     */
    String CallModule = "";

    /**
     * Set once any child screen reports a change and never cleared here; on Back it tells the
     * caller to refresh.
     */
    boolean Change= false;

    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Replaced as a whole by each successful GetList. The adapter reads this field, not a copy, so
     * the replacement is what it shows after notifyDataSetChanged.
     */
    List<Machine_10> PublicPerson = new ArrayList<Machine_10>();

    /**
     * State filter sent as the second request parameter. It starts as "即将到期", so the first load
     * shows that tab; "" means all records.
     */
    String manage_08_00_05 = "即将到期";

    /**
     * Index of the current teaching step; Stepsing stays true while a step's animation runs and
     * blocks further Next taps.
     */
    int Steps = 0;
    boolean Stepsing = false;

    /**
     * Machine_Teach_ID.Normal selects the regular layout; any other value selects the teaching
     * layout, but steps only run for Man_08_00.
     */
    int TeachingModeId = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // The result with the Change extra is set only when something changed, under result
            // code Man_08_00; otherwise the activity just finishes.
            if(Change){
                Intent Intent00 = new Intent();
                Intent00.putExtra("Change",Change);
                setResult(Machine_Teach_ID.Man_08_00,Intent00);
            }
            finish();
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try{
            Intent00 = this.getIntent();
            UserInfo = Intent00.getStringArrayExtra("UserInfo");
            SystemInfo = Intent00.getStringArrayExtra("SystemInfo");

            permission = (Machine_perm) Intent00.getSerializableExtra("permission");

            TeachingModeId = Intent00.getIntExtra("TeachingModeId", Machine_Teach_ID.Normal);

            // Teaching mode inflates the regular manage_08_00 layout into the overlay's include
            // container, so the same view ids resolve and Initialization works in both modes.
            if(TeachingModeId != Machine_Teach_ID.Normal) {
                setContentView(R.layout.teachingmode);
                teachingmode_main = (FrameLayout)this.findViewById(R.id.teachingmode_main);
                teachingmode_include = (LinearLayout)this.findViewById(R.id.teachingmode_include);
                teachingmode_Next = (LinearLayout)this.findViewById(R.id.teachingmode_Next);
                teachingmode_Next_Txt = (TextView)this.findViewById(R.id.teachingmode_Next_Txt);
                teachingmode_msg = (TextView)this.findViewById(R.id.teachingmode_msg);
                teachingmode_hand = (TextView)this.findViewById(R.id.teachingmode_hand);
                teachingmode_Next.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Steps_manage();
                    }
                });
                // Clears whatever the teaching layout's container already holds before the screen
                // layout is inserted.
                teachingmode_include.removeAllViews();
                teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_08_00, teachingmode_include, false));

                machine_teach = new Machine_Teach(this,teachingmode_hand,teachingmode_Next,teachingmode_msg);
            }else{
                setContentView(R.layout.manage_08_00);
            }

            if(Intent00.getStringExtra("CallModule") != null){
                CallModule = Intent00.getStringExtra("CallModule");
            }

            Initialization();

            GetList();

            // With getNewAdd not equal to 1, Add is hidden. The 0x0 layout params also collapse
            // its space, which INVISIBLE alone would keep. A null permission or fewer than eight
            // detail entries throws here and ends up in the toast below.
            if(permission.getPermdetails().get(7).getNewAdd() != 1){
                manage_08_00_Add.setVisibility(View.INVISIBLE);
                manage_08_00_Add.setLayoutParams(new FrameLayout.LayoutParams(0,0));
            }
        }catch(Exception e){
            Toast.makeText(this,"异常:" + e.getMessage(),Toast.LENGTH_LONG).show();
        }
    }

    public void Initialization(){
        try{
            manage_08_00_ListView = (ListView)this.findViewById(R.id.manage_08_00_ListView);
            manage_08_00_NullData = (TextView)this.findViewById(R.id.manage_08_00_NullData);
            manage_08_00_Add = (LinearLayout)this.findViewById(R.id.manage_08_00_Add);
            manage_08_00_KeyWord = (EditText)this.findViewById(R.id.manage_08_00_KeyWord);
            manage_08_00_Search = (LinearLayout)this.findViewById(R.id.manage_08_00_Search);
            manage_08_00_05_Ing = (TextView)this.findViewById(R.id.manage_08_00_05_Ing);
            manage_08_00_05_Ed= (TextView)this.findViewById(R.id.manage_08_00_05_Ed);
            manage_08_00_05_All = (TextView)this.findViewById(R.id.manage_08_00_05_All);

            // The list argument is not stored by the adapter; it reads PublicPerson directly.
            mbaseAdapter = new Myadapter_mainlist(this, PublicPerson);
            manage_08_00_ListView.setAdapter(mbaseAdapter);

            // Add opens manage_08_01 without a MaterialId, unlike a row tap. It uses the same
            // request code, so onActivityResult handles both the same way.
            manage_08_00_Add.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent Intent00 = new Intent(manage_08_00.this,manage_08_01.class);
                    Intent00.putExtra("UserInfo",UserInfo);
                    Intent00.putExtra("SystemInfo",SystemInfo);
                    Intent00.putExtra("TeachingModeId",TeachingModeId);
                    Bundle bundleObject = new Bundle();
                    bundleObject.putSerializable("permission", permission);
                    Intent00.putExtras(bundleObject);
                    startActivityForResult(Intent00,Machine_Teach_ID.Man_08_00);
                }
            });

            // Search reruns the request with the current keyword and the current tab's filter.
            manage_08_00_Search.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    GetList();
                }
            });

            // Each tab sets the filter and reloads; GetList repaints the tab colours, so the
            // highlight follows the filter.
            manage_08_00_05_Ing.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    manage_08_00_05 = "即将到期";
                    GetList();
                }
            });

            manage_08_00_05_Ed.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    manage_08_00_05 = "已逾期";
                    GetList();
                }
            });

            manage_08_00_05_All.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    manage_08_00_05 = "";
                    GetList();
                }
            });
        }catch(Exception e){
            Toast.makeText(this,"异常:" + e.getMessage(),Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Colours the active tab #87CEEB and the others #90000000, which is black at alpha 0x90. Any
     * filter value other than the two named states, including "", highlights All.
     */
    private void SetStateColor(){
        if(manage_08_00_05.equals("即将到期")){
            manage_08_00_05_Ing.setTextColor(Color.parseColor("#87CEEB"));
            manage_08_00_05_Ed.setTextColor(Color.parseColor("#90000000"));
            manage_08_00_05_All.setTextColor(Color.parseColor("#90000000"));
        }else if(manage_08_00_05.equals("已逾期")){
            manage_08_00_05_Ing.setTextColor(Color.parseColor("#90000000"));
            manage_08_00_05_Ed.setTextColor(Color.parseColor("#87CEEB"));
            manage_08_00_05_All.setTextColor(Color.parseColor("#90000000"));
        }else{
            manage_08_00_05_Ing.setTextColor(Color.parseColor("#90000000"));
            manage_08_00_05_Ed.setTextColor(Color.parseColor("#90000000"));
            manage_08_00_05_All.setTextColor(Color.parseColor("#87CEEB"));
        }
    }

    @Override
    protected void onActivityResult(int RequestCode,int Resultcode,Intent data){
        super.onActivityResult(RequestCode, Resultcode, data);
        // Neither the request code nor the result code is checked. Any returned intent with Change
        // true sets the flag and reloads; a child that returns no data or Change false leaves the
        // list as it is.
        if(data != null){
            if(data.getBooleanExtra("Change",false)){
                this.Change = true;
                GetList();
            }
        }
    }

    /**
     * Sends the keyword, the state filter, an empty string and UserInfo[0] twice to MySwitch. On
     * success the rows are swapped in, the empty-state label is toggled and the adapter is
     * notified. On failure only the base handling runs and the old rows stay on screen.
     */
    private void GetList(){
        SetStateColor();
        this.manage_08_00_ListView.setVisibility(View.VISIBLE);
        String[] Parameter = new String[]{manage_08_00_KeyWord.getText().toString(),manage_08_00_05,"",UserInfo[0],UserInfo[0]};
        MySwitch client = new MySwitch();
        client.SetSwitch(this, Parameter, 32769, SystemInfo ,UserInfo, permission, new MyHandler() {
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);

                // Unchecked cast: content of any other type throws ClassCastException here.
                PublicPerson = (ArrayList<Machine_10>) content;

                if(PublicPerson.size() > 0){
                    // INVISIBLE keeps the label's space in the layout instead of collapsing it.
                    manage_08_00_NullData.setVisibility(View.INVISIBLE);
                }else{
                    manage_08_00_NullData.setVisibility(View.VISIBLE);
                }
                mbaseAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
            }
        });
    }

    /**
     * Size and items come from PublicPerson at call time, and item ids are plain positions. Each
     * row is built by CreateControl00.
     */
    private class Myadapter_mainlist extends BaseAdapter {
        private LayoutInflater inflater;
        public Myadapter_mainlist(Context context, List<Machine_10> item_data) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return PublicPerson.size();
        }

        @Override
        public Object getItem(int position) {
            return PublicPerson.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View View00 = CreateControl00(inflater,convertView,position , parent);
            return View00;
        }
    }

    /**
     * Caches a row's child views in the row's tag, so a recycled row skips the findViewById
     * lookups.
     */
    private class ViewHolder{
        TextView manage_08_00_mode_id;
        TextView manage_08_00_mode_02;

        FrameLayout manage_08_00_mode_Upgrade;
        TextView manage_08_00_mode_Upgrade_txt;
        TextView manage_08_00_mode_UpgradeCount;
        LinearLayout manage_08_00_mode_Upgrade_ico;
    }

    /**
     * Binds one row: it inflates or reuses the view, writes the number, name and day badge, and
     * attaches a click listener for this position's record.
     */
    public View CreateControl00(final LayoutInflater inflater, View convertView, final int position, ViewGroup parent){

        final Machine_10 person02 = PublicPerson.get(position);

        ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.manage_08_00_mode, parent, false);
            holder = new ViewHolder();

            holder.manage_08_00_mode_id = (TextView) convertView.findViewById(R.id.manage_08_00_mode_id);
            holder.manage_08_00_mode_02 = (TextView) convertView.findViewById(R.id.manage_08_00_mode_02);

            holder.manage_08_00_mode_Upgrade = (FrameLayout) convertView.findViewById(R.id.manage_08_00_mode_Upgrade);
            holder.manage_08_00_mode_UpgradeCount = (TextView) convertView.findViewById(R.id.manage_08_00_mode_UpgradeCount);
            holder.manage_08_00_mode_Upgrade_txt = (TextView) convertView.findViewById(R.id.manage_08_00_mode_Upgrade_txt);
            holder.manage_08_00_mode_Upgrade_ico = (LinearLayout) convertView.findViewById(R.id.manage_08_00_mode_Upgrade_ico);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Row numbers are 1-based and padded with spaces, so position 0 shows " 1 ".
        holder.manage_08_00_mode_id.setText(" " + (position + 1) + " ");

        String Text = "";
        // gett00001 plus a space is prefixed unless it is "" or "null". For example, "A" and "B"
        // give "A B", while "" and "B" give "B".
        Text = (person02.gett00001().equals("") || person02.gett00001().equals("null")? "" : person02.gett00001() + " ");
        Text = Text + person02.gett10003();

        holder.manage_08_00_mode_02.setText(Text);

        holder.manage_08_00_mode_UpgradeCount.setText(person02.gett10010());

        // Days left until the stored timestamp, clamped to [-99, 99]. "0" (saved without a date)
        // or "null" has none and shows no badge.
        boolean HasDate = !person02.gett10002().equals("0") && !person02.gett10002().equals("null");
        long RemainingTime = HasDate ? (long) Math.floor((Long.parseLong(person02.gett10002()) - System.currentTimeMillis()) / 86400000.0) : 0;
        // Rounded down, so a record less than a day overdue shows -1 and counts as overdue. For
        // example, a date 3.9 days ahead shows 3. gett10002 must parse as epoch milliseconds; a
        // NumberFormatException here is not caught.
        if(RemainingTime > 99){
            RemainingTime = 99;
        }else if(RemainingTime < -99){
            RemainingTime = -99;
        }
        holder.manage_08_00_mode_UpgradeCount.setText(RemainingTime + "");

        // The badge shows only for "未处理" records that have a date. Rows are recycled, so the else
        // branch must hide it, or a previous row's badge would stay visible.
        if(person02.gett10005().equals("未处理") && HasDate){
            holder.manage_08_00_mode_Upgrade.setVisibility(View.VISIBLE);
            // Thresholds: 6 days or more uses wms_20_02 with no icon; 0 to 5 uses wms_20_00 with
            // the icon; negative uses wms_20_01. For example, 6 shows the plain style, 5 the
            // due-soon style and -1 the overdue style.
            if(RemainingTime > 5){
                holder.manage_08_00_mode_UpgradeCount.setBackgroundResource(R.drawable.wms_20_02);
                holder.manage_08_00_mode_Upgrade_txt.setText("剩余天数");
                holder.manage_08_00_mode_Upgrade_ico.setVisibility(View.INVISIBLE);
            }else if(RemainingTime >= 0){
                holder.manage_08_00_mode_UpgradeCount.setBackgroundResource(R.drawable.wms_20_00);
                holder.manage_08_00_mode_Upgrade_txt.setText("即将到期");
                holder.manage_08_00_mode_Upgrade_ico.setVisibility(View.VISIBLE);
            }else if(RemainingTime < 0){
                holder.manage_08_00_mode_UpgradeCount.setBackgroundResource(R.drawable.wms_20_01);
                holder.manage_08_00_mode_Upgrade_txt.setText("逾期");
                holder.manage_08_00_mode_Upgrade_ico.setVisibility(View.VISIBLE);
            }
        }else{
            holder.manage_08_00_mode_Upgrade.setVisibility(View.INVISIBLE);
        }

        // A new listener is set on every bind, so it captures this position's person02 rather than
        // the record a recycled view first showed.
        convertView.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                if(CallModule.equals("选择客户")){
                    // Pick mode returns three fields under "NewRecordArray"; the third is the raw
                    // gett10002 timestamp string, not the day count.
                    String[] NewRecordArray = new String[] {person02.gett10000().toString(),person02.gett10001().toString(),person02.gett10002().toString()};
                    Intent Intent00 = new Intent();
                    Intent00.putExtra("NewRecordArray", NewRecordArray);
                    setResult(Machine_Teach_ID.Man_08_00,Intent00);
                    finish();
                }else{
                    // Detail mode passes the trimmed gett10000 as MaterialId and waits for a
                    // result that may carry Change.
                    Intent Intent00 = new Intent(manage_08_00.this,manage_08_01.class);
                    Intent00.putExtra("UserInfo",UserInfo);
                    Intent00.putExtra("SystemInfo",SystemInfo);
                    Intent00.putExtra("MaterialId",person02.gett10000().toString().trim());
                    Intent00.putExtra("TeachingModeId",TeachingModeId);
                    Bundle bundleObject = new Bundle();
                    bundleObject.putSerializable("permission", permission);
                    Intent00.putExtras(bundleObject);
                    startActivityForResult(Intent00,Machine_Teach_ID.Man_08_00);
                }
            }
        });

        return convertView;
    }

    /**
     * Steps run only when TeachingModeId equals Man_08_00; with other teaching ids the overlay
     * shows, but Next does nothing.
     */
    public void Steps_manage(){
        if(TeachingModeId == Machine_Teach_ID.Man_08_00){
            Steps_01();
        }
    }

    public void Steps_01(){
        // Prevents a second tap from restarting a step while its animation is still running.
        if(!Stepsing) {
            Stepsing = true;
            // Only step 0 has a case.
            switch (Steps) {
                case 0:
                    teachingmode_msg.setText("点击新建按钮");
                    // Points the hint at the Add button. Stepsing is cleared only when the
                    // animation handler reports success.
                    machine_teach.setViewAnimation(findViewById(R.id.manage_08_00_Add), -1, true, 0, -50, true, new Machine_Teach_Handler() {
                        @Override
                        public void onSuccess(Object content) {
                            super.onSuccess(content);
                            Stepsing = false;
                        }
                    });
                    break;
            }
        }
    }
}
