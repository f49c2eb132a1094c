/*
 * Routes a numeric function tag to one handler method, on either a LAN-side or a web-side worker
 * object, and picks the side from the second element of a system-info array. SetSwitch is the
 * entry point. It builds a fresh SwitchLocal or SwitchWeb from the system, process and
 * Machine_perm data and stores it in a field. It then calls SetSwitchLocal or SetSwitchWeb, which
 * match the tag in a switch and pass the context, received object and MyHandler on to the matching
 * GetSwitch method. Both dispatch methods read those fields, so SetSwitch must have built the
 * matching worker first, and tags that no case lists are ignored.
 */
package com.lantaza.cms.service;

import android.content.Context;

import com.lantaza.cms.backstage.web.MyHandler;
import com.lantaza.cms.myclass.Machine_perm;

/**
 * Keeps one worker per side and never builds one itself except inside SetSwitch, so a new instance
 * holds null workers until SetSwitch has run once.
 */
public class MySwitch{

	/**
	 * Set only after a dispatch returns, so while a GetSwitch method runs it still holds the
	 * previous side (true before the first call), and an exception thrown during dispatch leaves
	 * it unchanged.
	 */
	boolean IsWeb=true;
	/**
	 * Replaced by a new SwitchLocal on every local-path call to SetSwitch, and null until the
	 * first one.
	 */
	SwitchLocal myswitchlocal;
	/**
	 * Replaced by a new SwitchWeb on every web-path call to SetSwitch, and null until the first
	 * one.
	 */
	SwitchWeb myswitchweb;

	/**
	 * Builds nothing, so a dispatch method called straight after construction has no worker to
	 * forward to.
	 */
	public MySwitch(){

	}

	/**
	 * 功能选项后台调用
	 */
	public void SetSwitch(Context context, Object ReceiveObject, int tag, String[] systemInfo, String[] processInfo, Machine_perm myMachinePerm, MyHandler handler){
		// Compares against the four-letter text "null", not a null reference. A systemInfo[1] that
		// is a real null throws NullPointerException here, and an array shorter than two elements
		// throws ArrayIndexOutOfBoundsException.
		if(systemInfo[1].equals("null")){
			// Each call builds a new worker from the current arrays and permission object, so the
			// worker never carries state across calls.
			myswitchlocal = new SwitchLocal(systemInfo, processInfo, myMachinePerm);
			// Must come after the assignment above, because SetSwitchLocal calls the tag method on
			// the myswitchlocal field rather than on a parameter.
			SetSwitchLocal(context, ReceiveObject, tag, handler);
			// Flag is updated only after the dispatch has returned.
			IsWeb=false;
		}else{
			// Any value other than the text "null", including an empty string, takes the web path.
			myswitchweb = new SwitchWeb(systemInfo, processInfo, myMachinePerm);
			SetSwitchWeb(context, ReceiveObject, tag, handler);
			// Marks the web side as the last one used, again only once the dispatch has returned.
			IsWeb=true;
		}
	}

	/**
	 * 功能选项后台调用选择 局域网
	 */
	public void SetSwitchLocal(Context context, Object ReceiveObject, int tag, MyHandler handler){
		// Most tags are read in hex, with a group above the low 12 bits and an item in the low 12
		// bits, and the method suffix is that hex value padded to five digits. For example 0x01011
		// is 4113, which is group 1 item 0x11 and goes to GetSwitchLocal_01011. The worker is
		// never null-checked, so a matching tag throws NullPointerException unless SetSwitch took
		// the local path earlier.
		switch (tag){
			// 0x00001 is decimal 1 and 0x00011 is decimal 17, so within a group the item values
			// jump from 1 to 17.
			case 0x00001: myswitchlocal.GetSwitchLocal_00001(context, ReceiveObject, handler); break;
			case 0x00011: myswitchlocal.GetSwitchLocal_00011(context, ReceiveObject, handler); break;
			case 0x00012: myswitchlocal.GetSwitchLocal_00012(context, ReceiveObject, handler); break;
			case 0x00013: myswitchlocal.GetSwitchLocal_00013(context, ReceiveObject, handler); break;
			case 0x00014: myswitchlocal.GetSwitchLocal_00014(context, ReceiveObject, handler); break;
			case 0x00015: myswitchlocal.GetSwitchLocal_00015(context, ReceiveObject, handler); break;

			// Group 1 uses items 0x001 and 0x011 to 0x016, with the group placed in the 0x1000
			// digit.
			case 0x01001: myswitchlocal.GetSwitchLocal_01001(context, ReceiveObject, handler); break;
			case 0x01011: myswitchlocal.GetSwitchLocal_01011(context, ReceiveObject, handler); break;
			case 0x01012: myswitchlocal.GetSwitchLocal_01012(context, ReceiveObject, handler); break;
			case 0x01013: myswitchlocal.GetSwitchLocal_01013(context, ReceiveObject, handler); break;
			case 0x01014: myswitchlocal.GetSwitchLocal_01014(context, ReceiveObject, handler); break;
			case 0x01015: myswitchlocal.GetSwitchLocal_01015(context, ReceiveObject, handler); break;
			case 0x01016: myswitchlocal.GetSwitchLocal_01016(context, ReceiveObject, handler); break;

			case 0x02001: myswitchlocal.GetSwitchLocal_02001(context, ReceiveObject, handler); break;
			case 0x02011: myswitchlocal.GetSwitchLocal_02011(context, ReceiveObject, handler); break;
			case 0x02012: myswitchlocal.GetSwitchLocal_02012(context, ReceiveObject, handler); break;
			case 0x02013: myswitchlocal.GetSwitchLocal_02013(context, ReceiveObject, handler); break;
			case 0x02014: myswitchlocal.GetSwitchLocal_02014(context, ReceiveObject, handler); break;
			case 0x02015: myswitchlocal.GetSwitchLocal_02015(context, ReceiveObject, handler); break;
			case 0x02016: myswitchlocal.GetSwitchLocal_02016(context, ReceiveObject, handler); break;
			case 0x02017: myswitchlocal.GetSwitchLocal_02017(context, ReceiveObject, handler); break;

			case 0x03001: myswitchlocal.GetSwitchLocal_03001(context, ReceiveObject, handler); break;
			case 0x03011: myswitchlocal.GetSwitchLocal_03011(context, ReceiveObject, handler); break;
			case 0x03012: myswitchlocal.GetSwitchLocal_03012(context, ReceiveObject, handler); break;
			case 0x03013: myswitchlocal.GetSwitchLocal_03013(context, ReceiveObject, handler); break;

			case 0x04001: myswitchlocal.GetSwitchLocal_04001(context, ReceiveObject, handler); break;
			case 0x04011: myswitchlocal.GetSwitchLocal_04011(context, ReceiveObject, handler); break;
			case 0x04012: myswitchlocal.GetSwitchLocal_04012(context, ReceiveObject, handler); break;
			case 0x04013: myswitchlocal.GetSwitchLocal_04013(context, ReceiveObject, handler); break;

			case 0x05001: myswitchlocal.GetSwitchLocal_05001(context, ReceiveObject, handler); break;
			case 0x05011: myswitchlocal.GetSwitchLocal_05011(context, ReceiveObject, handler); break;
			case 0x05012: myswitchlocal.GetSwitchLocal_05012(context, ReceiveObject, handler); break;
			case 0x05013: myswitchlocal.GetSwitchLocal_05013(context, ReceiveObject, handler); break;

			case 0x06001: myswitchlocal.GetSwitchLocal_06001(context, ReceiveObject, handler); break;
			case 0x06011: myswitchlocal.GetSwitchLocal_06011(context, ReceiveObject, handler); break;
			case 0x06012: myswitchlocal.GetSwitchLocal_06012(context, ReceiveObject, handler); break;
			case 0x06013: myswitchlocal.GetSwitchLocal_06013(context, ReceiveObject, handler); break;

			case 0x07001: myswitchlocal.GetSwitchLocal_07001(context, ReceiveObject, handler); break;
			case 0x07011: myswitchlocal.GetSwitchLocal_07011(context, ReceiveObject, handler); break;
			case 0x07012: myswitchlocal.GetSwitchLocal_07012(context, ReceiveObject, handler); break;
			case 0x07013: myswitchlocal.GetSwitchLocal_07013(context, ReceiveObject, handler); break;
			case 0x07014: myswitchlocal.GetSwitchLocal_07014(context, ReceiveObject, handler); break;

			case 0x07021: myswitchlocal.GetSwitchLocal_07021(context, ReceiveObject, handler); break;
			case 0x07022: myswitchlocal.GetSwitchLocal_07022(context, ReceiveObject, handler); break;
			case 0x07023: myswitchlocal.GetSwitchLocal_07023(context, ReceiveObject, handler); break;

			// From here on the tags are built with shifts. Since << binds tighter than |, 8 << 12
			// | 17 is 32768 | 17 = 32785 = 0x8011, which matches the suffix 08011.
			case 8 << 12 | 1: myswitchlocal.GetSwitchLocal_08001(context, ReceiveObject, handler); break;
			case 8 << 12 | 17: myswitchlocal.GetSwitchLocal_08011(context, ReceiveObject, handler); break;
			case 8 << 12 | 18: myswitchlocal.GetSwitchLocal_08012(context, ReceiveObject, handler); break;
			case 8 << 12 | 19: myswitchlocal.GetSwitchLocal_08013(context, ReceiveObject, handler); break;
			case 8 << 12 | 20: myswitchlocal.GetSwitchLocal_08014(context, ReceiveObject, handler); break;

			case 9 << 12 | 1: myswitchlocal.GetSwitchLocal_09001(context, ReceiveObject, handler); break;
			case 9 << 12 | 17: myswitchlocal.GetSwitchLocal_09011(context, ReceiveObject, handler); break;
			case 9 << 12 | 18: myswitchlocal.GetSwitchLocal_09012(context, ReceiveObject, handler); break;
			case 9 << 12 | 19: myswitchlocal.GetSwitchLocal_09013(context, ReceiveObject, handler); break;
			case 9 << 12 | 20: myswitchlocal.GetSwitchLocal_09014(context, ReceiveObject, handler); break;
			// Decimal 33 is 0x21, so 9 << 12 | 33 is 0x9021 and reaches GetSwitchLocal_09021. The
			// decimal items 17 to 20 and 33 to 35 stand for hex 0x11 to 0x14 and 0x21 to 0x23.
			case 9 << 12 | 33: myswitchlocal.GetSwitchLocal_09021(context, ReceiveObject, handler); break;
			case 9 << 12 | 34: myswitchlocal.GetSwitchLocal_09022(context, ReceiveObject, handler); break;
			case 9 << 12 | 35: myswitchlocal.GetSwitchLocal_09023(context, ReceiveObject, handler); break;

			// 16 << 12 is 65536 = 0x10000, so this group's suffix starts with "10". Item 1 gives
			// 0x10001 and item 49 (0x31) gives 0x10031.
			case 16 << 12 | 1: myswitchlocal.GetSwitchLocal_10001(context, ReceiveObject, handler); break;
			case 16 << 12 | 17: myswitchlocal.GetSwitchLocal_10011(context, ReceiveObject, handler); break;
			case 16 << 12 | 18: myswitchlocal.GetSwitchLocal_10012(context, ReceiveObject, handler); break;
			case 16 << 12 | 19: myswitchlocal.GetSwitchLocal_10013(context, ReceiveObject, handler); break;
			case 16 << 12 | 20: myswitchlocal.GetSwitchLocal_10014(context, ReceiveObject, handler); break;
			case 16 << 12 | 33: myswitchlocal.GetSwitchLocal_10021(context, ReceiveObject, handler); break;
			case 16 << 12 | 34: myswitchlocal.GetSwitchLocal_10022(context, ReceiveObject, handler); break;
			case 16 << 12 | 35: myswitchlocal.GetSwitchLocal_10023(context, ReceiveObject, handler); break;
			case 16 << 12 | 36: myswitchlocal.GetSwitchLocal_10024(context, ReceiveObject, handler); break;
			case 16 << 12 | 49: myswitchlocal.GetSwitchLocal_10031(context, ReceiveObject, handler); break;
			case 16 << 12 | 50: myswitchlocal.GetSwitchLocal_10032(context, ReceiveObject, handler); break;
			case 16 << 12 | 51: myswitchlocal.GetSwitchLocal_10033(context, ReceiveObject, handler); break;
			case 16 << 12 | 52: myswitchlocal.GetSwitchLocal_10034(context, ReceiveObject, handler); break;

			// 0x93 << 12 is 0x93000, and items 1 to 4 are plain small values here, giving suffixes
			// 93001 to 93004.
			case 0x93 << 12 | 1: myswitchlocal.GetSwitchLocal_93001(context, ReceiveObject, handler); break;
			case 0x93 << 12 | 2: myswitchlocal.GetSwitchLocal_93002(context, ReceiveObject, handler); break;
			case 0x93 << 12 | 3: myswitchlocal.GetSwitchLocal_93003(context, ReceiveObject, handler); break;
			case 0x93 << 12 | 4: myswitchlocal.GetSwitchLocal_93004(context, ReceiveObject, handler); break;
			// An unlisted tag does nothing and returns with no error. This includes the 25 << 12
			// group, which only the web switch handles.
			default: break;
		}
	}

	/**
	 * 功能选项后台调用选择 外网
	 */
	public void SetSwitchWeb(Context context, Object ReceiveObject, int tag, MyHandler handler){
		// Uses the same tag layout as the local switch, but forwards to myswitchweb. That field is
		// also never null-checked, so SetSwitch must have taken the web path before any matching
		// tag arrives here.
		switch (tag)
		{
			// Groups 0x000 to 0x07 and 8 use the same tag values as the local switch, so the same
			// tag reaches the same-numbered method on the web side.
			case 0x00001: myswitchweb.GetSwitchWeb_00001(context, ReceiveObject, handler); break;
			case 0x00011: myswitchweb.GetSwitchWeb_00011(context, ReceiveObject, handler); break;
			case 0x00012: myswitchweb.GetSwitchWeb_00012(context, ReceiveObject, handler); break;
			case 0x00013: myswitchweb.GetSwitchWeb_00013(context, ReceiveObject, handler); break;
			case 0x00014: myswitchweb.GetSwitchWeb_00014(context, ReceiveObject, handler); break;
			case 0x00015: myswitchweb.GetSwitchWeb_00015(context, ReceiveObject, handler); break;

			case 0x01001: myswitchweb.GetSwitchWeb_01001(context, ReceiveObject, handler); break;
			case 0x01011: myswitchweb.GetSwitchWeb_01011(context, ReceiveObject, handler); break;
			case 0x01012: myswitchweb.GetSwitchWeb_01012(context, ReceiveObject, handler); break;
			case 0x01013: myswitchweb.GetSwitchWeb_01013(context, ReceiveObject, handler); break;
			case 0x01014: myswitchweb.GetSwitchWeb_01014(context, ReceiveObject, handler); break;
			case 0x01015: myswitchweb.GetSwitchWeb_01015(context, ReceiveObject, handler); break;
			case 0x01016: myswitchweb.GetSwitchWeb_01016(context, ReceiveObject, handler); break;

			case 0x02001: myswitchweb.GetSwitchWeb_02001(context, ReceiveObject, handler); break;
			case 0x02011: myswitchweb.GetSwitchWeb_02011(context, ReceiveObject, handler); break;
			case 0x02012: myswitchweb.GetSwitchWeb_02012(context, ReceiveObject, handler); break;
			case 0x02013: myswitchweb.GetSwitchWeb_02013(context, ReceiveObject, handler); break;
			case 0x02014: myswitchweb.GetSwitchWeb_02014(context, ReceiveObject, handler); break;
			case 0x02015: myswitchweb.GetSwitchWeb_02015(context, ReceiveObject, handler); break;
			case 0x02016: myswitchweb.GetSwitchWeb_02016(context, ReceiveObject, handler); break;
			case 0x02017: myswitchweb.GetSwitchWeb_02017(context, ReceiveObject, handler); break;

			case 0x03001: myswitchweb.GetSwitchWeb_03001(context, ReceiveObject, handler); break;
			case 0x03011: myswitchweb.GetSwitchWeb_03011(context, ReceiveObject, handler); break;
			case 0x03012: myswitchweb.GetSwitchWeb_03012(context, ReceiveObject, handler); break;
			case 0x03013: myswitchweb.GetSwitchWeb_03013(context, ReceiveObject, handler); break;

			case 0x04001: myswitchweb.GetSwitchWeb_04001(context, ReceiveObject, handler); break;
			case 0x04011: myswitchweb.GetSwitchWeb_04011(context, ReceiveObject, handler); break;
			case 0x04012: myswitchweb.GetSwitchWeb_04012(context, ReceiveObject, handler); break;
			case 0x04013: myswitchweb.GetSwitchWeb_04013(context, ReceiveObject, handler); break;

			case 0x05001: myswitchweb.GetSwitchWeb_05001(context, ReceiveObject, handler); break;
			case 0x05011: myswitchweb.GetSwitchWeb_05011(context, ReceiveObject, handler); break;
			case 0x05012: myswitchweb.GetSwitchWeb_05012(context, ReceiveObject, handler); break;
			case 0x05013: myswitchweb.GetSwitchWeb_05013(context, ReceiveObject, handler); break;

			case 0x06001: myswitchweb.GetSwitchWeb_06001(context, ReceiveObject, handler); break;
			case 0x06011: myswitchweb.GetSwitchWeb_06011(context, ReceiveObject, handler); break;
			case 0x06012: myswitchweb.GetSwitchWeb_06012(context, ReceiveObject, handler); break;
			case 0x06013: myswitchweb.GetSwitchWeb_06013(context, ReceiveObject, handler); break;

			case 0x07001: myswitchweb.GetSwitchWeb_07001(context, ReceiveObject, handler); break;
			case 0x07011: myswitchweb.GetSwitchWeb_07011(context, ReceiveObject, handler); break;
			case 0x07012: myswitchweb.GetSwitchWeb_07012(context, ReceiveObject, handler); break;
			case 0x07013: myswitchweb.GetSwitchWeb_07013(context, ReceiveObject, handler); break;
			case 0x07014: myswitchweb.GetSwitchWeb_07014(context, ReceiveObject, handler); break;

			case 0x07021: myswitchweb.GetSwitchWeb_07021(context, ReceiveObject, handler); break;
			case 0x07022: myswitchweb.GetSwitchWeb_07022(context, ReceiveObject, handler); break;
			case 0x07023: myswitchweb.GetSwitchWeb_07023(context, ReceiveObject, handler); break;

			case 8 << 12 | 1: myswitchweb.GetSwitchWeb_08001(context, ReceiveObject, handler); break;
			case 8 << 12 | 17: myswitchweb.GetSwitchWeb_08011(context, ReceiveObject, handler); break;
			case 8 << 12 | 18: myswitchweb.GetSwitchWeb_08012(context, ReceiveObject, handler); break;
			case 8 << 12 | 19: myswitchweb.GetSwitchWeb_08013(context, ReceiveObject, handler); break;
			case 8 << 12 | 20: myswitchweb.GetSwitchWeb_08014(context, ReceiveObject, handler); break;

			// 25 << 12 is 102400 = 0x19000, so these tags are 0x19001 and 0x19011 to 0x19013.
			// Unlike the other groups, their methods carry perm suffixes rather than the hex
			// value.
			case 25 << 12 | 1: myswitchweb.GetSwitchWeb_perm01(context, ReceiveObject, handler); break;
			case 25 << 12 | 17: myswitchweb.GetSwitchWeb_perm11(context, ReceiveObject, handler); break;
			case 25 << 12 | 18: myswitchweb.GetSwitchWeb_perm12(context, ReceiveObject, handler); break;
			case 25 << 12 | 19: myswitchweb.GetSwitchWeb_perm13(context, ReceiveObject, handler); break;

			// Same 0x93000 group as the local side, with items 1 to 4.
			case 0x93 << 12 | 1: myswitchweb.GetSwitchWeb_93001(context, ReceiveObject, handler); break;
			case 0x93 << 12 | 2: myswitchweb.GetSwitchWeb_93002(context, ReceiveObject, handler); break;
			case 0x93 << 12 | 3: myswitchweb.GetSwitchWeb_93003(context, ReceiveObject, handler); break;
			case 0x93 << 12 | 4: myswitchweb.GetSwitchWeb_93004(context, ReceiveObject, handler); break;
			// The 9 << 12 and 16 << 12 groups have no cases here, so on the web path those tags
			// fall through to this default and nothing runs.
			default: break;
		}
	}
	
}
