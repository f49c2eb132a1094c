/*
 * Builds a management home screen out of icon tiles, each of which starts another activity when
 * tapped. onCreate takes the user, system and permission data from the launching Intent. It shows
 * either the manage_main layout or a teaching-mode wrapper that hosts that layout, then calls
 * initialization. initialization reads the stored font sizes and appends the sections from
 * CreateContro00, CreateContro02 and CreateContro03 to manage_03_MainCenter, skipping any null
 * result. Each section gathers Machine_Main wrappers around tiles from the CreateContro02_xx and
 * CreateContro03_xx builders, filters them by permission details and SystemInfo, and lays them out
 * four per row.
 */
package com.lantaza.cms;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantaza.cms.backstage.teach.Machine_Teach;
import com.lantaza.cms.backstage.teach.Machine_Teach_ID;
import com.lantaza.cms.backstage.teach.Teaching_Main;
import com.lantaza.cms.backstage.web.FlieSever;
import com.lantaza.cms.backstage.web.PermissionList;
import com.lantaza.cms.myclass.Machine_Main;
import com.lantaza.cms.myclass.Machine_perm;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity whose fields carry the Intent data and font sizes shared by every builder. The builders
 * must run after onCreate has filled UserInfo, SystemInfo and permission, because CreateContro02
 * and CreateContro03 index into SystemInfo and the permission details directly. The tap handlers
 * read the same fields again at click time.
 */
public class manage_main extends ActionBarActivity {
	
	/**
	 * Assigned only on the teaching-mode branch of onCreate, so it stays null when TeachingModeId
	 * equals Machine_Teach_ID.Normal.
	 */
	Machine_Teach machine_teach;
	FrameLayout manage_03_00_00_ice; 
	TextView teachingmode_msg,manage_03_00_00_ice_txt,teachingmode_hand,tv_00_00_39,teachingmode_Next_Txt;
	/**
	 * manage_03_MainCenter is looked up in both modes and receives every section built by
	 * initialization. teachingmode_include and teachingmode_Next are looked up only in teaching
	 * mode, so they stay null on the normal path.
	 */
	LinearLayout manage_03_MainCenter, teachingmode_include,ly_msgtv_39,teachingmode_Next;
	
	FrameLayout teachingmode_main;
	
	/**
	 * Passed unchanged as the UserInfo extra to each launched screen; this class reads none of its
	 * elements itself.
	 */
	String[] UserInfo;
	/**
	 * Element 0 is searched for the text usr in CreateContro02, and element 1 is compared with the
	 * text null in CreateContro03. The array therefore needs at least two entries, or those
	 * builders throw ArrayIndexOutOfBoundsException during initialization.
	 */
	String[] SystemInfo;
	String[] StatisticsCount = {"0","0","0","0","0","0","0","0","0","0","0"};

	/**
	 * Read from the launching Intent and forwarded to every screen opened from a tile.
	 * CreateContro02 reads permission details 0 to 7 and CreateContro03 reads detail 8, so the
	 * detail list must hold at least nine entries. A missing extra leaves this null, and the first
	 * builder that dereferences it throws.
	 */
	Machine_perm permission;
	PermissionList permissionlist = new PermissionList(this);
	
	/**
	 * These defaults of 12 are overwritten at the start of initialization, before any tile is
	 * built. Tile labels therefore take the stored size, not this value.
	 */
	float Interface_Font_Size = 12;
	float Detail_Font_Size = 12;
	
	int Steps = 0;
	boolean Stepsing = false;
	
	/**
	 * Forwarded by the module, settings, permission management and user management tiles, so those
	 * screens get the mode this one was opened with.
	 */
	int TeachingModeId = 0;
	
	/**
	 * Reads the launch extras, chooses the layout, looks up the section host and then builds the
	 * sections. This order is required: the builders use the extras, and they add their results to
	 * manage_03_MainCenter, which must already be in the view tree.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Every value below comes from the Intent that started this activity; savedInstanceState
		// is not consulted. A recreated activity therefore rebuilds from the same extras.
		Intent Intent00 = this.getIntent(); 
		// getStringArrayExtra returns null when the key is absent, and no default is substituted
		// here. A caller that omits SystemInfo makes CreateContro02 throw a NullPointerException
		// when it indexes the array.
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		// The cast expects the extra to be a Machine_perm. Any other Serializable under this key
		// throws ClassCastException here, and an absent extra leaves permission null.
		permission = (Machine_perm) Intent00.getSerializableExtra("permission");
		// Because of the default, a caller that sends no TeachingModeId gets the plain manage_main
		// layout and no Machine_Teach instance.
		TeachingModeId = Intent00.getIntExtra("TeachingModeId", Machine_Teach_ID.Normal);
		
		// Any value other than Machine_Teach_ID.Normal selects the teachingmode wrapper. The
		// manage_main layout is then inflated into the wrapper's include slot, so the same section
		// host exists in both modes.
		if(TeachingModeId != Machine_Teach_ID.Normal){
			this.setContentView(R.layout.teachingmode);
			
			teachingmode_main = (FrameLayout)findViewById(R.id.teachingmode_main);
			teachingmode_include = (LinearLayout)findViewById(R.id.teachingmode_include);
			teachingmode_Next = (LinearLayout)findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt = (TextView)findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg = (TextView)findViewById(R.id.teachingmode_msg);
			teachingmode_hand = (TextView)findViewById(R.id.teachingmode_hand);
			
			// Taps on the teachingmode_Next view call Steps_manage on this activity.
			teachingmode_Next.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					Steps_manage();
				}
			});
			
			// Clearing the slot first leaves only the freshly inflated manage_main content inside
			// teachingmode_include, whatever the wrapper layout had placed there.
			teachingmode_include.removeAllViews(); 
			// Passing the parent with attachToRoot false lets the inflater build layout params for
			// teachingmode_include without attaching the view. The explicit addView then attaches
			// it, and only after that can findViewById on the activity reach manage_03_MainCenter.
			teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_main, teachingmode_include, false));
			
	    	// Machine_Teach receives this activity together with the hand, Next and message views.
	    	// It is created after the manage_main content has been added to the wrapper.
	    	machine_teach = new Machine_Teach(this, teachingmode_hand, teachingmode_Next, teachingmode_msg);
	    	
		}else{
			// In normal mode manage_main is the whole content view, so the section host is found
			// without any wrapper.
			this.setContentView(R.layout.manage_main);
		}
		
		// This lookup must follow setContentView and, in teaching mode, the addView above. If it
		// ran earlier, the result would be null and the first addView in initialization would
		// throw.
		manage_03_MainCenter = (LinearLayout)findViewById(R.id.manage_03_MainCenter);
		
		initialization();
	}
	
	/**
	 * Reads both font sizes, then appends the sections top to bottom in the order 00, 02, 03. A
	 * builder that returns null adds nothing, so an empty section leaves no title bar or gap
	 * behind. Nothing clears manage_03_MainCenter first, so a second call would append another
	 * copy of every section.
	 */
	public void initialization(){
		// The font sizes must be read before the builders run, because each tile label calls
		// setTextSize with Interface_Font_Size at the moment it is created.
		Interface_Font_Size = FlieSever.ReadActivityFontSize(this);
		Detail_Font_Size = FlieSever.ReadFontSize(this); 
		
		// Each builder is called once for the null test and again for the view that is added. The
		// two calls return separate view trees, and only the second one is attached.
		if(CreateContro00() != null){
			manage_03_MainCenter.addView(CreateContro00()); 
		}
		if(CreateContro02() != null){
			manage_03_MainCenter.addView(CreateContro02()); 
		}
		if(CreateContro03() != null){
			manage_03_MainCenter.addView(CreateContro03()); 
		}
		
	}
	
	/**
	 * Returns a new white spacer after each call, and each tile in a row is followed by one. A
	 * fresh instance is needed every time, because an Android view can have only one parent and
	 * adding the same view twice throws IllegalStateException.
	 */
	public LinearLayout CreateContro_space(){//横向留白
		
		LinearLayout ly_00_space = new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_space = new LinearLayout.LayoutParams(0, 0);
		  // The width comes from FlieSever.dip2px with 30 and the height wraps content. In a
		  // horizontal row this places a fixed 30-unit gap to the right of each tile.
		  paramsly_00_space.width = FlieSever.dip2px(this, 30);
		  paramsly_00_space.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		ly_00_space.setOrientation(LinearLayout.VERTICAL);
		ly_00_space.setLayoutParams(paramsly_00_space);
		// White matches the row and tile backgrounds, so the gap blends into the row instead of
		// showing what lies behind it.
		ly_00_space.setBackgroundColor(Color.rgb(255, 255, 255)); 
		
		return ly_00_space;
	}
	
	/**
	 * Returns a new full-width white strip that separates tile rows. It is added only before the
	 * second and later rows, never above the first.
	 */
	public LinearLayout CreateContro_horizontal_space(){//行间留白
		
		LinearLayout ly_00_space = new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_space = new LinearLayout.LayoutParams(0, 0);
		  paramsly_00_space.width = LinearLayout.LayoutParams.MATCH_PARENT;
		  // A fixed height from dip2px with 10 keeps rows evenly separated, whatever the tile
		  // heights are.
		  paramsly_00_space.height = FlieSever.dip2px(this, 10);
		ly_00_space.setOrientation(LinearLayout.VERTICAL);
		ly_00_space.setLayoutParams(paramsly_00_space);
		ly_00_space.setBackgroundColor(Color.rgb(255, 255, 255)); 
		
		return ly_00_space;
	}
	
	//功能
	public LinearLayout CreateContro00(){
		// The list starts empty and nothing is added to it before the size check, so with this
		// code the method returns null and initialization leaves the section out. The rest of the
		// method has the same title-plus-rows form as CreateContro03.
		List<Machine_Main> PublicPerson = new ArrayList<Machine_Main>();
		
		//整个布局
		LinearLayout ly_00;
		
		// An empty tile list yields null rather than an empty container. This is what lets
		// initialization omit the section's title and spacing entirely.
		if(PublicPerson.size() == 0){
			ly_00 = null;
		}else{
			//整个布局
			ly_00 = new LinearLayout(this);
			  LinearLayout.LayoutParams params_00 = new LinearLayout.LayoutParams(0, 0);
				params_00.width = LinearLayout.LayoutParams.MATCH_PARENT;
				params_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			  // The vertical orientation stacks the gaps, the title row and the tile rows from top
			  // to bottom in the order they are added below.
			  ly_00.setOrientation(LinearLayout.VERTICAL);
			  ly_00.setLayoutParams(params_00); 
			
			//=================================================================================== 空白区域1
			LinearLayout ly_00_space = new LinearLayout(this);
			  // This first 10-unit spacer is given no background color, so whatever lies behind it
			  // shows through. The spacer added next is white, so together they set this section
			  // apart from the one above it.
			  LinearLayout.LayoutParams paramsly_00_space = new LinearLayout.LayoutParams(0, 0);
				paramsly_00_space.width = LinearLayout.LayoutParams.MATCH_PARENT;
				paramsly_00_space.height = FlieSever.dip2px(this, 10);
			  ly_00_space.setOrientation(LinearLayout.VERTICAL);
			  ly_00_space.setLayoutParams(paramsly_00_space);
			  ly_00.addView(ly_00_space); 
			  
			//=================================================================================== 空白区域2
			LinearLayout ly_00_space_whlite00 = new LinearLayout(this);
			  LinearLayout.LayoutParams paramsly_00_space_whlite00 = new LinearLayout.LayoutParams(0, 0);
				  paramsly_00_space_whlite00.width = LinearLayout.LayoutParams.MATCH_PARENT;
				  paramsly_00_space_whlite00.height = FlieSever.dip2px(this, 10);
				  ly_00_space_whlite00.setOrientation(LinearLayout.VERTICAL);
				  ly_00_space_whlite00.setLayoutParams(paramsly_00_space_whlite00);
				  ly_00_space_whlite00.setBackgroundColor(Color.rgb(255, 255, 255));
				  ly_00.addView(ly_00_space_whlite00); 
			  
			///////============================================================================ 标题1
			LinearLayout ly_00_tile = new LinearLayout(this);
			  // The title bar is a horizontal row: a 10-unit white gap, a 5-unit green bar with a
			  // 10-unit right margin, and then the title text. The bar's MATCH_PARENT height makes
			  // it as tall as the text beside it.
			  LinearLayout.LayoutParams params_00_tile = new LinearLayout.LayoutParams(0, 0);
				params_00_tile.width = LinearLayout.LayoutParams.MATCH_PARENT;
				params_00_tile.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			  ly_00_tile.setOrientation(LinearLayout.HORIZONTAL);
			  ly_00_tile.setLayoutParams(params_00_tile);
			  ly_00_tile.setBackgroundColor(Color.rgb(255, 255, 255));
			  ly_00.addView(ly_00_tile); 
			  
			//===========================================================================空白区域3
			LinearLayout ly_00_space_whlite01 = new LinearLayout(this);
			  LinearLayout.LayoutParams paramsly_00_space_whlite01 = new LinearLayout.LayoutParams(0, 0);
				  paramsly_00_space_whlite01.width = LinearLayout.LayoutParams.MATCH_PARENT;
				  paramsly_00_space_whlite01.height = FlieSever.dip2px(this, 10);
				  ly_00_space_whlite01.setOrientation(LinearLayout.VERTICAL);
				  ly_00_space_whlite01.setLayoutParams(paramsly_00_space_whlite01);
				  ly_00_space_whlite01.setBackgroundColor(Color.rgb(255, 255, 255));
				  ly_00.addView(ly_00_space_whlite01); 
			
			   //空白
				 LinearLayout ly_00_tile_space = new LinearLayout(this);
				  LinearLayout.LayoutParams params_00_tile_space = new LinearLayout.LayoutParams(0, 0);
					  params_00_tile_space.width = FlieSever.dip2px(this, 10);
					  params_00_tile_space.height = LinearLayout.LayoutParams.MATCH_PARENT;
					  ly_00_tile_space.setOrientation(LinearLayout.HORIZONTAL);
					  ly_00_tile_space.setLayoutParams(params_00_tile_space);
					  ly_00_tile_space.setBackgroundColor(Color.rgb(255, 255, 255));
					  ly_00_tile.addView(ly_00_tile_space); 
			   
			   //绿色标记
			   LinearLayout ly_00_tile_green = new LinearLayout(this);
				  LinearLayout.LayoutParams params_00_tile_green = new LinearLayout.LayoutParams(0, 0);
	  				params_00_tile_green.width = FlieSever.dip2px(this, 5);
	  				params_00_tile_green.height = LinearLayout.LayoutParams.MATCH_PARENT;
	  				params_00_tile_green.gravity = Gravity.CENTER;
	  				params_00_tile_green.rightMargin = FlieSever.dip2px(this, 10);
				  ly_00_tile_green.setOrientation(LinearLayout.HORIZONTAL);
				  ly_00_tile_green.setLayoutParams(params_00_tile_green);
				  ly_00_tile_green.setBackgroundColor(Color.parseColor("#51B261")); 
				  ly_00_tile.addView(ly_00_tile_green); 
				  
			  TextView ly_00_tile_text = new TextView(this);
			    LinearLayout.LayoutParams paramsly_00_tile_text = new LinearLayout.LayoutParams(0, 0);
					paramsly_00_tile_text.width = LinearLayout.LayoutParams.MATCH_PARENT;
					paramsly_00_tile_text.height = LinearLayout.LayoutParams.WRAP_CONTENT; 
					ly_00_tile_text.setLayoutParams(paramsly_00_tile_text); 
					ly_00_tile_text.setText("功能");
					// The title uses a fixed size of 16 rather than Interface_Font_Size, so
					// changing the stored interface font size resizes the tile labels but not the
					// section titles.
					ly_00_tile_text.setTextSize(16);
					ly_00_tile.addView(ly_00_tile_text); 
			  
			/////======================================================================  信息面板
				for(int k=0;k<PublicPerson.size();k++){
					
					LinearLayout ly_00_00;
					// max starts as the total tile count. Each row block clamps it to that row's
					// end index, so a row never reads past the list. For example, with 6 tiles the
					// first row gets max 4 and the second keeps max 6.
					int max = PublicPerson.size();
					
					// The outer loop acts only when k is 0, 4, 8, 12, 16 or 20, and each of these
					// values builds one complete row. Other values of k do nothing, so rows exist
					// for at most 24 tiles.
					if(k == 0){
						//分层
						ly_00_00 = new LinearLayout(this);
						  LinearLayout.LayoutParams params_00_00 = new LinearLayout.LayoutParams(0, 0);
							params_00_00.width = LinearLayout.LayoutParams.MATCH_PARENT;
							params_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
						  ly_00_00.setOrientation(LinearLayout.HORIZONTAL);
						  ly_00_00.setLayoutParams(params_00_00);
						  ly_00_00.setBackgroundColor(Color.rgb(255, 255, 255));
						  // The row is attached to the section before its tiles are added, so rows
						  // appear under the title in the same order as k.
						  ly_00.addView(ly_00_00); 
						   
						   //空白
						   LinearLayout ly_00_00_space = new LinearLayout(this);
							  LinearLayout.LayoutParams paramsly_00_00_space = new LinearLayout.LayoutParams(0, 0);
								  paramsly_00_00_space.width = FlieSever.dip2px(this, 10);
								  paramsly_00_00_space.height = LinearLayout.LayoutParams.WRAP_CONTENT;
								  ly_00_00_space.setOrientation(LinearLayout.VERTICAL);
								  ly_00_00_space.setLayoutParams(paramsly_00_00_space);
								  ly_00_00_space.setBackgroundColor(Color.rgb(255, 255, 255));
								  // A 10-unit white spacer leads each row, so the first tile does
								  // not touch the left edge.
								  ly_00_00.addView(ly_00_00_space); 
						  // The clamp keeps this row to indices 0 to 3. With 6 tiles max becomes 4
						  // and the loop adds tiles 0 to 3; with 2 tiles max stays 2 and only
						  // tiles 0 and 1 appear.
						  if(max > 3){max = 4;}
						  for(int i=0;i<max;i++){
							  // Each tile is followed by its own 30-unit spacer. A full row is
							  // therefore 10 + 4 × (58 + 30) = 362 dip2px units wide, plus
							  // whatever width the screen leaves over on the right.
							  ly_00_00.addView(PublicPerson.get(i).getLinearLayout());
							  ly_00_00.addView(CreateContro_space());
						  }
					}
					
					// The second and later rows are each preceded by a 10-unit white strip, which
					// keeps the rows apart without a strip above the first row.
					if(k == 4){
						//横向空白
						ly_00.addView(CreateContro_horizontal_space()); 
						//分层
						ly_00_00 = new LinearLayout(this);
						  LinearLayout.LayoutParams params_00_00 = new LinearLayout.LayoutParams(0, 0);
							params_00_00.width = LinearLayout.LayoutParams.MATCH_PARENT;
							params_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
						  ly_00_00.setOrientation(LinearLayout.HORIZONTAL);
						  ly_00_00.setLayoutParams(params_00_00);
						  ly_00_00.setBackgroundColor(Color.rgb(255, 255, 255));
						  ly_00.addView(ly_00_00); 
						   
						   //空白
						   LinearLayout ly_00_00_space = new LinearLayout(this);
							  LinearLayout.LayoutParams paramsly_00_00_space = new LinearLayout.LayoutParams(0, 0);
								  paramsly_00_00_space.width = FlieSever.dip2px(this, 10);
								  paramsly_00_00_space.height = LinearLayout.LayoutParams.WRAP_CONTENT;
								  ly_00_00_space.setOrientation(LinearLayout.VERTICAL);
								  ly_00_00_space.setLayoutParams(paramsly_00_00_space);
								  ly_00_00_space.setBackgroundColor(Color.rgb(255, 255, 255));
								  ly_00_00.addView(ly_00_00_space); 
						  // With 6 tiles, max is 6 here because it is not over 7, so the second
						  // row holds only indices 4 and 5.
						  if(max > 7){max = 8;}
						  for(int i=4;i<max;i++){
							  ly_00_00.addView(PublicPerson.get(i).getLinearLayout());
							  ly_00_00.addView(CreateContro_space());
						  }
					}
					
					// The third row starts at index 8 and is reached only when the list has more
					// than eight tiles.
					if(k == 8){
						//横向空白
						ly_00.addView(CreateContro_horizontal_space()); 
						//分层
						ly_00_00 = new LinearLayout(this);
						  LinearLayout.LayoutParams params_00_00 = new LinearLayout.LayoutParams(0, 0);
							params_00_00.width = LinearLayout.LayoutParams.MATCH_PARENT;
							params_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
						  ly_00_00.setOrientation(LinearLayout.HORIZONTAL);
						  ly_00_00.setLayoutParams(params_00_00);
						  ly_00_00.setBackgroundColor(Color.rgb(255, 255, 255));
						  ly_00.addView(ly_00_00); 
						   
						   //空白
						   LinearLayout ly_00_00_space = new LinearLayout(this);
							  LinearLayout.LayoutParams paramsly_00_00_space = new LinearLayout.LayoutParams(0, 0);
								  paramsly_00_00_space.width = FlieSever.dip2px(this, 10);
								  paramsly_00_00_space.height = LinearLayout.LayoutParams.WRAP_CONTENT;
								  ly_00_00_space.setOrientation(LinearLayout.VERTICAL);
								  ly_00_00_space.setLayoutParams(paramsly_00_00_space);
								  ly_00_00_space.setBackgroundColor(Color.rgb(255, 255, 255));
								  ly_00_00.addView(ly_00_00_space); 
						  // With 10 tiles, max stays 10, so the third row holds indices 8 and 9.
						  if(max > 11){max = 12;}
						  for(int i=8;i<max;i++){
							  ly_00_00.addView(PublicPerson.get(i).getLinearLayout());
							  ly_00_00.addView(CreateContro_space());
						  }
					}
					
					// The fourth row covers indices 12 to 15. It follows the same strip, leading
					// spacer and clamp pattern as the rows above.
					if(k == 12){
						//横向空白
						ly_00.addView(CreateContro_horizontal_space()); 
						//分层
						ly_00_00 = new LinearLayout(this);
						  LinearLayout.LayoutParams params_00_00 = new LinearLayout.LayoutParams(0, 0);
							params_00_00.width = LinearLayout.LayoutParams.MATCH_PARENT;
							params_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
						  ly_00_00.setOrientation(LinearLayout.HORIZONTAL);
						  ly_00_00.setLayoutParams(params_00_00);
						  ly_00_00.setBackgroundColor(Color.rgb(255, 255, 255));
						  ly_00.addView(ly_00_00); 
						   
						   //空白
						   LinearLayout ly_00_00_space = new LinearLayout(this);
							  LinearLayout.LayoutParams paramsly_00_00_space = new LinearLayout.LayoutParams(0, 0);
								  paramsly_00_00_space.width = FlieSever.dip2px(this, 10);
								  paramsly_00_00_space.height = LinearLayout.LayoutParams.WRAP_CONTENT;
								  ly_00_00_space.setOrientation(LinearLayout.VERTICAL);
								  ly_00_00_space.setLayoutParams(paramsly_00_00_space);
								  ly_00_00_space.setBackgroundColor(Color.rgb(255, 255, 255));
								  ly_00_00.addView(ly_00_00_space); 
						  if(max > 15){max = 16;}
						  for(int i=12;i<max;i++){
							  ly_00_00.addView(PublicPerson.get(i).getLinearLayout());
							  ly_00_00.addView(CreateContro_space());
						  }
					}
					
					// The fifth row covers indices 16 to 19 and is reached only when the list has
					// more than sixteen tiles.
					if(k == 16){
						//横向空白
						ly_00.addView(CreateContro_horizontal_space()); 
						//分层
						ly_00_00 = new LinearLayout(this);
						  LinearLayout.LayoutParams params_00_00 = new LinearLayout.LayoutParams(0, 0);
							params_00_00.width = LinearLayout.LayoutParams.MATCH_PARENT;
							params_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
						  ly_00_00.setOrientation(LinearLayout.HORIZONTAL);
						  ly_00_00.setLayoutParams(params_00_00);
						  ly_00_00.setBackgroundColor(Color.rgb(255, 255, 255));
						  ly_00.addView(ly_00_00); 
						   
						   //空白
						   LinearLayout ly_00_00_space = new LinearLayout(this);
							  LinearLayout.LayoutParams paramsly_00_00_space = new LinearLayout.LayoutParams(0, 0);
								  paramsly_00_00_space.width = FlieSever.dip2px(this, 10);
								  paramsly_00_00_space.height = LinearLayout.LayoutParams.WRAP_CONTENT;
								  ly_00_00_space.setOrientation(LinearLayout.VERTICAL);
								  ly_00_00_space.setLayoutParams(paramsly_00_00_space);
								  ly_00_00_space.setBackgroundColor(Color.rgb(255, 255, 255));
								  ly_00_00.addView(ly_00_00_space); 
						  if(max > 19){max = 20;}
						  for(int i=16;i<max;i++){
							  ly_00_00.addView(PublicPerson.get(i).getLinearLayout());
							  ly_00_00.addView(CreateContro_space());
						  }
					}
					
					// The sixth and last row covers indices 20 to 23. Any tile at index 24 or
					// later falls outside every row block and is not shown.
					if(k == 20){
						//横向空白
						ly_00.addView(CreateContro_horizontal_space()); 
						//分层
						ly_00_00 = new LinearLayout(this);
						  LinearLayout.LayoutParams params_00_00 = new LinearLayout.LayoutParams(0, 0);
							params_00_00.width = LinearLayout.LayoutParams.MATCH_PARENT;
							params_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
						  ly_00_00.setOrientation(LinearLayout.HORIZONTAL);
						  ly_00_00.setLayoutParams(params_00_00);
						  ly_00_00.setBackgroundColor(Color.rgb(255, 255, 255));
						  ly_00.addView(ly_00_00); 
						   
						   //空白
						   LinearLayout ly_00_00_space = new LinearLayout(this);
							  LinearLayout.LayoutParams paramsly_00_00_space = new LinearLayout.LayoutParams(0, 0);
								  paramsly_00_00_space.width = FlieSever.dip2px(this, 10);
								  paramsly_00_00_space.height = LinearLayout.LayoutParams.WRAP_CONTENT;
								  ly_00_00_space.setOrientation(LinearLayout.VERTICAL);
								  ly_00_00_space.setLayoutParams(paramsly_00_00_space);
								  ly_00_00_space.setBackgroundColor(Color.rgb(255, 255, 255));
								  ly_00_00.addView(ly_00_00_space); 
						  if(max > 23){max = 24;}
						  for(int i=20;i<max;i++){
							  ly_00_00.addView(PublicPerson.get(i).getLinearLayout());
							  ly_00_00.addView(CreateContro_space());
						  }
					}
					
				}
		}
		// Returns either null or the finished section. The caller adds it directly to
		// manage_03_MainCenter, so no layout params need to be set by initialization.
		return ly_00;
	}
	
	//管理层
	public LinearLayout CreateContro02(){
		// Builds the management section. Each candidate tile is created up front, but only those
		// that pass the permission and SystemInfo checks go into PublicPerson. The order of the
		// list is the on-screen order, left to right and then row by row.
		List<Machine_Main> PublicPerson = new ArrayList<Machine_Main>();
		
		    // Machine_Main wraps each tile view. This class reads the wrapper back only through
		    // getLinearLayout, when the rows are filled.
		    Machine_Main person_00 = new Machine_Main(1,CreateContro02_00());//客户信息
		    Machine_Main person_01 = new Machine_Main(1,CreateContro02_01());//工单记录
		    Machine_Main person_02 = new Machine_Main(1,CreateContro02_02());//资料管理
		    Machine_Main person_03 = new Machine_Main(1,CreateContro02_03());//资料分类
		    Machine_Main person_04 = new Machine_Main(1,CreateContro02_04());//客户标签
		    new Machine_Main(1,CreateContro02_05());//自定义属性
		    
		    Machine_Main person_06 = new Machine_Main(1,CreateContro02_06());//产品信息
		    Machine_Main person_07 = new Machine_Main(1,CreateContro02_07());//订单管理
		    Machine_Main person_08 = new Machine_Main(1,CreateContro02_08());//到期提醒
		    Machine_Main person_09 = new Machine_Main(1,CreateContro02_09());//教学模式
		    new Machine_Main(1,CreateContro02_10());//仓库管理
		
		Machine_Main person_11 = new Machine_Main(1,CreateContro02_11());//出行地图
		Machine_Main person_12 = new Machine_Main(1,CreateContro02_12());//路线单
		
		//用户权限
		if(permission.getPermdetails().get(0).getVisibility() == 1){PublicPerson.add(person_00);}
		if(permission.getPermdetails().get(2).getVisibility() == 1){PublicPerson.add(person_02);}
		if(permission.getPermdetails().get(6).getVisibility() == 1){PublicPerson.add(person_07);}
		if(permission.getPermdetails().get(7).getVisibility() == 1){PublicPerson.add(person_08);}
		if(permission.getPermdetails().get(4).getVisibility() == 1){PublicPerson.add(person_04);}
		if(permission.getPermdetails().get(3).getVisibility() == 1){PublicPerson.add(person_03);}
		if(permission.getPermdetails().get(5).getVisibility() == 1){PublicPerson.add(person_06);}
		if(permission.getPermdetails().get(1).getVisibility() == 1){PublicPerson.add(person_01);}
		
		// Both route tiles are added together, after all permission-gated tiles, whenever the
		// substring usr appears anywhere in SystemInfo[0]. String.contains is case-sensitive, so
		// USR does not match.
		if(SystemInfo[0].contains("usr")){
			PublicPerson.add(person_11);
			PublicPerson.add(person_12);
		}
		
		//有任一新增权限时显示教学模式
		if(permission.getPermdetails().get(0).getNewAdd() == 1 || permission.getPermdetails().get(1).getNewAdd() == 1 || permission.getPermdetails().get(2).getNewAdd() == 1 || permission.getPermdetails().get(3).getNewAdd() == 1 || permission.getPermdetails().get(4).getNewAdd() == 1 || permission.getPermdetails().get(5).getNewAdd() == 1 || permission.getPermdetails().get(6).getNewAdd() == 1 || permission.getPermdetails().get(7).getNewAdd() == 1){
			PublicPerson.add(person_09);
		}
		
		//整个布局
		LinearLayout ly_00;
		
		// A user with no visible detail, no usr in SystemInfo[0] and no new-add flag gets null, so
		// no management section appears at all.
		if(PublicPerson.size() == 0){
			ly_00 = null;
		}else{
			//整个布局
			ly_00 = new LinearLayout(this);
			  LinearLayout.LayoutParams params_00 = new LinearLayout.LayoutParams(0, 0);
				params_00.width = LinearLayout.LayoutParams.MATCH_PARENT;
				params_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			  ly_00.setOrientation(LinearLayout.VERTICAL);
			  ly_00.setLayoutParams(params_00); 
			
			//=================================================================================== 空白区域1
			LinearLayout ly_00_space = new LinearLayout(this);
			  // This section has two white 10-unit spacers but no title row, unlike CreateContro00
			  // and CreateContro03. Its tiles therefore begin right after the gap.
			  LinearLayout.LayoutParams paramsly_00_space = new LinearLayout.LayoutParams(0, 0);
				paramsly_00_space.width = LinearLayout.LayoutParams.MATCH_PARENT;
				paramsly_00_space.height = FlieSever.dip2px(this, 10);
			  ly_00_space.setBackgroundColor(Color.rgb(255, 255, 255));
			  ly_00_space.setOrientation(LinearLayout.VERTICAL);
			  ly_00_space.setLayoutParams(paramsly_00_space);
			  ly_00.addView(ly_00_space); 
			  
			//=================================================================================== 空白区域2
			LinearLayout ly_00_space_whlite00 = new LinearLayout(this);
			  LinearLayout.LayoutParams paramsly_00_space_whlite00 = new LinearLayout.LayoutParams(0, 0);
				  paramsly_00_space_whlite00.width = LinearLayout.LayoutParams.MATCH_PARENT;
				  paramsly_00_space_whlite00.height = FlieSever.dip2px(this, 10);
				  ly_00_space_whlite00.setOrientation(LinearLayout.VERTICAL);
				  ly_00_space_whlite00.setLayoutParams(paramsly_00_space_whlite00);
				  ly_00_space_whlite00.setBackgroundColor(Color.rgb(255, 255, 255));
				  ly_00.addView(ly_00_space_whlite00); 
			  
			/////======================================================================  信息面板
				for(int k=0;k<PublicPerson.size();k++){
					
					LinearLayout ly_00_00;
					// As in CreateContro00, max is reset to the list size for each k, then clamped
					// inside whichever row block runs.
					int max = PublicPerson.size();
					
					if(k == 0){
						//分层
						ly_00_00 = new LinearLayout(this);
						  LinearLayout.LayoutParams params_00_00 = new LinearLayout.LayoutParams(0, 0);
							params_00_00.width = LinearLayout.LayoutParams.MATCH_PARENT;
							params_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
						  ly_00_00.setOrientation(LinearLayout.HORIZONTAL);
						  ly_00_00.setLayoutParams(params_00_00);
						  ly_00_00.setBackgroundColor(Color.rgb(255, 255, 255));
						  ly_00.addView(ly_00_00); 
						   
						   //空白
						   LinearLayout ly_00_00_space = new LinearLayout(this);
							  LinearLayout.LayoutParams paramsly_00_00_space = new LinearLayout.LayoutParams(0, 0);
								  paramsly_00_00_space.width = FlieSever.dip2px(this, 10);
								  paramsly_00_00_space.height = LinearLayout.LayoutParams.WRAP_CONTENT;
								  ly_00_00_space.setOrientation(LinearLayout.VERTICAL);
								  ly_00_00_space.setLayoutParams(paramsly_00_00_space);
								  ly_00_00_space.setBackgroundColor(Color.rgb(255, 255, 255));
								  ly_00_00.addView(ly_00_00_space); 
						  // With the 11-tile example, max becomes 4 here, so the first row shows
						  // the tiles for details 0, 2, 6 and 7.
						  if(max > 3){max = 4;}
						  for(int i=0;i<max;i++){
							  ly_00_00.addView(PublicPerson.get(i).getLinearLayout());
							  ly_00_00.addView(CreateContro_space());
						  }
					}
					
					// Row blocks exist for k = 0, 4, 8 and 12, so this section can show up to 16
					// tiles. That is more than the 11 candidates the checks above can produce.
					if(k == 4){
						//横向空白
						ly_00.addView(CreateContro_horizontal_space()); 
						//分层
						ly_00_00 = new LinearLayout(this);
						  LinearLayout.LayoutParams params_00_00 = new LinearLayout.LayoutParams(0, 0);
							params_00_00.width = LinearLayout.LayoutParams.MATCH_PARENT;
							params_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
						  ly_00_00.setOrientation(LinearLayout.HORIZONTAL);
						  ly_00_00.setLayoutParams(params_00_00);
						  ly_00_00.setBackgroundColor(Color.rgb(255, 255, 255));
						  ly_00.addView(ly_00_00); 
						   
						   //空白
						   LinearLayout ly_00_00_space = new LinearLayout(this);
							  LinearLayout.LayoutParams paramsly_00_00_space = new LinearLayout.LayoutParams(0, 0);
								  paramsly_00_00_space.width = FlieSever.dip2px(this, 10);
								  paramsly_00_00_space.height = LinearLayout.LayoutParams.WRAP_CONTENT;
								  ly_00_00_space.setOrientation(LinearLayout.VERTICAL);
								  ly_00_00_space.setLayoutParams(paramsly_00_00_space);
								  ly_00_00_space.setBackgroundColor(Color.rgb(255, 255, 255));
								  ly_00_00.addView(ly_00_00_space); 
						  if(max > 7){max = 8;}
						  for(int i=4;i<max;i++){
							  ly_00_00.addView(PublicPerson.get(i).getLinearLayout());
							  ly_00_00.addView(CreateContro_space());
						  }
					}
					
					if(k == 8){
						//横向空白
						ly_00.addView(CreateContro_horizontal_space()); 
						//分层
						ly_00_00 = new LinearLayout(this);
						  LinearLayout.LayoutParams params_00_00 = new LinearLayout.LayoutParams(0, 0);
							params_00_00.width = LinearLayout.LayoutParams.MATCH_PARENT;
							params_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
						  ly_00_00.setOrientation(LinearLayout.HORIZONTAL);
						  ly_00_00.setLayoutParams(params_00_00);
						  ly_00_00.setBackgroundColor(Color.rgb(255, 255, 255));
						  ly_00.addView(ly_00_00); 
						   
						   //空白
						   LinearLayout ly_00_00_space = new LinearLayout(this);
							  LinearLayout.LayoutParams paramsly_00_00_space = new LinearLayout.LayoutParams(0, 0);
								  paramsly_00_00_space.width = FlieSever.dip2px(this, 10);
								  paramsly_00_00_space.height = LinearLayout.LayoutParams.WRAP_CONTENT;
								  ly_00_00_space.setOrientation(LinearLayout.VERTICAL);
								  ly_00_00_space.setLayoutParams(paramsly_00_00_space);
								  ly_00_00_space.setBackgroundColor(Color.rgb(255, 255, 255));
								  ly_00_00.addView(ly_00_00_space); 
						  // In the 11-tile case max stays 11 because it is not over 11, so the
						  // third row runs from i = 8 to 10.
						  if(max > 11){max = 12;}
						  for(int i=8;i<max;i++){
							  ly_00_00.addView(PublicPerson.get(i).getLinearLayout());
							  ly_00_00.addView(CreateContro_space());
						  }
					}
					
					if(k == 12){
						//横向空白
						ly_00.addView(CreateContro_horizontal_space()); 
						//分层
						ly_00_00 = new LinearLayout(this);
						  LinearLayout.LayoutParams params_00_00 = new LinearLayout.LayoutParams(0, 0);
							params_00_00.width = LinearLayout.LayoutParams.MATCH_PARENT;
							params_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
						  ly_00_00.setOrientation(LinearLayout.HORIZONTAL);
						  ly_00_00.setLayoutParams(params_00_00);
						  ly_00_00.setBackgroundColor(Color.rgb(255, 255, 255));
						  ly_00.addView(ly_00_00); 
						   
						   //空白
						   LinearLayout ly_00_00_space = new LinearLayout(this);
							  LinearLayout.LayoutParams paramsly_00_00_space = new LinearLayout.LayoutParams(0, 0);
								  paramsly_00_00_space.width = FlieSever.dip2px(this, 10);
								  paramsly_00_00_space.height = LinearLayout.LayoutParams.WRAP_CONTENT;
								  ly_00_00_space.setOrientation(LinearLayout.VERTICAL);
								  ly_00_00_space.setLayoutParams(paramsly_00_00_space);
								  ly_00_00_space.setBackgroundColor(Color.rgb(255, 255, 255));
								  ly_00_00.addView(ly_00_00_space); 
						  // The fourth row is reached only with more than twelve tiles. The
						  // candidate list built above cannot reach that count.
						  if(max > 15){max = 16;}
						  for(int i=12;i<max;i++){
							  ly_00_00.addView(PublicPerson.get(i).getLinearLayout());
							  ly_00_00.addView(CreateContro_space());
						  }
					}
					
				}
		}
		// Returns null or the section, ready for initialization to append between the
		// CreateContro00 and CreateContro03 results.
		return ly_00;
	}
	
	/**
	 * Tile pattern shared by every CreateContro02_xx and CreateContro03_xx builder: a 58-unit-wide
	 * vertical column, centered horizontally, holding a 30×30 icon and a wrap-content label below
	 * it. Only the target activity, icon, label and extras differ between builders, so a change to
	 * the tile look has to be repeated in each builder. This one opens manage_00_00 and is gated
	 * by permission detail 0.
	 */
	public LinearLayout CreateContro02_00(){  
		//布局
		LinearLayout ly_00_00_00 = new LinearLayout(this);
		  LinearLayout.LayoutParams paramsly_00_00_00 = new LinearLayout.LayoutParams(0, 0);
			  paramsly_00_00_00.width = FlieSever.dip2px(this, 58);
			  paramsly_00_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			  ly_00_00_00.setGravity(Gravity.CENTER_HORIZONTAL);
			  ly_00_00_00.setOrientation(LinearLayout.VERTICAL);
			  ly_00_00_00.setLayoutParams(paramsly_00_00_00);
			  ly_00_00_00.setBackgroundColor(Color.rgb(255, 255, 255));
			  
			  // The listener reads UserInfo, SystemInfo, TeachingModeId and permission from the
			  // activity when the tile is tapped, not when it is built. The launched screen
			  // therefore sees the field values current at the tap.
			  ly_00_00_00.setOnClickListener(new View.OnClickListener() {
					@Override public void onClick(View v) {
						//通过Intent类的对象，启动manage_00_00类的活动页面
						Intent Intent00 = new Intent(manage_main.this, manage_00_00.class);
						  // Both string arrays are forwarded under the same keys this activity
						  // reads in onCreate, so the target screen can read them back the same
						  // way.
						  Intent00.putExtra("UserInfo", UserInfo);
						  Intent00.putExtra("SystemInfo", SystemInfo);
						  Intent00.putExtra("TeachingModeId", TeachingModeId);
						  
						  Bundle bundleObject = new Bundle();
						  // permission travels as a Serializable inside a separate Bundle that
						  // putExtras merges into the Intent. The receiver finds it under the key
						  // permission, the same key onCreate reads here.
						  bundleObject.putSerializable("permission", permission);
						  Intent00.putExtras(bundleObject);
						startActivity(Intent00);
					}
			  }); 
			  
			//图片
			LinearLayout ly_00_00_00_00 = new LinearLayout(this);
				LinearLayout.LayoutParams paramsly_00_00_00_00 = new LinearLayout.LayoutParams(0, 0);
					paramsly_00_00_00_00.width = FlieSever.dip2px(this, 30);//图片
					paramsly_00_00_00_00.height = FlieSever.dip2px(this, 30);//图片
					ly_00_00_00_00.setOrientation(LinearLayout.VERTICAL);
					ly_00_00_00_00.setLayoutParams(paramsly_00_00_00_00);
					// The icon is drawn as a background, so the drawable fills the 30×30 box set
					// just above.
					ly_00_00_00_00.setBackgroundResource(R.drawable.wms_33_06);
					ly_00_00_00.addView(ly_00_00_00_00); 
					
			//内容
			TextView ly_00_00_00_01 = new TextView(this);
			  LinearLayout.LayoutParams paramsly_00_00_00_01 = new LinearLayout.LayoutParams(0, 0);
				  paramsly_00_00_00_01.width = LinearLayout.LayoutParams.WRAP_CONTENT;
				  paramsly_00_00_00_01.height = LinearLayout.LayoutParams.WRAP_CONTENT; 
				  ly_00_00_00_01.setLayoutParams(paramsly_00_00_00_01); 
			  ly_00_00_00_01.setText("客户信息");
			  // The label size comes from the stored interface font size read in initialization,
			  // so tiles built in the same pass all share one size.
			  ly_00_00_00_01.setTextSize(Interface_Font_Size);
			  ly_00_00_00.addView(ly_00_00_00_01);
			
		return ly_00_00_00;
	}
	
	/**
	 * Opens manage_01_00. It is shown only when permission detail 1 is visible, and it is added
	 * after the other permission-gated tiles, so it comes last among them.
	 */
	public LinearLayout CreateContro02_01(){ 
		//布局
		LinearLayout ly_00_00_00 = new LinearLayout(this);
		  LinearLayout.LayoutParams paramsly_00_00_00 = new LinearLayout.LayoutParams(0, 0);
			  paramsly_00_00_00.width = FlieSever.dip2px(this, 58);
			  paramsly_00_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			  ly_00_00_00.setGravity(Gravity.CENTER_HORIZONTAL);
			  ly_00_00_00.setOrientation(LinearLayout.VERTICAL);
			  ly_00_00_00.setLayoutParams(paramsly_00_00_00);
			  ly_00_00_00.setBackgroundColor(Color.rgb(255, 255, 255));
			  
			  ly_00_00_00.setOnClickListener(new View.OnClickListener() {
					@Override public void onClick(View v) {
						//通过Intent类的对象，启动manage_01_00类的活动页面
						Intent Intent00 = new Intent(manage_main.this, manage_01_00.class);
						  Intent00.putExtra("UserInfo", UserInfo);
						  Intent00.putExtra("SystemInfo", SystemInfo);
						  Intent00.putExtra("TeachingModeId", TeachingModeId);
						  
						  Bundle bundleObject = new Bundle();
						  bundleObject.putSerializable("permission", permission);
						  Intent00.putExtras(bundleObject);
						startActivity(Intent00);
					}
			  }); 
			  
			//图片
			LinearLayout ly_00_00_00_00 = new LinearLayout(this);
				LinearLayout.LayoutParams paramsly_00_00_00_00 = new LinearLayout.LayoutParams(0, 0);
					paramsly_00_00_00_00.width = FlieSever.dip2px(this, 30);//图片
					paramsly_00_00_00_00.height = FlieSever.dip2px(this, 30);//图片
					ly_00_00_00_00.setOrientation(LinearLayout.VERTICAL);
					ly_00_00_00_00.setLayoutParams(paramsly_00_00_00_00);
					ly_00_00_00_00.setBackgroundResource(R.drawable.wms_33_00);
					ly_00_00_00.addView(ly_00_00_00_00); 
					
			//内容
			TextView ly_00_00_00_01 = new TextView(this);
			  LinearLayout.LayoutParams paramsly_00_00_00_01 = new LinearLayout.LayoutParams(0, 0);
				  paramsly_00_00_00_01.width = LinearLayout.LayoutParams.WRAP_CONTENT;
				  paramsly_00_00_00_01.height = LinearLayout.LayoutParams.WRAP_CONTENT; 
				  ly_00_00_00_01.setLayoutParams(paramsly_00_00_00_01); 
			  ly_00_00_00_01.setText("工单记录");
			  ly_00_00_00_01.setTextSize(Interface_Font_Size);
			  ly_00_00_00.addView(ly_00_00_00_01);
			
		return ly_00_00_00;
	}
	
	/**
	 * Opens manage_02_00. It is gated by permission detail 2 and is added second, right after the
	 * detail 0 tile.
	 */
	public LinearLayout CreateContro02_02(){ 
		//布局
		LinearLayout ly_00_00_00 = new LinearLayout(this);
		  LinearLayout.LayoutParams paramsly_00_00_00 = new LinearLayout.LayoutParams(0, 0);
			  paramsly_00_00_00.width = FlieSever.dip2px(this, 58);
			  paramsly_00_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			  ly_00_00_00.setGravity(Gravity.CENTER_HORIZONTAL);
			  ly_00_00_00.setOrientation(LinearLayout.VERTICAL);
			  ly_00_00_00.setLayoutParams(paramsly_00_00_00);
			  ly_00_00_00.setBackgroundColor(Color.rgb(255, 255, 255));
			  
			  ly_00_00_00.setOnClickListener(new View.OnClickListener() {
					@Override public void onClick(View v) {
						//通过Intent类的对象，启动manage_02_00类的活动页面
						Intent Intent00 = new Intent(manage_main.this, manage_02_00.class);
						  Intent00.putExtra("UserInfo", UserInfo);
						  Intent00.putExtra("SystemInfo", SystemInfo);
						  Intent00.putExtra("TeachingModeId", TeachingModeId);
						  
						  Bundle bundleObject = new Bundle();
						  bundleObject.putSerializable("permission", permission);
						  Intent00.putExtras(bundleObject);
						startActivity(Intent00);
					}
			  }); 
			  
			//图片
			LinearLayout ly_00_00_00_00 = new LinearLayout(this);
				LinearLayout.LayoutParams paramsly_00_00_00_00 = new LinearLayout.LayoutParams(0, 0);
					paramsly_00_00_00_00.width = FlieSever.dip2px(this, 30);//图片
					paramsly_00_00_00_00.height = FlieSever.dip2px(this, 30);//图片
					ly_00_00_00_00.setOrientation(LinearLayout.VERTICAL);
					ly_00_00_00_00.setLayoutParams(paramsly_00_00_00_00);
					ly_00_00_00_00.setBackgroundResource(R.drawable.wms_33_02);
					ly_00_00_00.addView(ly_00_00_00_00); 
					
			//内容
			TextView ly_00_00_00_01 = new TextView(this);
			  LinearLayout.LayoutParams paramsly_00_00_00_01 = new LinearLayout.LayoutParams(0, 0);
				  paramsly_00_00_00_01.width = LinearLayout.LayoutParams.WRAP_CONTENT;
				  paramsly_00_00_00_01.height = LinearLayout.LayoutParams.WRAP_CONTENT; 
				  ly_00_00_00_01.setLayoutParams(paramsly_00_00_00_01); 
			  ly_00_00_00_01.setText("资料管理");
			  ly_00_00_00_01.setTextSize(Interface_Font_Size);
			  ly_00_00_00.addView(ly_00_00_00_01);
			
		return ly_00_00_00;
	}
	
	/**
	 * Opens manage_03_00 and is gated by permission detail 3. It uses the same wms_33_01 icon as
	 * the CreateContro02_04 and CreateContro02_05 tiles.
	 */
	public LinearLayout CreateContro02_03(){ 
		//布局
		LinearLayout ly_00_00_00 = new LinearLayout(this);
		  LinearLayout.LayoutParams paramsly_00_00_00 = new LinearLayout.LayoutParams(0, 0);
			  paramsly_00_00_00.width = FlieSever.dip2px(this, 58);
			  paramsly_00_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			  ly_00_00_00.setGravity(Gravity.CENTER_HORIZONTAL);
			  ly_00_00_00.setOrientation(LinearLayout.VERTICAL);
			  ly_00_00_00.setLayoutParams(paramsly_00_00_00);
			  ly_00_00_00.setBackgroundColor(Color.rgb(255, 255, 255));
			  
			  ly_00_00_00.setOnClickListener(new View.OnClickListener() {
					@Override public void onClick(View v) {
						//通过Intent类的对象，启动manage_03_00类的活动页面
						Intent Intent00 = new Intent(manage_main.this, manage_03_00.class);
						  Intent00.putExtra("UserInfo", UserInfo);
						  Intent00.putExtra("SystemInfo", SystemInfo);
						  Intent00.putExtra("TeachingModeId", TeachingModeId);
						  
						  Bundle bundleObject = new Bundle();
						  bundleObject.putSerializable("permission", permission);
						  Intent00.putExtras(bundleObject);
						startActivity(Intent00);
					}
			  }); 
			  
			//图片
			LinearLayout ly_00_00_00_00 = new LinearLayout(this);
				LinearLayout.LayoutParams paramsly_00_00_00_00 = new LinearLayout.LayoutParams(0, 0);
					paramsly_00_00_00_00.width = FlieSever.dip2px(this, 30);//图片
					paramsly_00_00_00_00.height = FlieSever.dip2px(this, 30);//图片
					ly_00_00_00_00.setOrientation(LinearLayout.VERTICAL);
					ly_00_00_00_00.setLayoutParams(paramsly_00_00_00_00);
					ly_00_00_00_00.setBackgroundResource(R.drawable.wms_33_01);
					ly_00_00_00.addView(ly_00_00_00_00); 
					
			//内容
			TextView ly_00_00_00_01 = new TextView(this);
			  LinearLayout.LayoutParams paramsly_00_00_00_01 = new LinearLayout.LayoutParams(0, 0);
				  paramsly_00_00_00_01.width = LinearLayout.LayoutParams.WRAP_CONTENT;
				  paramsly_00_00_00_01.height = LinearLayout.LayoutParams.WRAP_CONTENT; 
				  ly_00_00_00_01.setLayoutParams(paramsly_00_00_00_01); 
			  ly_00_00_00_01.setText("资料分类");
			  ly_00_00_00_01.setTextSize(Interface_Font_Size);
			  ly_00_00_00.addView(ly_00_00_00_01);
			
		return ly_00_00_00;
	}
	
	/**
	 * Opens manage_04_00 and is gated by permission detail 4. In the display order it comes before
	 * the detail 3 tile.
	 */
	public LinearLayout CreateContro02_04(){ 
		//布局
		LinearLayout ly_00_00_00 = new LinearLayout(this);
		  LinearLayout.LayoutParams paramsly_00_00_00 = new LinearLayout.LayoutParams(0, 0);
			  paramsly_00_00_00.width = FlieSever.dip2px(this, 58);
			  paramsly_00_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			  ly_00_00_00.setGravity(Gravity.CENTER_HORIZONTAL);
			  ly_00_00_00.setOrientation(LinearLayout.VERTICAL);
			  ly_00_00_00.setLayoutParams(paramsly_00_00_00);
			  ly_00_00_00.setBackgroundColor(Color.rgb(255, 255, 255));
			  
			  ly_00_00_00.setOnClickListener(new View.OnClickListener() {
					@Override public void onClick(View v) {
						//通过Intent类的对象，启动manage_04_00类的活动页面
						Intent Intent00 = new Intent(manage_main.this, manage_04_00.class);
						  Intent00.putExtra("UserInfo", UserInfo);
						  Intent00.putExtra("SystemInfo", SystemInfo);
						  Intent00.putExtra("TeachingModeId", TeachingModeId);
						  
						  Bundle bundleObject = new Bundle();
						  bundleObject.putSerializable("permission", permission);
						  Intent00.putExtras(bundleObject);
						startActivity(Intent00);
					}
			  }); 
			  
			//图片
			LinearLayout ly_00_00_00_00 = new LinearLayout(this);
				LinearLayout.LayoutParams paramsly_00_00_00_00 = new LinearLayout.LayoutParams(0, 0);
					paramsly_00_00_00_00.width = FlieSever.dip2px(this, 30);//图片
					paramsly_00_00_00_00.height = FlieSever.dip2px(this, 30);//图片
					ly_00_00_00_00.setOrientation(LinearLayout.VERTICAL);
					ly_00_00_00_00.setLayoutParams(paramsly_00_00_00_00);
					ly_00_00_00_00.setBackgroundResource(R.drawable.wms_33_01);
					ly_00_00_00.addView(ly_00_00_00_00); 
					
			//内容
			TextView ly_00_00_00_01 = new TextView(this);
			  LinearLayout.LayoutParams paramsly_00_00_00_01 = new LinearLayout.LayoutParams(0, 0);
				  paramsly_00_00_00_01.width = LinearLayout.LayoutParams.WRAP_CONTENT;
				  paramsly_00_00_00_01.height = LinearLayout.LayoutParams.WRAP_CONTENT; 
				  ly_00_00_00_01.setLayoutParams(paramsly_00_00_00_01); 
			  ly_00_00_00_01.setText("客户标签");
			  ly_00_00_00_01.setTextSize(Interface_Font_Size);
			  ly_00_00_00.addView(ly_00_00_00_01);
			
		return ly_00_00_00;
	}
	
	/**
	 * Opens manage_05_00 with the same extras as the other management tiles, and uses the shared
	 * wms_33_01 icon.
	 */
	public LinearLayout CreateContro02_05(){ 
		//布局
		LinearLayout ly_00_00_00 = new LinearLayout(this);
		  LinearLayout.LayoutParams paramsly_00_00_00 = new LinearLayout.LayoutParams(0, 0);
			  paramsly_00_00_00.width = FlieSever.dip2px(this, 58);
			  paramsly_00_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			  ly_00_00_00.setGravity(Gravity.CENTER_HORIZONTAL);
			  ly_00_00_00.setOrientation(LinearLayout.VERTICAL);
			  ly_00_00_00.setLayoutParams(paramsly_00_00_00);
			  ly_00_00_00.setBackgroundColor(Color.rgb(255, 255, 255));
			  
			  ly_00_00_00.setOnClickListener(new View.OnClickListener() {
					@Override public void onClick(View v) {
						//通过Intent类的对象，启动manage_05_00类的活动页面
						Intent Intent00 = new Intent(manage_main.this, manage_05_00.class);
						  Intent00.putExtra("UserInfo", UserInfo);
						  Intent00.putExtra("SystemInfo", SystemInfo);
						  Intent00.putExtra("TeachingModeId", TeachingModeId);
						  
						  Bundle bundleObject = new Bundle();
						  bundleObject.putSerializable("permission", permission);
						  Intent00.putExtras(bundleObject);
						startActivity(Intent00);
					}
			  }); 
			  
			//图片
			LinearLayout ly_00_00_00_00 = new LinearLayout(this);
				LinearLayout.LayoutParams paramsly_00_00_00_00 = new LinearLayout.LayoutParams(0, 0);
					paramsly_00_00_00_00.width = FlieSever.dip2px(this, 30);//图片
					paramsly_00_00_00_00.height = FlieSever.dip2px(this, 30);//图片
					ly_00_00_00_00.setOrientation(LinearLayout.VERTICAL);
					ly_00_00_00_00.setLayoutParams(paramsly_00_00_00_00);
					ly_00_00_00_00.setBackgroundResource(R.drawable.wms_33_01);
					ly_00_00_00.addView(ly_00_00_00_00); 
					
			//内容
			TextView ly_00_00_00_01 = new TextView(this);
			  LinearLayout.LayoutParams paramsly_00_00_00_01 = new LinearLayout.LayoutParams(0, 0);
				  paramsly_00_00_00_01.width = LinearLayout.LayoutParams.WRAP_CONTENT;
				  paramsly_00_00_00_01.height = LinearLayout.LayoutParams.WRAP_CONTENT; 
				  ly_00_00_00_01.setLayoutParams(paramsly_00_00_00_01); 
			  ly_00_00_00_01.setText("自定属性");
			  ly_00_00_00_01.setTextSize(Interface_Font_Size);
			  ly_00_00_00.addView(ly_00_00_00_01);
			
		return ly_00_00_00;
	}
	
	/**
	 * Opens manage_06_00. It is shown when permission detail 5 is visible, not detail 6, as the
	 * checks in CreateContro02 show.
	 */
	public LinearLayout CreateContro02_06(){ 
		//布局
		LinearLayout ly_00_00_00 = new LinearLayout(this);
		  LinearLayout.LayoutParams paramsly_00_00_00 = new LinearLayout.LayoutParams(0, 0);
			  paramsly_00_00_00.width = FlieSever.dip2px(this, 58);
			  paramsly_00_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			  ly_00_00_00.setGravity(Gravity.CENTER_HORIZONTAL);
			  ly_00_00_00.setOrientation(LinearLayout.VERTICAL);
			  ly_00_00_00.setLayoutParams(paramsly_00_00_00);
			  ly_00_00_00.setBackgroundColor(Color.rgb(255, 255, 255));
			  
			  ly_00_00_00.setOnClickListener(new View.OnClickListener() {
					@Override public void onClick(View v) {
						//通过Intent类的对象，启动manage_06_00类的活动页面
						Intent Intent00 = new Intent(manage_main.this, manage_06_00.class);
						  Intent00.putExtra("UserInfo", UserInfo);
						  Intent00.putExtra("SystemInfo", SystemInfo);
						  Intent00.putExtra("TeachingModeId", TeachingModeId);
						  
						  Bundle bundleObject = new Bundle();
						  bundleObject.putSerializable("permission", permission);
						  Intent00.putExtras(bundleObject);
						startActivity(Intent00);
					}
			  }); 
			  
			//图片
			LinearLayout ly_00_00_00_00 = new LinearLayout(this);
				LinearLayout.LayoutParams paramsly_00_00_00_00 = new LinearLayout.LayoutParams(0, 0);
					paramsly_00_00_00_00.width = FlieSever.dip2px(this, 30);//图片
					paramsly_00_00_00_00.height = FlieSever.dip2px(this, 30);//图片
					ly_00_00_00_00.setOrientation(LinearLayout.VERTICAL);
					ly_00_00_00_00.setLayoutParams(paramsly_00_00_00_00);
					ly_00_00_00_00.setBackgroundResource(R.drawable.wms_33_05);
					ly_00_00_00.addView(ly_00_00_00_00); 
					
			//内容
			TextView ly_00_00_00_01 = new TextView(this);
			  LinearLayout.LayoutParams paramsly_00_00_00_01 = new LinearLayout.LayoutParams(0, 0);
				  paramsly_00_00_00_01.width = LinearLayout.LayoutParams.WRAP_CONTENT;
				  paramsly_00_00_00_01.height = LinearLayout.LayoutParams.WRAP_CONTENT; 
				  ly_00_00_00_01.setLayoutParams(paramsly_00_00_00_01); 
			  ly_00_00_00_01.setText("产品信息");
			  ly_00_00_00_01.setTextSize(Interface_Font_Size);
			  ly_00_00_00.addView(ly_00_00_00_01);
			
		return ly_00_00_00;
	}
	
	/**
	 * Opens manage_07_00 and is gated by permission detail 6. It is added third, so it can appear
	 * in the first row.
	 */
	public LinearLayout CreateContro02_07(){ 
		//布局
		LinearLayout ly_00_00_00 = new LinearLayout(this);
		  LinearLayout.LayoutParams paramsly_00_00_00 = new LinearLayout.LayoutParams(0, 0);
			  paramsly_00_00_00.width = FlieSever.dip2px(this, 58);
			  paramsly_00_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			  ly_00_00_00.setGravity(Gravity.CENTER_HORIZONTAL);
			  ly_00_00_00.setOrientation(LinearLayout.VERTICAL);
			  ly_00_00_00.setLayoutParams(paramsly_00_00_00);
			  ly_00_00_00.setBackgroundColor(Color.rgb(255, 255, 255));
			  
			  ly_00_00_00.setOnClickListener(new View.OnClickListener() {
					@Override public void onClick(View v) {
						//通过Intent类的对象，启动manage_07_00类的活动页面
						Intent Intent00 = new Intent(manage_main.this, manage_07_00.class);
						  Intent00.putExtra("UserInfo", UserInfo);
						  Intent00.putExtra("SystemInfo", SystemInfo);
						  Intent00.putExtra("TeachingModeId", TeachingModeId);
						  
						  Bundle bundleObject = new Bundle();
						  bundleObject.putSerializable("permission", permission);
						  Intent00.putExtras(bundleObject);
						startActivity(Intent00);
					}
			  }); 
			  
			//图片
			LinearLayout ly_00_00_00_00 = new LinearLayout(this);
				LinearLayout.LayoutParams paramsly_00_00_00_00 = new LinearLayout.LayoutParams(0, 0);
					paramsly_00_00_00_00.width = FlieSever.dip2px(this, 30);//图片
					paramsly_00_00_00_00.height = FlieSever.dip2px(this, 30);//图片
					ly_00_00_00_00.setOrientation(LinearLayout.VERTICAL);
					ly_00_00_00_00.setLayoutParams(paramsly_00_00_00_00);
					ly_00_00_00_00.setBackgroundResource(R.drawable.wms_33_07);
					ly_00_00_00.addView(ly_00_00_00_00); 
					
			//内容
			TextView ly_00_00_00_01 = new TextView(this);
			  LinearLayout.LayoutParams paramsly_00_00_00_01 = new LinearLayout.LayoutParams(0, 0);
				  paramsly_00_00_00_01.width = LinearLayout.LayoutParams.WRAP_CONTENT;
				  paramsly_00_00_00_01.height = LinearLayout.LayoutParams.WRAP_CONTENT; 
				  ly_00_00_00_01.setLayoutParams(paramsly_00_00_00_01); 
			  ly_00_00_00_01.setText("订单管理");
			  ly_00_00_00_01.setTextSize(Interface_Font_Size);
			  ly_00_00_00.addView(ly_00_00_00_01);
			
		return ly_00_00_00;
	}
	
	/**
	 * Opens manage_08_00 and is gated by permission detail 7. Its wms_33_03 icon is also used by
	 * CreateContro02_10.
	 */
	public LinearLayout CreateContro02_08(){ 
		//布局
		LinearLayout ly_00_00_00 = new LinearLayout(this);
		  LinearLayout.LayoutParams paramsly_00_00_00 = new LinearLayout.LayoutParams(0, 0);
			  paramsly_00_00_00.width = FlieSever.dip2px(this, 58);
			  paramsly_00_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			  ly_00_00_00.setGravity(Gravity.CENTER_HORIZONTAL);
			  ly_00_00_00.setOrientation(LinearLayout.VERTICAL);
			  ly_00_00_00.setLayoutParams(paramsly_00_00_00);
			  ly_00_00_00.setBackgroundColor(Color.rgb(255, 255, 255));
			  
			  ly_00_00_00.setOnClickListener(new View.OnClickListener() {
					@Override public void onClick(View v) {
						//通过Intent类的对象，启动manage_08_00类的活动页面
						Intent Intent00 = new Intent(manage_main.this, manage_08_00.class);
						  Intent00.putExtra("UserInfo", UserInfo);
						  Intent00.putExtra("SystemInfo", SystemInfo);
						  Intent00.putExtra("TeachingModeId", TeachingModeId);
						  
						  Bundle bundleObject = new Bundle();
						  bundleObject.putSerializable("permission", permission);
						  Intent00.putExtras(bundleObject);
						startActivity(Intent00);
					}
			  }); 
			  
			//图片
			LinearLayout ly_00_00_00_00 = new LinearLayout(this);
				LinearLayout.LayoutParams paramsly_00_00_00_00 = new LinearLayout.LayoutParams(0, 0);
					paramsly_00_00_00_00.width = FlieSever.dip2px(this, 30);//图片
					paramsly_00_00_00_00.height = FlieSever.dip2px(this, 30);//图片
					ly_00_00_00_00.setOrientation(LinearLayout.VERTICAL);
					ly_00_00_00_00.setLayoutParams(paramsly_00_00_00_00);
					ly_00_00_00_00.setBackgroundResource(R.drawable.wms_33_03);
					ly_00_00_00.addView(ly_00_00_00_00); 
					
			//内容
			TextView ly_00_00_00_01 = new TextView(this);
			  LinearLayout.LayoutParams paramsly_00_00_00_01 = new LinearLayout.LayoutParams(0, 0);
				  paramsly_00_00_00_01.width = LinearLayout.LayoutParams.WRAP_CONTENT;
				  paramsly_00_00_00_01.height = LinearLayout.LayoutParams.WRAP_CONTENT; 
				  ly_00_00_00_01.setLayoutParams(paramsly_00_00_00_01); 
			  ly_00_00_00_01.setText("到期提醒");
			  ly_00_00_00_01.setTextSize(Interface_Font_Size);
			  ly_00_00_00.addView(ly_00_00_00_01);
			
		return ly_00_00_00;
	}
	
	/**
	 * Opens Teaching_Main. Unlike the other tiles, it does not forward TeachingModeId.
	 */
	public LinearLayout CreateContro02_09(){ 
		//布局
		LinearLayout ly_00_00_00 = new LinearLayout(this);
		  LinearLayout.LayoutParams paramsly_00_00_00 = new LinearLayout.LayoutParams(0, 0);
			  paramsly_00_00_00.width = FlieSever.dip2px(this, 58);
			  paramsly_00_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			  ly_00_00_00.setGravity(Gravity.CENTER_HORIZONTAL);
			  ly_00_00_00.setOrientation(LinearLayout.VERTICAL);
			  ly_00_00_00.setLayoutParams(paramsly_00_00_00);
			  ly_00_00_00.setBackgroundColor(Color.rgb(255, 255, 255));
			  
			  ly_00_00_00.setOnClickListener(new View.OnClickListener() {
					@Override public void onClick(View v) {
						//通过Intent类的对象，启动Teaching_Main类的活动页面
						Intent Intent00 = new Intent(manage_main.this, Teaching_Main.class);
						  Intent00.putExtra("UserInfo", UserInfo);
						  Intent00.putExtra("SystemInfo", SystemInfo);
						  
						  Bundle bundleObject = new Bundle();
						  bundleObject.putSerializable("permission", permission);
						  Intent00.putExtras(bundleObject);
						startActivity(Intent00);
					}
			  }); 
			  
			//图片
			LinearLayout ly_00_00_00_00 = new LinearLayout(this);
				LinearLayout.LayoutParams paramsly_00_00_00_00 = new LinearLayout.LayoutParams(0, 0);
					paramsly_00_00_00_00.width = FlieSever.dip2px(this, 30);//图片
					paramsly_00_00_00_00.height = FlieSever.dip2px(this, 30);//图片
					ly_00_00_00_00.setOrientation(LinearLayout.VERTICAL);
					ly_00_00_00_00.setLayoutParams(paramsly_00_00_00_00);
					ly_00_00_00_00.setBackgroundResource(R.drawable.wms_33_131);
					ly_00_00_00.addView(ly_00_00_00_00); 
					
			//内容
			TextView ly_00_00_00_01 = new TextView(this);
			  LinearLayout.LayoutParams paramsly_00_00_00_01 = new LinearLayout.LayoutParams(0, 0);
				  paramsly_00_00_00_01.width = LinearLayout.LayoutParams.WRAP_CONTENT;
				  paramsly_00_00_00_01.height = LinearLayout.LayoutParams.WRAP_CONTENT; 
				  ly_00_00_00_01.setLayoutParams(paramsly_00_00_00_01); 
			  ly_00_00_00_01.setText("教学模式");
			  ly_00_00_00_01.setTextSize(Interface_Font_Size);
			  ly_00_00_00.addView(ly_00_00_00_01);
			
		return ly_00_00_00;
	}
	
	public LinearLayout CreateContro02_10(){ 
		//布局
		LinearLayout ly_00_00_00 = new LinearLayout(this);
		  LinearLayout.LayoutParams paramsly_00_00_00 = new LinearLayout.LayoutParams(0, 0);
			  paramsly_00_00_00.width = FlieSever.dip2px(this, 58);
			  paramsly_00_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			  ly_00_00_00.setGravity(Gravity.CENTER_HORIZONTAL);
			  ly_00_00_00.setOrientation(LinearLayout.VERTICAL);
			  ly_00_00_00.setLayoutParams(paramsly_00_00_00);
			  ly_00_00_00.setBackgroundColor(Color.rgb(255, 255, 255));
			  
			  ly_00_00_00.setOnClickListener(new View.OnClickListener() {
					@Override public void onClick(View v) {
					}
			  }); 
			  
			//图片
			LinearLayout ly_00_00_00_00 = new LinearLayout(this);
				LinearLayout.LayoutParams paramsly_00_00_00_00 = new LinearLayout.LayoutParams(0, 0);
					paramsly_00_00_00_00.width = FlieSever.dip2px(this, 30);//图片
					paramsly_00_00_00_00.height = FlieSever.dip2px(this, 30);//图片
					ly_00_00_00_00.setOrientation(LinearLayout.VERTICAL);
					ly_00_00_00_00.setLayoutParams(paramsly_00_00_00_00);
					ly_00_00_00_00.setBackgroundResource(R.drawable.wms_33_03);
					ly_00_00_00.addView(ly_00_00_00_00); 
					
			//内容
			TextView ly_00_00_00_01 = new TextView(this);
			  LinearLayout.LayoutParams paramsly_00_00_00_01 = new LinearLayout.LayoutParams(0, 0);
				  paramsly_00_00_00_01.width = LinearLayout.LayoutParams.WRAP_CONTENT;
				  paramsly_00_00_00_01.height = LinearLayout.LayoutParams.WRAP_CONTENT; 
				  ly_00_00_00_01.setLayoutParams(paramsly_00_00_00_01); 
			  ly_00_00_00_01.setText("仓库管理");
			  ly_00_00_00_01.setTextSize(Interface_Font_Size);
			  ly_00_00_00.addView(ly_00_00_00_01);
			
		return ly_00_00_00;
	}
	
	/**
	 * Opens manage_09_00. It is added together with CreateContro02_12 whenever SystemInfo[0]
	 * contains usr, whatever the permission details say.
	 */
	public LinearLayout CreateContro02_11(){ 
		//布局
		LinearLayout ly_00_00_00 = new LinearLayout(this);
		  LinearLayout.LayoutParams paramsly_00_00_00 = new LinearLayout.LayoutParams(0, 0);
			  paramsly_00_00_00.width = FlieSever.dip2px(this, 58);
			  paramsly_00_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			  ly_00_00_00.setGravity(Gravity.CENTER_HORIZONTAL);
			  ly_00_00_00.setOrientation(LinearLayout.VERTICAL);
			  ly_00_00_00.setLayoutParams(paramsly_00_00_00);
			  ly_00_00_00.setBackgroundColor(Color.rgb(255, 255, 255));
			  
			  ly_00_00_00.setOnClickListener(new View.OnClickListener() {
					@Override public void onClick(View v) {
						//通过Intent类的对象，启动manage_09_00类的活动页面
						Intent Intent00 = new Intent(manage_main.this, manage_09_00.class);
						  Intent00.putExtra("UserInfo", UserInfo);
						  Intent00.putExtra("SystemInfo", SystemInfo);
						  Intent00.putExtra("TeachingModeId", TeachingModeId);
						  
						  Bundle bundleObject = new Bundle();
						  bundleObject.putSerializable("permission", permission);
						  Intent00.putExtras(bundleObject);
						startActivity(Intent00);
					}
			  }); 
			  
			//图片
			LinearLayout ly_00_00_00_00 = new LinearLayout(this);
				LinearLayout.LayoutParams paramsly_00_00_00_00 = new LinearLayout.LayoutParams(0, 0);
					paramsly_00_00_00_00.width = FlieSever.dip2px(this, 30);//图片
					paramsly_00_00_00_00.height = FlieSever.dip2px(this, 30);//图片
					ly_00_00_00_00.setOrientation(LinearLayout.VERTICAL);
					ly_00_00_00_00.setLayoutParams(paramsly_00_00_00_00);
					ly_00_00_00_00.setBackgroundResource(R.drawable.wms_33_146);
					ly_00_00_00.addView(ly_00_00_00_00); 
					
			//内容
			TextView ly_00_00_00_01 = new TextView(this);
			  LinearLayout.LayoutParams paramsly_00_00_00_01 = new LinearLayout.LayoutParams(0, 0);
				  paramsly_00_00_00_01.width = LinearLayout.LayoutParams.WRAP_CONTENT;
				  paramsly_00_00_00_01.height = LinearLayout.LayoutParams.WRAP_CONTENT; 
				  ly_00_00_00_01.setLayoutParams(paramsly_00_00_00_01); 
			  ly_00_00_00_01.setText("出行地图");
			  ly_00_00_00_01.setTextSize(Interface_Font_Size);
			  ly_00_00_00.addView(ly_00_00_00_01);
			
		return ly_00_00_00;
	}
	
	/**
	 * Opens manage_10_00. It shares the wms_33_146 icon with CreateContro02_11 and always sits
	 * directly after that tile in the list.
	 */
	public LinearLayout CreateContro02_12(){ 
		//布局
		LinearLayout ly_00_00_00 = new LinearLayout(this);
		  LinearLayout.LayoutParams paramsly_00_00_00 = new LinearLayout.LayoutParams(0, 0);
			  paramsly_00_00_00.width = FlieSever.dip2px(this, 58);
			  paramsly_00_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			  ly_00_00_00.setGravity(Gravity.CENTER_HORIZONTAL);
			  ly_00_00_00.setOrientation(LinearLayout.VERTICAL);
			  ly_00_00_00.setLayoutParams(paramsly_00_00_00);
			  ly_00_00_00.setBackgroundColor(Color.rgb(255, 255, 255));
			  
			  ly_00_00_00.setOnClickListener(new View.OnClickListener() {
					@Override public void onClick(View v) {
						//通过Intent类的对象，启动manage_10_00类的活动页面
						Intent Intent00 = new Intent(manage_main.this, manage_10_00.class);
						  Intent00.putExtra("UserInfo", UserInfo);
						  Intent00.putExtra("SystemInfo", SystemInfo);
						  Intent00.putExtra("TeachingModeId", TeachingModeId);
						  
						  Bundle bundleObject = new Bundle();
						  bundleObject.putSerializable("permission", permission);
						  Intent00.putExtras(bundleObject);
						startActivity(Intent00);
					}
			  }); 
			  
			//图片
			LinearLayout ly_00_00_00_00 = new LinearLayout(this);
				LinearLayout.LayoutParams paramsly_00_00_00_00 = new LinearLayout.LayoutParams(0, 0);
					paramsly_00_00_00_00.width = FlieSever.dip2px(this, 30);//图片
					paramsly_00_00_00_00.height = FlieSever.dip2px(this, 30);//图片
					ly_00_00_00_00.setOrientation(LinearLayout.VERTICAL);
					ly_00_00_00_00.setLayoutParams(paramsly_00_00_00_00);
					ly_00_00_00_00.setBackgroundResource(R.drawable.wms_33_146);
					ly_00_00_00.addView(ly_00_00_00_00); 
					
			//内容
			TextView ly_00_00_00_01 = new TextView(this);
			  LinearLayout.LayoutParams paramsly_00_00_00_01 = new LinearLayout.LayoutParams(0, 0);
				  paramsly_00_00_00_01.width = LinearLayout.LayoutParams.WRAP_CONTENT;
				  paramsly_00_00_00_01.height = LinearLayout.LayoutParams.WRAP_CONTENT; 
				  ly_00_00_00_01.setLayoutParams(paramsly_00_00_00_01); 
			  ly_00_00_00_01.setText("路线单");
			  ly_00_00_00_01.setTextSize(Interface_Font_Size);
			  ly_00_00_00.addView(ly_00_00_00_01);
			
		return ly_00_00_00;
	}
	
	/**
	 * Opens manage_10_03 with the standard extras. It uses the same wms_33_146 icon as the two
	 * route tiles.
	 */
	public LinearLayout CreateContro02_13(){ 
		//布局
		LinearLayout ly_00_00_00 = new LinearLayout(this);
		  LinearLayout.LayoutParams paramsly_00_00_00 = new LinearLayout.LayoutParams(0, 0);
			  paramsly_00_00_00.width = FlieSever.dip2px(this, 58);
			  paramsly_00_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			  ly_00_00_00.setGravity(Gravity.CENTER_HORIZONTAL);
			  ly_00_00_00.setOrientation(LinearLayout.VERTICAL);
			  ly_00_00_00.setLayoutParams(paramsly_00_00_00);
			  ly_00_00_00.setBackgroundColor(Color.rgb(255, 255, 255));
			  ly_00_00_00.setOnClickListener(new View.OnClickListener() {
					@Override public void onClick(View v) {
						//通过Intent类的对象，启动manage_10_03类的活动页面
						Intent Intent00 = new Intent(manage_main.this, manage_10_03.class);
						 Intent00.putExtra("UserInfo", UserInfo);
						 Intent00.putExtra("SystemInfo", SystemInfo);
						 Intent00.putExtra("TeachingModeId", TeachingModeId);
						  
						 Bundle bundleObject = new Bundle();
						 bundleObject.putSerializable("permission", permission);
						 Intent00.putExtras(bundleObject);
						 startActivity(Intent00);
					}
			  }); 
			  
			//图片
			LinearLayout ly_00_00_00_00 = new LinearLayout(this);
				LinearLayout.LayoutParams paramsly_00_00_00_00 = new LinearLayout.LayoutParams(0, 0);
					paramsly_00_00_00_00.width = FlieSever.dip2px(this, 30);//图片
					paramsly_00_00_00_00.height = FlieSever.dip2px(this, 30);//图片
					ly_00_00_00_00.setOrientation(LinearLayout.VERTICAL);
					ly_00_00_00_00.setLayoutParams(paramsly_00_00_00_00);
					ly_00_00_00_00.setBackgroundResource(R.drawable.wms_33_146);
					ly_00_00_00.addView(ly_00_00_00_00); 
					
			//内容
			TextView ly_00_00_00_01 = new TextView(this);
			  LinearLayout.LayoutParams paramsly_00_00_00_01 = new LinearLayout.LayoutParams(0, 0);
				  paramsly_00_00_00_01.width = LinearLayout.LayoutParams.WRAP_CONTENT;
				  paramsly_00_00_00_01.height = LinearLayout.LayoutParams.WRAP_CONTENT; 
				  ly_00_00_00_01.setLayoutParams(paramsly_00_00_00_01); 
			  ly_00_00_00_01.setText("路线分段");
			  ly_00_00_00_01.setTextSize(Interface_Font_Size);
			  ly_00_00_00.addView(ly_00_00_00_01);
			
		return ly_00_00_00;
	}
	
	//更多
	public LinearLayout CreateContro03(){
		// Builds the More section. The customisation and settings tiles are always added, so the
		// list has at least two entries and this builder never returns null. It still throws if
		// permission or SystemInfo cannot be indexed.
		List<Machine_Main> PublicPerson = new ArrayList<Machine_Main>();
		
		Machine_Main personb = new Machine_Main(1,CreateContro03_00());
		Machine_Main personc = new Machine_Main(1,CreateContro03_01());
		
		Machine_Main persond = new Machine_Main(1,CreateContro03_02());
		Machine_Main persone = new Machine_Main(1,CreateContro03_03());
		
		   PublicPerson.add(personb);PublicPerson.add(personc);
		   // The permission and user management tiles both need detail 8 visible and SystemInfo[1]
		   // different from the literal text null. equals is case-sensitive, so any other text,
		   // including NULL in capitals, shows them.
		   if(permission.getPermdetails().get(8).getVisibility() == 1){ 
		   if(SystemInfo[1].equals("null")){ 
		   }else{
			   // The two admin tiles are added as a pair, so the list holds either two or four
			   // tiles.
			   PublicPerson.add(persond);PublicPerson.add(persone);
		   }
		}
		
		//整个布局
		LinearLayout ly_00;
		
		if(PublicPerson.size() == 0){
			ly_00 = null;
		}else{
			//整个布局
			ly_00 = new LinearLayout(this);
			  LinearLayout.LayoutParams params_00 = new LinearLayout.LayoutParams(0, 0);
				params_00.width = LinearLayout.LayoutParams.MATCH_PARENT;
				params_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			  ly_00.setOrientation(LinearLayout.VERTICAL);
			  ly_00.setLayoutParams(params_00); 
			
			//=================================================================================== 空白区域1
			LinearLayout ly_00_space = new LinearLayout(this);
			  LinearLayout.LayoutParams paramsly_00_space = new LinearLayout.LayoutParams(0, 0);
				paramsly_00_space.width = LinearLayout.LayoutParams.MATCH_PARENT;
				paramsly_00_space.height = FlieSever.dip2px(this, 10);
			  ly_00_space.setOrientation(LinearLayout.VERTICAL);
			  ly_00_space.setLayoutParams(paramsly_00_space);
			  ly_00.addView(ly_00_space); 
			  
			//=================================================================================== 空白区域2
			LinearLayout ly_00_space_whlite00 = new LinearLayout(this);
			  LinearLayout.LayoutParams paramsly_00_space_whlite00 = new LinearLayout.LayoutParams(0, 0);
				  paramsly_00_space_whlite00.width = LinearLayout.LayoutParams.MATCH_PARENT;
				  paramsly_00_space_whlite00.height = FlieSever.dip2px(this, 10);
				  ly_00_space_whlite00.setOrientation(LinearLayout.VERTICAL);
				  ly_00_space_whlite00.setLayoutParams(paramsly_00_space_whlite00);
				  ly_00_space_whlite00.setBackgroundColor(Color.rgb(255, 255, 255));
				  ly_00.addView(ly_00_space_whlite00); 
			  
			///////============================================================================ 标题1
			LinearLayout ly_00_tile = new LinearLayout(this);
			  // The header matches CreateContro00: an uncolored gap, a white gap, a title row with
			  // a green bar, and another white gap, followed by the tiles.
			  LinearLayout.LayoutParams params_00_tile = new LinearLayout.LayoutParams(0, 0);
				params_00_tile.width = LinearLayout.LayoutParams.MATCH_PARENT;
				params_00_tile.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			  ly_00_tile.setOrientation(LinearLayout.HORIZONTAL);
			  ly_00_tile.setLayoutParams(params_00_tile);
			  ly_00_tile.setBackgroundColor(Color.rgb(255, 255, 255));
			  ly_00.addView(ly_00_tile); 
			  
			//===========================================================================空白区域3
			LinearLayout ly_00_space_whlite01 = new LinearLayout(this);
			  LinearLayout.LayoutParams paramsly_00_space_whlite01 = new LinearLayout.LayoutParams(0, 0);
				  paramsly_00_space_whlite01.width = LinearLayout.LayoutParams.MATCH_PARENT;
				  paramsly_00_space_whlite01.height = FlieSever.dip2px(this, 10);
				  ly_00_space_whlite01.setOrientation(LinearLayout.VERTICAL);
				  ly_00_space_whlite01.setLayoutParams(paramsly_00_space_whlite01);
				  ly_00_space_whlite01.setBackgroundColor(Color.rgb(255, 255, 255));
				  ly_00.addView(ly_00_space_whlite01); 
			  
			   //空白
				 LinearLayout ly_00_tile_space = new LinearLayout(this);
				  LinearLayout.LayoutParams params_00_tile_space = new LinearLayout.LayoutParams(0, 0);
					  params_00_tile_space.width = FlieSever.dip2px(this, 10);
					  params_00_tile_space.height = LinearLayout.LayoutParams.MATCH_PARENT;
					  ly_00_tile_space.setOrientation(LinearLayout.HORIZONTAL);
					  ly_00_tile_space.setLayoutParams(params_00_tile_space);
					  ly_00_tile_space.setBackgroundColor(Color.rgb(255, 255, 255));
					  ly_00_tile.addView(ly_00_tile_space); 
			   
			   //绿色标记
			   LinearLayout ly_00_tile_green = new LinearLayout(this);
				  LinearLayout.LayoutParams params_00_tile_green = new LinearLayout.LayoutParams(0, 0);
	  				params_00_tile_green.width = FlieSever.dip2px(this, 5);
	  				params_00_tile_green.height = LinearLayout.LayoutParams.MATCH_PARENT;
	  				params_00_tile_green.gravity = Gravity.CENTER;
	  				params_00_tile_green.rightMargin = FlieSever.dip2px(this, 10);
				  ly_00_tile_green.setOrientation(LinearLayout.HORIZONTAL);
				  ly_00_tile_green.setLayoutParams(params_00_tile_green);
				  ly_00_tile_green.setBackgroundColor(Color.parseColor("#51B261")); 
				  ly_00_tile.addView(ly_00_tile_green); 
				  
			  TextView ly_00_tile_text = new TextView(this);
			    LinearLayout.LayoutParams paramsly_00_tile_text = new LinearLayout.LayoutParams(0, 0);
					paramsly_00_tile_text.width = LinearLayout.LayoutParams.MATCH_PARENT;
					paramsly_00_tile_text.height = LinearLayout.LayoutParams.WRAP_CONTENT; 
					ly_00_tile_text.setLayoutParams(paramsly_00_tile_text); 
					// The title again uses a fixed size of 16, independent of the stored font
					// sizes.
					ly_00_tile_text.setText("更多");
					ly_00_tile_text.setTextSize(16);
					ly_00_tile.addView(ly_00_tile_text); 
			  
			/////======================================================================  信息面板
				for(int k=0;k<PublicPerson.size();k++){
					
					LinearLayout ly_00_00;
					int max = PublicPerson.size();
					
					// Only a k == 0 row is built here, which is enough because the list holds two
					// or four tiles. A fifth tile added above would not appear.
					if(k == 0){
						//分层
						ly_00_00 = new LinearLayout(this);
						  LinearLayout.LayoutParams params_00_00 = new LinearLayout.LayoutParams(0, 0);
							params_00_00.width = LinearLayout.LayoutParams.MATCH_PARENT;
							params_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
						  ly_00_00.setOrientation(LinearLayout.HORIZONTAL);
						  ly_00_00.setLayoutParams(params_00_00);
						  ly_00_00.setBackgroundColor(Color.rgb(255, 255, 255));
						  ly_00.addView(ly_00_00); 
						   
						   //空白
						   LinearLayout ly_00_00_space = new LinearLayout(this);
							  LinearLayout.LayoutParams paramsly_00_00_space = new LinearLayout.LayoutParams(0, 0);
								  paramsly_00_00_space.width = FlieSever.dip2px(this, 10);
								  paramsly_00_00_space.height = LinearLayout.LayoutParams.WRAP_CONTENT;
								  ly_00_00_space.setOrientation(LinearLayout.VERTICAL);
								  ly_00_00_space.setLayoutParams(paramsly_00_00_space);
								  ly_00_00_space.setBackgroundColor(Color.rgb(255, 255, 255));
								  ly_00_00.addView(ly_00_00_space); 
						  // With four tiles max is clamped to 4 and fills the row; with two it
						  // stays 2, leaving the right side of the row empty.
						  if(max > 3){max = 4;}
						  for(int i=0;i<max;i++){
							  ly_00_00.addView(PublicPerson.get(i).getLinearLayout());
							  ly_00_00.addView(CreateContro_space());
						  }
					}
					
				}
		}
		// The result is never null, so initialization always appends this section last.
		return ly_00;
	}
	
	/**
	 * Opens main_03_05 and is added to the More section unconditionally. Unlike the other tiles,
	 * it sends a CallModule extra equal to its own label text and sends no TeachingModeId.
	 */
	public LinearLayout CreateContro03_00(){  
		//布局
		LinearLayout ly_00_00_00 = new LinearLayout(this);
		  LinearLayout.LayoutParams paramsly_00_00_00 = new LinearLayout.LayoutParams(0, 0);
			  paramsly_00_00_00.width = FlieSever.dip2px(this, 58);
			  paramsly_00_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			  ly_00_00_00.setGravity(Gravity.CENTER_HORIZONTAL);
			  ly_00_00_00.setOrientation(LinearLayout.VERTICAL);
			  ly_00_00_00.setLayoutParams(paramsly_00_00_00);
			  ly_00_00_00.setBackgroundColor(Color.rgb(255, 255, 255));
			  
			  ly_00_00_00.setOnClickListener(new View.OnClickListener() {
					@Override public void onClick(View v) {
						//通过Intent类的对象，启动main_03_05类的活动页面
						Intent Intent00 = new Intent(manage_main.this, main_03_05.class);
						  Intent00.putExtra("UserInfo", UserInfo);
						  Intent00.putExtra("SystemInfo", SystemInfo);
						  Intent00.putExtra("CallModule", "功能定制");
						  
						  Bundle bundleObject = new Bundle();
						  bundleObject.putSerializable("permission", permission);
						  Intent00.putExtras(bundleObject);
						startActivity(Intent00);
					}
			  }); 
			  
			//图片
			LinearLayout ly_00_00_00_00 = new LinearLayout(this);
				LinearLayout.LayoutParams paramsly_00_00_00_00 = new LinearLayout.LayoutParams(0, 0);
					paramsly_00_00_00_00.width = FlieSever.dip2px(this, 30);//图片
					paramsly_00_00_00_00.height = FlieSever.dip2px(this, 30);//图片
					ly_00_00_00_00.setOrientation(LinearLayout.VERTICAL);
					ly_00_00_00_00.setLayoutParams(paramsly_00_00_00_00);
					ly_00_00_00_00.setBackgroundResource(R.drawable.wms_33_62);
					ly_00_00_00.addView(ly_00_00_00_00); 
					
			//内容
			TextView ly_00_00_00_01 = new TextView(this);
			  LinearLayout.LayoutParams paramsly_00_00_00_01 = new LinearLayout.LayoutParams(0, 0);
				  paramsly_00_00_00_01.width = LinearLayout.LayoutParams.WRAP_CONTENT;
				  paramsly_00_00_00_01.height = LinearLayout.LayoutParams.WRAP_CONTENT; 
				  ly_00_00_00_01.setLayoutParams(paramsly_00_00_00_01); 
			  ly_00_00_00_01.setText("功能定制");
			  ly_00_00_00_01.setTextSize(Interface_Font_Size);
			  ly_00_00_00.addView(ly_00_00_00_01);
			
		return ly_00_00_00;
	}
	
	/**
	 * Opens main_03_00 with the standard extras, including TeachingModeId. It is the second tile
	 * that every user sees in the More section.
	 */
	public LinearLayout CreateContro03_01(){  
		//布局
		LinearLayout ly_00_00_00 = new LinearLayout(this);
		  LinearLayout.LayoutParams paramsly_00_00_00 = new LinearLayout.LayoutParams(0, 0);
			  paramsly_00_00_00.width = FlieSever.dip2px(this, 58);
			  paramsly_00_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			  ly_00_00_00.setGravity(Gravity.CENTER_HORIZONTAL);
			  ly_00_00_00.setOrientation(LinearLayout.VERTICAL);
			  ly_00_00_00.setLayoutParams(paramsly_00_00_00);
			  ly_00_00_00.setBackgroundColor(Color.rgb(255, 255, 255));
			  
			  ly_00_00_00.setOnClickListener(new View.OnClickListener() {
					@Override public void onClick(View v) {
						//通过Intent类的对象，启动main_03_00类的活动页面
						Intent Intent00 = new Intent(manage_main.this, main_03_00.class);
						  Intent00.putExtra("UserInfo", UserInfo);
						  Intent00.putExtra("SystemInfo", SystemInfo);
						  Intent00.putExtra("TeachingModeId", TeachingModeId);
						  Bundle bundleObject = new Bundle();
						  bundleObject.putSerializable("permission", permission);
						  Intent00.putExtras(bundleObject);
						startActivity(Intent00);
					}
			  }); 
			  
			//图片
			LinearLayout ly_00_00_00_00 = new LinearLayout(this);
				LinearLayout.LayoutParams paramsly_00_00_00_00 = new LinearLayout.LayoutParams(0, 0);
					paramsly_00_00_00_00.width = FlieSever.dip2px(this, 30);//图片
					paramsly_00_00_00_00.height = FlieSever.dip2px(this, 30);//图片
					ly_00_00_00_00.setOrientation(LinearLayout.VERTICAL);
					ly_00_00_00_00.setLayoutParams(paramsly_00_00_00_00);
					ly_00_00_00_00.setBackgroundResource(R.drawable.settings);
					ly_00_00_00.addView(ly_00_00_00_00); 
					
			//内容
			TextView ly_00_00_00_01 = new TextView(this);
			  LinearLayout.LayoutParams paramsly_00_00_00_01 = new LinearLayout.LayoutParams(0, 0);
				  paramsly_00_00_00_01.width = LinearLayout.LayoutParams.WRAP_CONTENT;
				  paramsly_00_00_00_01.height = LinearLayout.LayoutParams.WRAP_CONTENT; 
				  ly_00_00_00_01.setLayoutParams(paramsly_00_00_00_01); 
			  ly_00_00_00_01.setText("设置");
			  ly_00_00_00_01.setTextSize(Interface_Font_Size);
			  ly_00_00_00.addView(ly_00_00_00_01);
			
		return ly_00_00_00;
	}
	
	/**
	 * Opens manage_perm_select. It shares the wms_33_63 icon with CreateContro03_03 and appears
	 * only under the detail 8 and SystemInfo[1] check.
	 */
	public LinearLayout CreateContro03_02(){ 
		//布局
		LinearLayout ly_00_00_00 = new LinearLayout(this);
		  LinearLayout.LayoutParams paramsly_00_00_00 = new LinearLayout.LayoutParams(0, 0);
			  paramsly_00_00_00.width = FlieSever.dip2px(this, 58);
			  paramsly_00_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			  ly_00_00_00.setGravity(Gravity.CENTER_HORIZONTAL);
			  ly_00_00_00.setOrientation(LinearLayout.VERTICAL);
			  ly_00_00_00.setLayoutParams(paramsly_00_00_00);
			  ly_00_00_00.setBackgroundColor(Color.rgb(255, 255, 255));
			  
			  ly_00_00_00.setOnClickListener(new View.OnClickListener() {
					@Override public void onClick(View v) {
						//通过Intent类的对象，启动manage_perm_select类的活动页面
						Intent Intent00 = new Intent(manage_main.this, manage_perm_select.class);
						  Intent00.putExtra("UserInfo", UserInfo);
						  Intent00.putExtra("SystemInfo", SystemInfo);
						  Intent00.putExtra("TeachingModeId", TeachingModeId);
						  
						  Bundle bundleObject = new Bundle();
						  bundleObject.putSerializable("permission", permission);
						  Intent00.putExtras(bundleObject);
						startActivity(Intent00);
					}
			  }); 
			  
			//图片
			LinearLayout ly_00_00_00_00 = new LinearLayout(this);
				LinearLayout.LayoutParams paramsly_00_00_00_00 = new LinearLayout.LayoutParams(0, 0);
					paramsly_00_00_00_00.width = FlieSever.dip2px(this, 30);//图片
					paramsly_00_00_00_00.height = FlieSever.dip2px(this, 30);//图片
					ly_00_00_00_00.setOrientation(LinearLayout.VERTICAL);
					ly_00_00_00_00.setLayoutParams(paramsly_00_00_00_00);
					ly_00_00_00_00.setBackgroundResource(R.drawable.wms_33_63);
					ly_00_00_00.addView(ly_00_00_00_00); 
					
			//内容
			TextView ly_00_00_00_01 = new TextView(this);
			  LinearLayout.LayoutParams paramsly_00_00_00_01 = new LinearLayout.LayoutParams(0, 0);
				  paramsly_00_00_00_01.width = LinearLayout.LayoutParams.WRAP_CONTENT;
				  paramsly_00_00_00_01.height = LinearLayout.LayoutParams.WRAP_CONTENT; 
				  ly_00_00_00_01.setLayoutParams(paramsly_00_00_00_01); 
			  ly_00_00_00_01.setText("权限管理");
			  ly_00_00_00_01.setTextSize(Interface_Font_Size);
			  ly_00_00_00.addView(ly_00_00_00_01);
			
		return ly_00_00_00;
	}
	
	/**
	 * Opens manage_user_select with the standard extras. It is always added right after the
	 * permission management tile, so the two tiles appear or disappear together.
	 */
	public LinearLayout CreateContro03_03(){ 
		//布局
		LinearLayout ly_00_00_00 = new LinearLayout(this);
		  LinearLayout.LayoutParams paramsly_00_00_00 = new LinearLayout.LayoutParams(0, 0);
			  paramsly_00_00_00.width = FlieSever.dip2px(this, 58);
			  paramsly_00_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			  ly_00_00_00.setGravity(Gravity.CENTER_HORIZONTAL);
			  ly_00_00_00.setOrientation(LinearLayout.VERTICAL);
			  ly_00_00_00.setLayoutParams(paramsly_00_00_00);
			  ly_00_00_00.setBackgroundColor(Color.rgb(255, 255, 255));
			  
			  ly_00_00_00.setOnClickListener(new View.OnClickListener() {
					@Override public void onClick(View v) {
						//通过Intent类的对象，启动manage_user_select类的活动页面
						Intent Intent00 = new Intent(manage_main.this, manage_user_select.class);
						Intent00.putExtra("UserInfo", UserInfo);
						Intent00.putExtra("SystemInfo", SystemInfo);
						Intent00.putExtra("TeachingModeId", TeachingModeId);
						Bundle bundleObject = new Bundle();
						bundleObject.putSerializable("permission", permission);
						Intent00.putExtras(bundleObject);
						startActivity(Intent00);
					}
			  }); 
			  
			//图片
			LinearLayout ly_00_00_00_00 = new LinearLayout(this);
				LinearLayout.LayoutParams paramsly_00_00_00_00 = new LinearLayout.LayoutParams(0, 0);
					paramsly_00_00_00_00.width = FlieSever.dip2px(this, 30);//图片
					paramsly_00_00_00_00.height = FlieSever.dip2px(this, 30);//图片
					ly_00_00_00_00.setOrientation(LinearLayout.VERTICAL);
					ly_00_00_00_00.setLayoutParams(paramsly_00_00_00_00);
					ly_00_00_00_00.setBackgroundResource(R.drawable.wms_33_63);
					ly_00_00_00.addView(ly_00_00_00_00); 
					
			//内容
			TextView ly_00_00_00_01 = new TextView(this);
			  LinearLayout.LayoutParams paramsly_00_00_00_01 = new LinearLayout.LayoutParams(0, 0);
				  paramsly_00_00_00_01.width = LinearLayout.LayoutParams.WRAP_CONTENT;
				  paramsly_00_00_00_01.height = LinearLayout.LayoutParams.WRAP_CONTENT; 
				  ly_00_00_00_01.setLayoutParams(paramsly_00_00_00_01); 
			  ly_00_00_00_01.setText("用户管理");
			  ly_00_00_00_01.setTextSize(Interface_Font_Size);
			  ly_00_00_00.addView(ly_00_00_00_01);
			
		return ly_00_00_00;
	}
	
	//引导层
	public void Steps_manage(){
	}
	
	public void Steps_01(){
	}
	
}
