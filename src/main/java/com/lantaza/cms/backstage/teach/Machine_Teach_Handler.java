/*
 * Callback base whose onSuccess does nothing; Machine_Teach calls it with the target view when the
 * hand animation ends.
 */
package com.lantaza.cms.backstage.teach;

// 教学步骤的动画结束后回调
public class Machine_Teach_Handler {
	public void onSuccess(Object content) {
	}
}
