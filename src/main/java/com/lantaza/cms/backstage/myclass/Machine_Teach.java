/*
 * Holds a Context from its constructor and a public Button field that the constructor leaves null.
 */
package com.lantaza.cms.backstage.myclass;

import android.content.Context;
import android.widget.Button;

public class Machine_Teach {
    Context context;
    public Button manage_02_01_00_00;

    public Machine_Teach(Context context) {
        this.context = context;

    }
}
