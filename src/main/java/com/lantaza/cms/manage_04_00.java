/*
 * Shows a searchable list of records fetched through MySwitch with operation code 16385. The user
 * can open a record in manage_04_01 for editing, create a new one, or, when the page was started
 * with CallModule "选择标签", hand the tapped record back to the caller. onCreate reads the caller's
 * extras and picks either the plain layout or the teaching-mode wrapper, then wires the views in
 * Initialization and loads rows with GetList. The adapter reads the activity's PublicPerson field
 * on every call, so GetList only has to replace that field and notify. Returns from manage_04_01
 * trigger a reload when they report a change, and the teaching-mode Next button drives a guided
 * step through Steps_manage.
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
import com.lantaza.cms.myclass.Machine_05;
import com.lantaza.cms.myclass.Machine_perm;
import com.lantaza.cms.service.MySwitch;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签列表页
 *
 */
public class manage_04_00 extends ActionBarActivity {

    /**
     * Created once in Initialization; it keeps no list of its own and reads PublicPerson directly
     * on every call.
     */
    private Myadapter_mainlist mbaseAdapter;
    Intent Intent00;
    String[] UserInfo, SystemInfo;
    Machine_perm permission;

    ListView manage_04_00_ListView;
    TextView manage_04_00_NullData;
    LinearLayout manage_04_00_Add,manage_04_00_Search;
    /**
     * Current rows. GetList's success callback replaces this list wholesale rather than changing
     * it in place, which works because the adapter always reads this field.
     */
    List<Machine_05> PublicPerson = new ArrayList<Machine_05>();
    EditText manage_04_00_KeyWord;
    /**
     * Defaults to an empty string so the equals check in the row click handler still works when
     * the caller passes no CallModule.
     */
    String CallModule = "";

    FrameLayout teachingmode_main;
    LinearLayout teachingmode_include;
    LinearLayout teachingmode_Next;
    TextView teachingmode_Next_Txt;
    TextView teachingmode_msg;
    TextView teachingmode_hand;
    /**
     * Index of the current guided step, read by Steps_01 and Steps_02 to pick their case.
     */
    int Steps = 0;
    /**
     * Set while a step's highlight animation runs so that repeated Next taps are ignored; the
     * animation's completion handler clears it.
     */
    boolean Stepsing = false;
    /**
     * Machine_Teach_ID.Normal unless the caller passed another id; it decides both the layout and
     * which guided sequence Next runs.
     */
    int TeachingModeId = 0;

    //教学模式
    Machine_Teach machine_teach;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            //接收参数
            Intent00 = this.getIntent();
            UserInfo = Intent00.getStringArrayExtra("UserInfo");
            SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
            // CallModule stays "" when the extra is absent.
            if ((String) (Intent00.getStringExtra("CallModule")) != null) {
                CallModule = (String) (Intent00.getStringExtra("CallModule"));
            }
            //取出权限对象
            permission = (Machine_perm) Intent00.getSerializableExtra("permission");
            //取出教学模式状态
            TeachingModeId = Intent00.getIntExtra("TeachingModeId", Machine_Teach_ID.Normal);

            // In teaching mode the normal page is inflated into the wrapper's include container,
            // so the ids looked up later in Initialization resolve in either layout.
            if (TeachingModeId == Machine_Teach_ID.Normal) {
                setContentView(R.layout.manage_04_00);
            } else {
                //加载教学模式界面
                setContentView(R.layout.teachingmode);
                //初始化
                teachingmode_main = (FrameLayout) findViewById(R.id.teachingmode_main);
                teachingmode_include = (LinearLayout) findViewById(R.id.teachingmode_include);
                teachingmode_Next = (LinearLayout) findViewById(R.id.teachingmode_Next);
                teachingmode_Next_Txt = (TextView) findViewById(R.id.teachingmode_Next_Txt);
                teachingmode_msg = (TextView) findViewById(R.id.teachingmode_msg);
                teachingmode_hand = (TextView) findViewById(R.id.teachingmode_hand);

                //加事件
                teachingmode_Next.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Steps_manage();
                    }
                });

                //加载页面
                teachingmode_include.removeAllViews();
                // The container is cleared first so it holds only this page; passing the container
                // as parent with attachToRoot false lets the inflated root keep its layout params.
                teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_04_00, teachingmode_include, false));

                //教学模式对象
                machine_teach = new Machine_Teach(this, teachingmode_hand, teachingmode_Next, teachingmode_msg);

            }

            // Initialization must run before GetList, because GetList reads the keyword field,
            // list view and adapter that Initialization assigns.
            Initialization();
            GetList();

            //增加权限控制
            if (permission.getPermdetails().get(4).getNewAdd() != 1) {
                // Entry 4 of the permission details governs this page. When its NewAdd flag is
                // anything but 1, the Add button is hidden and shrunk to zero size so it takes no
                // space.
                manage_04_00_Add.setVisibility(View.INVISIBLE);
                manage_04_00_Add.setLayoutParams(new FrameLayout.LayoutParams(0, 0));
            }

        } catch (Exception e) {
            // Any failure during setup, such as a missing permission extra, becomes a toast
            // instead of a crash, and the page may then be only partly wired.
            Toast.makeText(this, "异常:" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    //初始化
    public void Initialization() {
        try {

            //listview 和 TextView
            manage_04_00_ListView = (ListView) findViewById(R.id.manage_04_00_ListView);
            manage_04_00_NullData = (TextView) findViewById(R.id.manage_04_00_NullData);
            //按键
            manage_04_00_Add = (LinearLayout) findViewById(R.id.manage_04_00_Add);
            //关键字
            manage_04_00_KeyWord = (EditText) findViewById(R.id.manage_04_00_KeyWord);
            manage_04_00_Search = (LinearLayout) findViewById(R.id.manage_04_00_Search);

            mbaseAdapter = new Myadapter_mainlist(manage_04_00.this, PublicPerson);
            manage_04_00_ListView.setAdapter(mbaseAdapter);


            //按键 事件
            //新建逻辑
            manage_04_00_Add.setOnClickListener(new View.OnClickListener() {
                // Opens manage_04_01 without a MaterialId, which that page treats as a new record.
                // The request code is Man_04_00, and the teaching-mode id is forwarded so the
                // editor can run its own guided steps.
                public void onClick(View v) {

                    //配置接收数据页面
                    Intent Intent00 = new Intent(manage_04_00.this, manage_04_01.class);

                    //传递参数
                    Intent00.putExtra("UserInfo", UserInfo);
                    Intent00.putExtra("SystemInfo", SystemInfo);
                    Intent00.putExtra("TeachingModeId",TeachingModeId);

                    //传递权限参数
                    Bundle bundleObject = new Bundle();
                    // The permission object travels as a Serializable in a separate Bundle that is
                    // merged into the intent.
                    bundleObject.putSerializable("permission", permission);
                    Intent00.putExtras(bundleObject);

                    //打开页面
                    startActivityForResult(Intent00, Machine_Teach_ID.Man_04_00);
                }
            });
            //搜索
            manage_04_00_Search.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Search simply reloads, since GetList reads the current keyword text each
                    // time it runs.
                    GetList();
                }
            });


        } catch (Exception e) {
            Toast.makeText(manage_04_00.this, "异常:" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    //页面跳转回调函数重写
    protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
        // The list reloads only when the result intent carries Change true and the result code is
        // Man_04_01. manage_04_01 sends that on back after a save and after a delete; a plain back
        // with no change sets no intent, so nothing reloads.
        super.onActivityResult(RequestCode, Resultcode, data);
        //更新
        if (data != null) {
            //更新数据
            if (data.getBooleanExtra("Change", false)) {

                //页面跳转
                if (Resultcode == Machine_Teach_ID.Man_04_01) {
                    GetList();
                }
            }
        }
    }

    //获取列表
    private void GetList() {

        // The list is made visible before the request, while the empty-data label is toggled only
        // on success.
        manage_04_00_ListView.setVisibility(View.VISIBLE);

        //存储过程 语法
        MySwitch client = new MySwitch();
        //存储过程名称
        client.SetSwitch(this, new String[]{manage_04_00_KeyWord.getText().toString(), "", UserInfo[0]}, 16385, SystemInfo, UserInfo, permission, new MyHandler() {

            //成功
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                // The request sends the keyword, an empty string and UserInfo[0] under code 16385,
                // and the result is cast to a list of Machine_05. Replacing the field is enough
                // because the adapter reads PublicPerson on every call, and notifyDataSetChanged
                // then redraws the rows.
                PublicPerson = (ArrayList<Machine_05>) content;

                // 刷新
                if (PublicPerson.size() > 0) {
                    // The empty-data label shows only when the result has no rows.
                    manage_04_00_NullData.setVisibility(View.INVISIBLE);
                } else {
                    manage_04_00_NullData.setVisibility(View.VISIBLE);
                }
                mbaseAdapter.notifyDataSetChanged();

            }

            //异常
            @Override
            public void onFailure(Object content) {
                // Failures only reach the base handler, and the list keeps whatever rows it
                // already had.
                super.onFailure(content);
            }

        });
    }


    /**
     * Builds one row for the adapter. When the ListView hands back a recycled convertView, its
     * ViewHolder tag is reused so the child lookups run once per row view.
     */
    public View CreateControl00(LayoutInflater inflater, View convertView, int position, ViewGroup parent) {

        //Person的一个引用
        final Machine_05 person02 = PublicPerson.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.manage_04_00_mode, parent, false);
            holder = new ViewHolder();
            holder.manage_04_00_mode_id = (TextView) convertView.findViewById(R.id.manage_04_00_mode_id);
            holder.manage_04_00_mode_01 = (TextView) convertView.findViewById(R.id.manage_04_00_mode_01);
            convertView.setTag(holder);
        } else {

            //已有缓存引用
            holder = (ViewHolder) convertView.getTag();

        }

        // Rows are numbered from 1 with a space on each side, so position 0 shows " 1 ".
        holder.manage_04_00_mode_id.setText(" " + (position + 1) + " ");
        holder.manage_04_00_mode_01.setText(person02.gett05001());

        //加点击事件
        convertView.setOnClickListener(new View.OnClickListener() {
            // The listener is set again on every bind, so a recycled row always acts on the record
            // now shown at its position.
            public void onClick(View v) {

                //返回
                if (CallModule.equals("选择标签")) {

                    //数据数组
                    String[] NewRecordArray = new String[]{person02.gett05000().toString(), person02.gett05001().toString()};
                    Intent Intent00 = new Intent();
                    Intent00.putExtra("NewRecordArray", NewRecordArray);
                    // In selection mode the tapped record's gett05000 and gett05001 values go back
                    // as a two-element array under result code Man_04_00, and the page closes.
                    setResult(Machine_Teach_ID.Man_04_00, Intent00);
                    finish();

                }
                //页面跳转
                else {
                    //配置接收数据页面
                    Intent Intent00 = new Intent(manage_04_00.this, manage_04_01.class);

                    //传递参数
                    Intent00.putExtra("UserInfo", UserInfo);
                    Intent00.putExtra("SystemInfo", SystemInfo);
                    // Otherwise the editor opens with MaterialId set to the trimmed gett05000
                    // value, which makes it load that record for editing.
                    Intent00.putExtra("MaterialId", person02.gett05000().toString().trim());
                    Intent00.putExtra("TeachingModeId",TeachingModeId);

                    //传递权限参数 更新
                    Bundle bundleObject = new Bundle();
                    bundleObject.putSerializable("permission", permission);
                    Intent00.putExtras(bundleObject);

                    //打开页面
                    startActivityForResult(Intent00, Machine_Teach_ID.Man_04_00);
                }

            }
        });

        return convertView;
    }


    //ListView适配器
    private class Myadapter_mainlist extends BaseAdapter {
        private LayoutInflater inflater;

        public Myadapter_mainlist(Context context, List<Machine_05> data) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // Count and items come from the activity's current PublicPerson, not from the list
            // handed to the constructor.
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
            View View00 = CreateControl00(inflater, convertView, position, parent);

            return View00;
        }
    }

    /**
     * Caches the two TextViews of a row layout in the row's tag.
     */
    private class ViewHolder {
        TextView manage_04_00_mode_id, manage_04_00_mode_01;
    }


    //教学模式
    public void Steps_manage() {

        // 如果 如果是直接打开页面
        if (TeachingModeId == Machine_Teach_ID.Man_04_00) {

            // Man_04_00 runs the sequence for a page opened directly and Man_00_00 the one for
            // picking a tag; with any other id, Next does nothing.
            Steps_01();

        }
        // 如果是 选择标签模式
        else if (TeachingModeId == Machine_Teach_ID.Man_00_00) {
            Steps_02();
        }

    }

    //直接进入的教学模式
    public void Steps_01() {
        //防抖
        if (Stepsing) {
            // Ignores Next while a previous highlight is still animating.
            return;
        }
        Stepsing = true;
        //步骤
        switch (Steps) {
            case 0:
                teachingmode_msg.setText("点击新建按钮");
                //闪动
                machine_teach.setViewAnimation(findViewById(R.id.manage_04_00_Add), -1, true, 0, -50, true, new Machine_Teach_Handler() {
                    public void onSuccess(Object content) {
                        super.onSuccess(content);
                        Stepsing = false;
                    }
                });
                break;
            case 1:
                break;
            case 2:
                break;
        }

    }

    //如果在 选择标签模式 进行的教学模式
    public void Steps_02() {
        //防抖
        if (Stepsing) {
            return;
        }
        Stepsing = true;
        //步骤
        switch (Steps) {
            case 0:
                teachingmode_msg.setText("选择标签");
                // The child count covers only rows currently laid out. With none, the page shows a
                // toast and closes, returning before any animation starts.
                if(manage_04_00_ListView.getChildCount()==0){
                    Toast.makeText(this, "没有标签可用，请先添加", Toast.LENGTH_LONG).show();
                    finish();
                    return;
                }
                //闪动
                machine_teach.setViewAnimation(manage_04_00_ListView.getChildAt(0), 1, true, 0, 50, true, new Machine_Teach_Handler() {
                    public void onSuccess(Object content) {
                        super.onSuccess(content);
                        Stepsing = false;
                    }
                });
                break;
            case 1:
                break;
            case 2:
                break;
        }

    }

}
