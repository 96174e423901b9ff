/*
 * Runs MainActivity's setup, then replaces the content with the permissions layout.
 */
package com.ixvinix.user.hair_salon;

import android.os.Bundle;

public class PermissionsOn extends MainActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.permisions);
    }
}
