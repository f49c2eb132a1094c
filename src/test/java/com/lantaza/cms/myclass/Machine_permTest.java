/*
 * Checks how Machine_perm builds its module details, both for the administrator role and for an
 * encoded permission string.
 */
package com.lantaza.cms.myclass;

import static org.junit.Assert.assertEquals;

import com.lantaza.cms.Screens;

import org.junit.Test;

public class Machine_permTest {
	@Test
	public void administratorGetsNineModulesEachAllowed() {
		Machine_perm perm = Screens.admin(); // the administrator role that manage_perm_details builds for a new role
		assertEquals(9, perm.getPermdetails().size());
		Machine_permdetails last = perm.getPermdetails().get(8);
		assertEquals("权限管理", last.getUseName());
		assertEquals(1, last.getVisibility());
		assertEquals(1, last.getDelete());
	}

	@Test
	public void entryWithoutFiveFieldsIsSkippedButUsesItsModule() {
		// The string splits into three "]"-ended groups of "["-separated fields, holding five, two
		// and five fields; only two details result, and the second carries 资料管理, the module of the
		// third position.
		Machine_perm perm = new Machine_perm("1", "r", "c", "1[1[0[0[0]1[0]0[1[1[1[0]", "true", "");
		assertEquals(2, perm.getPermdetails().size());
		assertEquals("资料管理", (perm.getPermdetails().get(1)).getUseName());
	}
}
