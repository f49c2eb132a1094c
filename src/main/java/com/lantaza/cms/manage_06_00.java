/*
 * Shows a searchable list of product records (Machine_07) and either hands a chosen record back to
 * the caller or opens manage_06_01 to add or edit one. onCreate reads the intent extras and picks
 * the plain layout or the teaching-mode frame. It then calls Initialization to bind views and the
 * adapter, and GetList to run the query. GetList's success handler replaces PublicPerson, which
 * the adapter reads directly, so the list follows the latest result. In teaching mode the Next
 * button drives Steps_manage, which plays a hint animation over the add button or the first row;
 * Stepsing blocks a new hint while one is still running.
 */
package com.lantaza.cms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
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
import com.lantaza.cms.myclass.Machine_07;
import com.lantaza.cms.myclass.Machine_perm;
import com.lantaza.cms.service.MySwitch;

import java.util.ArrayList;
import java.util.List;

public class manage_06_00 extends ActionBarActivity {

    /**
     * When this equals "选择产品", row taps and QR matches return a record to the caller instead of
     * opening the editor. It defaults to "" so the equals checks never run on null.
     */
    String CallModule = "";//调用方式
    String[] UserInfo;//用户信息
    String[] SystemInfo;//系统信息
    /**
     * When non-null, it replaces the typed keyword in every GetList call and lets the first match
     * be returned automatically.
     */
    String ResultQRCode = null;//二维码扫描的内容
    Intent Intent00;
    /**
     * Replaced as a whole by each query result. The adapter reads this field rather than the list
     * passed to its constructor, so after notifyDataSetChanged it shows the new list.
     */
    List<Machine_07> PublicPerson = new ArrayList<Machine_07>();//对应对象

    LinearLayout manage_06_00_Add;//新建按钮
    ListView manage_06_00_ListView;//显示列表
    TextView manage_06_00_NullData;//没有数据提示
    LinearLayout manage_06_00_Search;//查询按钮
    EditText manage_06_00_KeyWord;//查询关键词
    private Myadapter_mainlist mbaseAdapter;
    Machine_perm permission;//权限

    FrameLayout  teachingmode_main;         //中间布局
    LinearLayout teachingmode_include;      //中间内容布局
    LinearLayout teachingmode_Next;         //下一步
    TextView     teachingmode_Next_Txt;     //下一步 文字
    TextView     teachingmode_msg;          //消息
    TextView     teachingmode_hand;         //手

    /**
     * Normal means the plain layout. Man_06_00 and Man_07_00 choose which guided step sequence
     * Steps_manage runs.
     */
    int      TeachingModeId = 0 ;          //教学模式ID



    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Intent00 = getIntent();
            UserInfo = Intent00.getStringArrayExtra("UserInfo");
            SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
            if (Intent00.getStringExtra("CallModule") != null) {
                CallModule = Intent00.getStringExtra("CallModule");
            }
            if (Intent00.getStringExtra("ResultQRCode") != null) {
                ResultQRCode = Intent00.getStringExtra("ResultQRCode");
            }
            permission = (Machine_perm) Intent00.getSerializableExtra("permission");

            TeachingModeId = Intent00.getIntExtra("TeachingModeId", Machine_Teach_ID.Normal);

            // In teaching mode the screen's own layout is inflated inside the teaching frame.
            // Because of this, the findViewById calls in Initialization find the same list views
            // in either mode.
            if(TeachingModeId != Machine_Teach_ID.Normal) {
                setContentView(R.layout.teachingmode);

                teachingmode_main    = (FrameLayout)  findViewById(R.id.teachingmode_main);
                teachingmode_include = (LinearLayout) findViewById(R.id.teachingmode_include);
                teachingmode_Next    = (LinearLayout) findViewById(R.id.teachingmode_Next);
                teachingmode_Next_Txt= (TextView)     findViewById(R.id.teachingmode_Next_Txt);
                teachingmode_msg     = (TextView)     findViewById(R.id.teachingmode_msg);
                teachingmode_hand    = (TextView)     findViewById(R.id.teachingmode_hand);

                teachingmode_Next.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Steps_manage();
                    }
                });

                teachingmode_include.removeAllViews();
                // attachToRoot is false, so the view is added explicitly and only once.
                teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_06_00, teachingmode_include, false));

                // Only created in this branch. The Steps_ methods use it and are reached only
                // through teachingmode_Next, which also exists only here.
                machine_teach = new Machine_Teach(this, teachingmode_hand, teachingmode_Next, teachingmode_msg);
            }else{
                setContentView(R.layout.manage_06_00);
            }

            // Must run before GetList, which reads the keyword box and list view bound here.
            Initialization();
            GetList();

            // Checks the NewAdd flag of the permission entry at index 5. Any value other than 1
            // hides the add button and shrinks it to 0×0 so it takes no room. A missing permission
            // extra throws and ends up in the catch below.
            if (permission.getPermdetails().get(5).getNewAdd() != 1) {
                manage_06_00_Add.setVisibility(View.INVISIBLE);
                manage_06_00_Add.setLayoutParams(new FrameLayout.LayoutParams(0, 0));
            }
        } catch (Exception ex) {
            Toast.makeText(this, "异常:" + ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    public void Initialization() {
        try {
            manage_06_00_ListView = (ListView) findViewById(R.id.manage_06_00_ListView);
            manage_06_00_NullData = (TextView) findViewById(R.id.manage_06_00_NullData);
            manage_06_00_Add = (LinearLayout) findViewById(R.id.manage_06_00_Add);
            manage_06_00_KeyWord = (EditText) findViewById(R.id.manage_06_00_KeyWord);
            manage_06_00_Search = (LinearLayout) findViewById(R.id.manage_06_00_Search);


            // The list passed here is not stored; the adapter always reads PublicPerson.
            mbaseAdapter = new Myadapter_mainlist(manage_06_00.this, PublicPerson);
            manage_06_00_ListView.setAdapter(mbaseAdapter);
            manage_06_00_Add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the editor without a MaterialId extra; the row tap below sends one
                    // when opening an existing record.
                    Intent Intent00 = new Intent(manage_06_00.this, manage_06_01.class);

                    Intent00.putExtra("UserInfo", UserInfo);
                    Intent00.putExtra("SystemInfo", SystemInfo);

                    Intent00.putExtra("TeachingModeId", TeachingModeId);
                    Bundle bundleObject = new Bundle();
                    bundleObject.putSerializable("permission", permission);
                    Intent00.putExtras(bundleObject);

                    // Whatever the editor returns is handled in onActivityResult.
                    startActivityForResult(Intent00, Machine_Teach_ID.Man_06_00);
                }
            });
            manage_06_00_Search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Searches again with the current keyword, or with the QR content if one was
                    // passed in.
                    GetList();
                }
            });
        } catch (Exception ex) {
            Toast.makeText(this, "异常:" + ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
        super.onActivityResult(RequestCode, Resultcode, data);
        // data is null when the child closes without setResult, for example on back press; nothing
        // is reloaded then.
        if(data == null) return;
        boolean Str = data.getBooleanExtra("Change",false);
        // Reloads only when the child sends result code Man_06_01 with "Change" set to true. A
        // result of Man_06_01 with Change=false keeps the current list.
        if(Str) {
            if (Resultcode == Machine_Teach_ID.Man_06_01) {
                GetList();
            }
        }
    }


    /**
     * Sends the keyword and UserInfo[0] through MySwitch with operation code 24577. The success
     * callback installs the returned list and updates the empty-data hint.
     */
    private void GetList() {
        manage_06_00_ListView.setVisibility(View.VISIBLE);
        String Key = manage_06_00_KeyWord.getText().toString();
        if (ResultQRCode != null) {
            Key = ResultQRCode;
        }

        MySwitch client = new MySwitch();
        client.SetSwitch(manage_06_00.this,
                new String[]{Key, UserInfo[0]},
                24577,
                SystemInfo,
                UserInfo,
                permission, new MyHandler() {
                    @Override
                    public void onSuccess(Object content) {
                        super.onSuccess(content);
                        // Unchecked cast: the handler assumes the content is a List of Machine_07.
                        PublicPerson = (List<Machine_07>) content;
                        // For example, an empty result shows manage_06_00_NullData and leaves the
                        // list with no rows.
                        if (PublicPerson.size() > 0) {
                            manage_06_00_NullData.setVisibility(View.INVISIBLE);
                        } else {
                            manage_06_00_NullData.setVisibility(View.VISIBLE);
                        }
                        // With a scanned code, selection mode and at least one hit, fields 000–004
                        // of the first match are returned and the screen closes, so a matching
                        // scan picks a product without a tap. With no hits the screen stays open
                        // with the empty hint.
                        if(ResultQRCode!=null){
                            if (CallModule.equals("选择产品")){
                                if (PublicPerson.size()>0) {
                                    String[] NewRecordArray = {PublicPerson.get(0).gett07000().toString(),
                                            PublicPerson.get(0).gett07001().toString(),
                                            PublicPerson.get(0).gett07002().toString(),
                                            PublicPerson.get(0).gett07003().toString(),
                                            PublicPerson.get(0).gett07004().toString()
                                    };
                                    Intent Intent00 = new Intent();
                                    Intent00.putExtra("NewRecordArray", NewRecordArray);
                                    setResult(Machine_Teach_ID.Man_06_00, Intent00);
                                    finish();
                                }
                            }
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
     * Builds one row using the view-holder pattern: a new row view is inflated and tagged only
     * when no recycled view is passed in, otherwise the holder is read back from the tag.
     */
    public View CreateControl00(LayoutInflater inflater, View convertView, int position, ViewGroup parent) {
        final Machine_07 person02 = PublicPerson.get(position);
        final ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.manage_06_00_mode, parent, false);
            holder = new ViewHolder();

            holder.manage_06_00_mode_id = (TextView) convertView.findViewById(R.id.manage_06_00_mode_id);
            holder.manage_06_00_mode_01 = (TextView) convertView.findViewById(R.id.manage_06_00_mode_01);
            holder.manage_06_00_mode_02 = (TextView) convertView.findViewById(R.id.manage_06_00_mode_02);
            holder.manage_06_00_mode_04 = (TextView) convertView.findViewById(R.id.manage_06_00_mode_04);
            holder.manage_06_00_mode_08 = (TextView) convertView.findViewById(R.id.manage_06_00_mode_08);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Row numbers are 1-based and padded; position 0 shows " 1 ".
        holder.manage_06_00_mode_id.setText(" "+String.valueOf(position+1) +" ");
        holder.manage_06_00_mode_01.setText(person02.gett07001());
        holder.manage_06_00_mode_02.setText(person02.gett07002());
        holder.manage_06_00_mode_04.setText(person02.gett07004());
        holder.manage_06_00_mode_08.setText(person02.gett07008());

        // A new listener is set on every bind and captures this position's person02, so a recycled
        // view always acts on the record it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CallModule.equals("选择产品")) {
                    // Same five fields, in the same order, as the QR auto-select path in GetList,
                    // so the caller gets one format either way.
                    String[] NewRecordArray = {person02.gett07000().toString(),
                            person02.gett07001().toString(),
                            person02.gett07002().toString(),
                            person02.gett07003().toString(),
                            person02.gett07004().toString()
                    };
                    Intent Intent00 = new Intent();
                    Intent00.putExtra("NewRecordArray", NewRecordArray);
                    setResult(Machine_Teach_ID.Man_06_00, Intent00);
                    finish();
                } else {
                    Intent Intent00 = new Intent(manage_06_00.this, manage_06_01.class);
                    Intent00.putExtra("UserInfo", UserInfo);
                    Intent00.putExtra("SystemInfo", SystemInfo);
                    // The trimmed t07000 value tells manage_06_01 which existing record to open.
                    Intent00.putExtra("MaterialId", person02.gett07000().toString().trim());

                    Intent00.putExtra("TeachingModeId", TeachingModeId);
                    Bundle bundleObject = new Bundle();
                    bundleObject.putSerializable("permission", permission);
                    Intent00.putExtras(bundleObject);

                    startActivityForResult(Intent00, Machine_Teach_ID.Man_06_00);
                }
            }
        });
        return convertView;
    }

    /**
     * Thin adapter: its count and items come from the outer PublicPerson field, and each row is
     * built by CreateControl00.
     */
    private class Myadapter_mainlist extends BaseAdapter {
        private LayoutInflater inflater;

        public Myadapter_mainlist(Context context, List<Machine_07> data) {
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
            // The position itself serves as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View View00 = CreateControl00(inflater, convertView, position, parent);
            return View00;
        }
    }

    private class ViewHolder {
        TextView manage_06_00_mode_id;        //序号
        TextView manage_06_00_mode_01;        //品号
        TextView manage_06_00_mode_02;        //品名
        TextView manage_06_00_mode_04;        //品型
        TextView manage_06_00_mode_08;        //单位
    }

    //用于教学模式
    Machine_Teach machine_teach;

    /**
     * Set to true when a hint animation starts and back to false in that animation's onSuccess, so
     * Next taps made during an animation are ignored. Steps selects which case of the sequence
     * runs.
     */
    boolean Stepsing = false;
    int     Steps    = 0;

    //下一步管控程序
    public void Steps_manage(){
        // Any other non-normal TeachingModeId makes Next do nothing.
        if(TeachingModeId == Machine_Teach_ID.Man_06_00){
            Steps_01();
        }else
        if(TeachingModeId == Machine_Teach_ID.Man_07_00){
            Steps_02();
        }
    }

    public void Steps_01(){
        if(!Stepsing){
            Stepsing = true;
            switch (Steps){

                case 0:
                    teachingmode_msg.setText("点击新建按钮");

                    // Points the hint at the add button; Stepsing is released only when the
                    // animation reports success.
                    machine_teach.setViewAnimation(findViewById(R.id.manage_06_00_Add),-1,true,0,-50,true,new Machine_Teach_Handler() {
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

    public void Steps_02(){
        if(!Stepsing){
            Stepsing = true;
            switch (Steps){
                case 0:
                    teachingmode_msg.setText("选择产品");

                    // getChildCount counts rows currently laid out. Zero means no product is shown
                    // to point at, so the lesson tells the user to add products and closes the
                    // screen.
                    if(manage_06_00_ListView.getChildCount() == 0 ){
                        Toast.makeText(this, "没有产品信息，请先添加产品", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    }

                    // Points the hint at the first visible row, which is where the user must tap
                    // to select a product.
                    machine_teach.setViewAnimation(manage_06_00_ListView.getChildAt(0),1,true,0,50,true,new Machine_Teach_Handler() {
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
