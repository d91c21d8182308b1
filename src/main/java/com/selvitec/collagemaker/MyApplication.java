/*
 * Runs once when the process starts and prepares the shared context, the database wrapper and the
 * stored preferences before any activity uses them.
 */
package com.selvitec.collagemaker;

import android.app.Application;

import com.selvitec.collagemaker.database.DatabaseWrapper;
import com.selvitec.collagemaker.helpers.Globals;

public class MyApplication extends Application
{
    @Override
    public void onCreate( )
    {
        super.onCreate( );

        // Set first, because the database wrapper and the helpers in CommonFunctions depend on it.
        Globals.mApplicationContext	= this.getApplicationContext( );

        Globals.mDatabaseWrapper	= new DatabaseWrapper( Globals.mApplicationContext );

        CommonFunctions.loadPreferences( Globals.mApplicationContext );
    }
}
